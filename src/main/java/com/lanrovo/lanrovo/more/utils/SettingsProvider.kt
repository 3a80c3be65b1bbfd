package com.lanrovo.lanrovo.more.utils

import app.network2.SessionManager
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import com.lanrovo.lanrovo.auth.model.AuthUser
import kotlinx.coroutines.flow.Flow
import prefs.AppPreferences

/**
 * The settings PushNotifFCMService follows: the stored login and the user's push switch.
 */
class SettingsProvider(sessionManager: SessionManager) {

    /** The user of the stored login, again on each change of it. */
    val userState: Flow<AuthUser> = sessionManager.userState

    /**
     * The account's push-notification switch ("me_push_notif_enabled", kept from the user's
     * settings and the my-account page); off until set.
     */
    val notificationsEnabled: Flow<Boolean> =
        FlowSharedPreferences(AppPreferences.preferences).getBoolean("me_push_notif_enabled", false).asFlow()
}
