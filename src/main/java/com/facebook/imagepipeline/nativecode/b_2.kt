package com.facebook.imagepipeline.nativecode

import android.content.Context
import java.util.Locale

/**
 * The app's own merged locale helper (R8 put it in this package): callers ask
 * `m(k(context))` for the language the app shows.
 */
object b_2 {
    /** The locale of the app's resources. */
    @JvmStatic
    fun k(context: Context): Locale = context.resources.configuration.locales[0]

    /** The locale's language code ("en", "de", ...). */
    @JvmStatic
    fun m(locale: Locale): String = locale.language
}
