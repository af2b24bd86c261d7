/*
 * Declares FirstViewModel, which adds no members to TigaBaseViewModel.
 */
package com.evrezo.iwifi2023.vm

import com.evrezo.iwifi2023.base.TigaBaseViewModel

class FirstViewModel : TigaBaseViewModel()
