// Stand-in for XPopup's PopupInfo: the options of one popup, as public fields.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean autoFocusEditText = true;
    public boolean autoOpenSoftInput = false;
    public boolean isMoveUpToKeyboard = true;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
}
