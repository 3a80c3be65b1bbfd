package app.auth

import android.content.Context
import app.callbacks.ActionCallback
import app.callbacks.SuspendFunction2
import com.google.android.gms.internal.ads.i90
import com.lanrovo.jalvomex.R

class SupportContactAction(
    private val internalState: SuspendFunction2,
    private val context: Context,
    private val mode: Int
) :
    ActionCallback {

    /**
     * An exact "en" language code gets the fixed contact address. Any other code is passed to
     * i90.n with the base and the suffix. Both branches pass the same title resource.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                val currentLang = LocaleUtils.getLanguageCode(LocaleUtils.getCurrentLocale(context))
                this.internalState.invoke(
                    R.string.general_contactSupport,
                    if (currentLang == "en") "https://www.company.example/contact-us"
                    else i90.n("https://www.company.example/", currentLang, "/contact-us")
                )
            }
            else -> {
                val currentLang = LocaleUtils.getLanguageCode(LocaleUtils.getCurrentLocale(context))
                this.internalState.invoke(
                    R.string.general_contactSupport,
                    if (currentLang == "en") "https://www.company.example/contact-us"
                    else i90.n("https://www.company.example/", currentLang, "/contact-us")
                )
            }
        }
    }
}
