package app.captcha

import java.util.concurrent.CountDownLatch

/**
 * A captcha asked for (AuthStateHolder.requestCaptcha), held in the holder's state until the
 * challenge run on it ends: its listeners answer it with the token, or null when it failed.
 */
class CaptchaRequest {
    private val answered = CountDownLatch(1)

    @Volatile
    var token: String? = null
        private set

    /** Only the first answer counts. */
    fun complete(token: String?) {
        if (answered.count == 0L) return
        this.token = token
        answered.countDown()
    }

    /** Blocks the calling thread until the request is answered. */
    fun await(): String? {
        answered.await()
        return token
    }
}
