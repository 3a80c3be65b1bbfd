/*
 * Each constant names a media filter that is passed into a javascript: loadMediaLib call.
 */
package com.lanrovo.feature.shared.webview.myfiles.models

import login.LoginPreferences
import kotlinx.serialization.Serializable

@Serializable
enum class MyFilesType(private val filesName: String) {
    ALL("all"), IMAGE("image"), VIDEO("video");

    /**
     * The user id (-1 if absent) and the token are read from preferences on every call, then
     * quoted as string arguments.
     */
    internal fun getScript() = "javascript:loadMediaLib('" +
            "${LoginPreferences.preferences.getInt("login_UserId_key", -1)}', '" +
            "${LoginPreferences.preferences.getString("login_token_key", "") ?: ""}', '" +
            "$filesName" +
            "',  {'maxFileImportCount': 0, 'stockAllowed': false})"
}
