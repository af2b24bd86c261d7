/*
 * Exposes app settings as typed properties, each mapped to one key in AppPreference.instance.
 * Every read calls AppPreference.get with a typed default, which picks the matching
 * SharedPreferences getter, and casts the result back to the property type. Every write calls
 * AppPreference.set, which applies asynchronously. No value is cached, so each access goes to
 * SharedPreferences, and a key saved under a different type makes the getter throw.
 */
package com.evrezo.iwifi2023.tools.preference

object SS {


    /**
     * Resolved once when SS is first used, so all properties share the lazily created
     * AppPreference instance.
     */
    private val edit = AppPreference.instance

    var token: String
        get() {
            // Returns an empty string when no token is saved; the cast holds because a String
            // default selects getString with a non-null default.
            return edit.get("token", "") as String
        }
        set(value) {
            edit.set("token", value)
        }

    var show: Int
        get() {
            return edit.get("show", 0) as Int
        }
        set(value) {
            edit.set("show", value)
        }

    var click: Int
        get() {
            return edit.get("click", 0) as Int
        }
        set(value) {
            edit.set("click", value)
        }

    /**
     * Stored under the key "refer", not the property name, so code that reads the key directly
     * must use "refer".
     */
    var referVersion: Int
        get() {
            return edit.get("refer", 0) as Int
        }
        set(value) {
            edit.set("refer", value)
        }
    var radical: Int
        get() {
            // Defaults to -1 rather than 0, so an unset value can be told apart from a stored 0.
            return edit.get("radical", -1) as Int
        }
        set(value) {
            edit.set("radical", value)
        }

    var adTime: String
        get() {
            return edit.get("adTime", "") as String
        }
        set(value) {
            edit.set("adTime", value)
        }
    /**
     * Backed by the key "model", which differs from the property name.
     */
    var adModel: Boolean
        get() {
            return edit.get("model", false) as Boolean
        }
        set(value) {
            edit.set("model", value)
        }
    var isChina: Boolean // true 是中国   false不是中国
        get() {
            return edit.get("isChina", false) as Boolean
        }
        set(value) {
            edit.set("isChina", value)
        }
    var isAnomaly: Boolean
        get() {
            return edit.get("isAnomaly", false) as Boolean
        }
        set(value) {
            edit.set("isAnomaly", value)
        }
    var limitTime: Long
        get() {
            // The default is 0L, not 0, so the Long branch of AppPreference.get is chosen; an Int
            // default would return an Int and fail the cast to Long.
            return edit.get("limitTime", 0L) as Long
        }
        set(value) {
            edit.set("limitTime", value)
        }
    var country: String
        get() {
            return edit.get("country", "") as String
        }
        set(value) {
            edit.set("country", value)
        }
    var permission: Boolean
        get() {
            return edit.get("permission", false) as Boolean
        }
        set(value) {
            edit.set("permission", value)
        }

    var remoteAds: String
        get() {
            // Until a value is saved, the getter returns this fixed string literal; the setter
            // stores any string given without checking its contents.
            return edit.get("remoteAds", "ewogICJzaG93IjogMzAsCiAgImNsaWNrIjogMTAsCiAgImlzU2VwYXJhdGUiOiB0cnVlLAogICJpc1JldmlldyI6IGZhbHNlLAogICJyZWZyZXNoX21heFRpbWUiOiAzMDAwLAogICJnbG9iYWxab25lIjogdHJ1ZSwKICAiYWxsX2FkcyI6IFsKICAgICJsb2FkaW5nX2ludGVyIiwKICAgICJzY2FuX2ludGVyIiwKICAgICJ2cG5faW50ZXIiLAogICAgInZwbl9uYXRpdmUiLAogICAgIndpZmlfbmF0aXZlIiwKICAgICJyZXN1bHRfbmF0aXZlIiwKICAgICJvdGhlcl9uYXRpdmUiCiAgXSwKICAicmFkaWNhbF9tb2RlbCI6IFtdLAogICJyZXZpZXdfbW9kZWwiOiBbXSwKICAiYWRzX2lkIjogewogICAgImludGVyIjogW10sCiAgICAibmF0aXZlIjogW10KICB9LAogICJzZXBhcmF0ZV9hZHNfaWQiOiBbCiAgICB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTc1NjYwNzg3NjE4MDU2NjEvOTQwMTc4NTAxNyIsCiAgICAgICJwcmlvcml0eSI6ICIxIiwKICAgICAgImNvZGUiOiAibG9hZGluZ19pbnRlciIKICAgIH0sCiAgICB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTc1NjYwNzg3NjE4MDU2NjEvOTQ1Mzc1NTkwMyIsCiAgICAgICJwcmlvcml0eSI6ICIxIiwKICAgICAgImNvZGUiOiAic2Nhbl9pbnRlciIKICAgIH0sCiAgICB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTc1NjYwNzg3NjE4MDU2NjEvMTkxODAwODY3MCIsCiAgICAgICJwcmlvcml0eSI6ICIxIiwKICAgICAgImNvZGUiOiAidnBuX2ludGVyIgogICAgfSwKICAgIHsKICAgICAgImlkIjogImNhLWFwcC1wdWItNzU2NjA3ODc2MTgwNTY2MS80NTA4NTUwOTgyIiwKICAgICAgInByaW9yaXR5IjogIjEiLAogICAgICAiY29kZSI6ICJyZXN1bHRfbmF0aXZlIgogICAgfSwKICAgIHsKICAgICAgImlkIjogImNhLWFwcC1wdWItNzU2NjA3ODc2MTgwNTY2MS80MjAxNDI5MjI3IiwKICAgICAgInByaW9yaXR5IjogIjEiLAogICAgICAiY29kZSI6ICJvdGhlcl9uYXRpdmUiCiAgICB9LAogICAgewogICAgICAiaWQiOiAiY2EtYXBwLXB1Yi03NTY2MDc4NzYxODA1NjYxLzQxNDk0NTgzMzAiLAogICAgICAicHJpb3JpdHkiOiAiMSIsCiAgICAgICJjb2RlIjogInZwbl9uYXRpdmUiCiAgICB9LAogICAgewogICAgICAiaWQiOiAiY2EtYXBwLXB1Yi03NTY2MDc4NzYxODA1NjYxLzY2MzYwMjA4NzUiLAogICAgICAicHJpb3JpdHkiOiAiMSIsCiAgICAgICJjb2RlIjogIndpZmlfbmF0aXZlIgogICAgfQogIF0KfQ==") as String
        }
        set(value) {
            edit.set("remoteAds", value)
        }

    var remoteVpn: String
        get() {
            // Same pattern as remoteAds: a fixed literal is returned until remoteVpn is first set.
            return edit.get("remoteVpn", "WwogIHsKICAgICJob3N0IjogIjIxNy4xNzAuMTk0LjExMSIsCiAgICAiY29kZSI6ICJOTyIsCiAgICAid2VpZ2h0IjogMSwKICAgICJuYW1lIjogIk5vcndheS0xIiwKICAgICJwb3J0IjpbODc5M10sCiAgICAibWV0aG9kIjoiY2hhY2hhMjAtaWV0ZiIsCiAgICAicGFzc3dvcmQiOiJLMVkxeGUzVlJQNHNuNVI0aU5adThKOTZ0U3FmRiIKICB9Cl0=") as String
        }
        set(value) {
            edit.set("remoteVpn", value)
        }


}
