package com.evrezo.iwifi2023.ads

/**
 * One ad unit of a placement; lower sortId is tried and shown first, type is Inter, Native or
 * Reward.
 */
class TigaAdIds(val id: String, val platform: String, val sortId: Int, val type: String)
