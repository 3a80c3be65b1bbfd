package app.captcha

import com.hcaptcha.sdk.HCaptchaTokenResponse
import com.hcaptcha.sdk.tasks.OnSuccessListener
import timber.log.Timber

/** A challenge passed (DispatchingCollector case 7): its token answers the request. */
class CaptchaSuccessListener(val request: CaptchaRequest) : OnSuccessListener<HCaptchaTokenResponse> {
    override fun onSuccess(result: HCaptchaTokenResponse) {
        Timber.d("Challenge success")
        request.complete(result.tokenResult)
    }
}
