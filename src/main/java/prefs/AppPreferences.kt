package prefs

import android.content.SharedPreferences

/**
 * The app's main preference file ("shared_pref_file_name"), opened by LanrovoApp before anything
 * reads it.
 */
object AppPreferences {
    lateinit var preferences: SharedPreferences
}
