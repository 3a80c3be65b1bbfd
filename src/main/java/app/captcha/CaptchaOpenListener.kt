package app.captcha

import com.hcaptcha.sdk.tasks.OnOpenListener
import timber.log.Timber

/** The challenge shown over [activity] (DispatchingCollector case 7). */
class CaptchaOpenListener(val activity: CaptchaActivity) : OnOpenListener {
    override fun onOpen() {
        Timber.d("Challenge shown: " + activity.javaClass.simpleName)
    }
}
