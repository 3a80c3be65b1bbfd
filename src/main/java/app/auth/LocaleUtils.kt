package app.auth

import android.content.Context
import java.util.Locale

/** The app's language, as the backend's localized lists ask for it. */
object LocaleUtils {
    /** The locale the app shows (the one the language picker applied, else the system's). */
    @JvmStatic
    fun currentLocale(context: Context): Locale = context.resources.configuration.locales[0]

    /** The locale's language code ("en"). */
    @JvmStatic
    fun languageCode(locale: Locale): String = locale.language

    /** The locale the app shows, under the name the AI video's customize screen calls it by. */
    @JvmStatic
    fun resolveLocale(context: Context): Locale = currentLocale(context)
}

/** The locale's language code ("en"), as the backend's AI video calls take it. */
fun Locale.toLanguageCode(): String = LocaleUtils.languageCode(this)
