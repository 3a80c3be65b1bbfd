package app.captcha

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.account2.AuthStateHolder
import base.BaseActivity
import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaConfig
import com.hcaptcha.sdk.HCaptchaSize
import com.hcaptcha.sdk.HCaptchaTheme
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * The screen a captcha is asked on, opened by AuthStateHolder.requestCaptcha while a call to the
 * backend waits for one (CaptchaInterceptor): runs hCaptcha on the request the holder's state holds
 * and closes once the state holds none (the request answered).
 */
class CaptchaActivity : BaseActivity() {
    val viewModelLazy: Lazy<AuthStateHolder> = inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            viewModelLazy.value.state.collect { request ->
                if (request == null) finish() else showChallenge(request as CaptchaRequest)
            }
        }
    }

    /** As DispatchingCollector case 7 runs it (moved out of the merged collector). */
    fun showChallenge(request: CaptchaRequest) {
        val hCaptcha = HCaptcha.getClient(this)
        // All three listeners are attached before setup and verifyWithHCaptcha start the
        // challenge.
        hCaptcha.addOnSuccessListener(CaptchaSuccessListener(request))
        hCaptcha.addOnFailureListener(CaptchaFailureListener(request))
        hCaptcha.addOnOpenListener(CaptchaOpenListener(this))
        hCaptcha.setup(
            HCaptchaConfig.builder()
                .siteKey("YOUR_HCAPTCHA_SITE_KEY")
                .theme(HCaptchaTheme.LIGHT)
                .size(HCaptchaSize.INVISIBLE)
                .build()
        )
        Timber.d("Show challenge: " + this.javaClass.simpleName)
        hCaptcha.verifyWithHCaptcha()
    }
}
