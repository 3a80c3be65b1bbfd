package authfragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.auth.LocaleUtils

/**
 * The forgot-password page the sign-in screens' link opens: the website's, in the app's language
 * (English without a language segment), as app/auth2/AuthScreens' forgotPasswordLink builds it.
 */
object ForgotPasswordPage {
    fun url(context: Context): String {
        val language = LocaleUtils.languageCode(LocaleUtils.currentLocale(context))
        return if (language == "en") "https://www.videostudio.example/forgot-password"
        else "https://www.videostudio.example/$language/forgot-password"
    }

    fun open(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url(context))))
    }
}
