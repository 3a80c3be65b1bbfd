package editor

import android.content.SharedPreferences

/**
 * The editor preference file ("edit_shared_pref_file_name"), opened by LanrovoApp.
 */
object EditPreferences {
    lateinit var preferences: SharedPreferences
}
