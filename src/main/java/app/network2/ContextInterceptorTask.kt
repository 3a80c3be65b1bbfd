package app.network2

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The coroutine that [ContextInterceptor] runs for each request (R8 merged it into a CoroutineTask
 * kind the tree does not hold; written from its caller): a signed-in user's request carries the
 * session's token, by which the backend tells its user.
 */
class ContextInterceptorTask(private val chain: Interceptor.Chain, private val owner: ContextInterceptor) {

    fun response(): Response = runBlocking(EmptyCoroutineContext) {
        val token = owner.owner.loginToken.first()
        val request = chain.request()
        chain.proceed(if (token.isBlank()) request else request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
