package com.google.android.gms.internal.measurement

import android.content.SharedPreferences
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.compose.fragments.content
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import prefs.AppPreferences

/**
 * The app's own class that R8 merged into this package (not the measurement library's): the base
 * of the validation messages, and helpers for the main preference file, the device id kept in it,
 * and the typed read of a preference.
 */
abstract class z3_2 {
    companion object {
        /** The main preference file, which LanrovoApp opens before anything reads it. */
        @JvmStatic
        val c: SharedPreferences
            get() = AppPreferences.preferences

        @JvmStatic
        val preferences: SharedPreferences
            get() = AppPreferences.preferences

        /**
         * Keeps [view] clear of the system bars at its bottom (its bottom padding follows their
         * inset) and hands each new set of insets to [onInsets].
         */
        @JvmStatic
        fun f(view: View, onInsets: (WindowInsetsCompat) -> Unit) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom)
                onInsets(insets)
                insets
            }
        }

        /** A fragment's view that is [content] (Compose), disposed with the fragment's view. */
        @JvmStatic
        fun g(fragment: Fragment, content: @Composable () -> Unit): View = fragment.content(content)

        /** The stored device id, or null before one is made. */
        @JvmStatic
        fun j(): String? = c.getString("device_uuid", null)

        @JvmStatic
        fun s(deviceId: String) {
            c.edit().putString("device_uuid", deviceId).apply()
        }

        /** Reads key with the getter that matches the type of defaultValue. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun l(prefs: SharedPreferences, key: String, defaultValue: Any?): Any? = when (defaultValue) {
            is String -> prefs.getString(key, defaultValue)
            is Int -> prefs.getInt(key, defaultValue)
            is Long -> prefs.getLong(key, defaultValue)
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue)
            is Set<*> -> prefs.getStringSet(key, defaultValue as Set<String>)
            else -> throw IllegalArgumentException("No preference type for $defaultValue")
        }
    }
}
