package app.captcha

import com.hcaptcha.sdk.HCaptchaException
import com.hcaptcha.sdk.tasks.OnFailureListener
import timber.log.Timber

/** A challenge failed (DispatchingCollector case 7): the request is answered with no token. */
class CaptchaFailureListener(val request: CaptchaRequest) : OnFailureListener {
    override fun onFailure(exception: HCaptchaException) {
        Timber.d("Challenge failure: " + exception.message)
        request.complete(null)
    }
}
