package login

import android.content.SharedPreferences

/**
 * The login preference file ("loginreg_shared_pref_file_name"), opened by LanrovoApp.
 */
object LoginPreferences {
    lateinit var preferences: SharedPreferences
}
