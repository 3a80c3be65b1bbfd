/*
 * Bridges a callback result into a suspended coroutine: failure resumes with the error; success
 * wraps the resource with requestKey as a ScreenProvider, or as a Session2 when it is a wg.b_2.
 */
package app.timeline

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class MediaInfoCallback(
    private val requestKey: String,
    private val continuation: CancellableContinuation<Any>
) : kf.b_2<df.b_2<wg.c_2>>() {
    override fun d(result: kf.a_2<df.b_2<wg.c_2>>) {
        continuation.resumeWith(Result.failure(result.c()!!))
    }

    override fun e(result: kf.a_2<df.b_2<wg.c_2>>) {
        // When f() is false, or e() is null below, nothing resumes the coroutine.
        if (result.f()) {
            val dataSource = result.e() ?: return
            val resource = dataSource.k1()
            if (resource !is wg.b_2) {
                continuation.resume(ScreenProvider(requestKey, resource.width, resource.a(), resource))
                return
            }
            continuation.resume(
                Session2(
                    resource.width,
                    resource.a(),
                    resource.d()?.b() ?: 0,
                    resource.d()?.t()?.get(0) ?: 0,
                    resource,
                    requestKey
                )
            )
        }
    }
}
