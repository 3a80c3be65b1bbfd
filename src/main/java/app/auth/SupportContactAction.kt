/*
 * Builds the contact-support link for the device language and passes it, together with the
 * contactSupport string resource, to the stored two-argument function; both modes behave
 * identically.
 */
package app.auth

import android.content.Context
import kotlin.Function2
import com.google.android.gms.internal.ads.i90
import com.lanrovo.jalvomex.R

class SupportContactAction(
    private val internalState: Function2<Any?, Any?, Any?>,
    private val context: Context,
    private val mode: Int
) :
    () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // English uses the base contact URL with no language segment; any other language
                // code is passed with the base and the suffix to i90.n to build the link.
                val currentLang = LocaleUtils.languageCode(LocaleUtils.currentLocale(context))
                this.internalState.invoke(
                    R.string.general_contactSupport,
                    if (currentLang == "en") "https://www.company.example/contact-us"
                    else i90.n("https://www.company.example/", currentLang, "/contact-us")
                )
            }
            else -> {
                val currentLang = LocaleUtils.languageCode(LocaleUtils.currentLocale(context))
                this.internalState.invoke(
                    R.string.general_contactSupport,
                    if (currentLang == "en") "https://www.company.example/contact-us"
                    else i90.n("https://www.company.example/", currentLang, "/contact-us")
                )
            }
        }
    }
}
