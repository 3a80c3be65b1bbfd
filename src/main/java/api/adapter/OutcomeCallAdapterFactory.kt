/*
 * Adapts Retrofit calls declared as Call<Outcome<body, error>>. The factory reads both type
 * arguments once, and the returned adapter wraps each call in an OutcomeCall. OutcomeCall turns
 * every result, including HTTP errors and thrown failures, into a successful Response that carries
 * an Outcome. As a result, callers branch on the Outcome's kind and never on onFailure or an
 * exception.
 */
package api.adapter

import api.result.NetworkError
import api.result.Outcome
import api.result.ServerError
import api.result.Success
import api.result.UnknownError
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Retrofit's adapter for the calls that answer an [Outcome] (missing from the tree; written from the
 * services that declare one, as the media service's upload, and the outcome's kinds in api.result): a
 * 2xx answer is a [Success] with its body, another answer a [ServerError] with its error body read as
 * the outcome's second type, an I/O failure a [NetworkError], any other an [UnknownError].
 */
class OutcomeCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null hands other return types to the next adapter factory Retrofit has
        // registered.
        if (getRawType(returnType) != Call::class.java) return null
        val outcome = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(outcome) != Outcome::class.java) return null
        val body = getParameterUpperBound(0, outcome as ParameterizedType)
        // The error converter is picked once, when the adapter is created, for the Outcome's
        // second type argument. If no registered converter handles that type, Retrofit fails while
        // creating the service method rather than on a call.
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, getParameterUpperBound(1, outcome), annotations)
        return object : CallAdapter<Any, Call<Outcome<*, *>>> {
            // Makes Retrofit decode 2xx bodies into the Outcome's first type argument.
            override fun responseType(): Type = body

            override fun adapt(call: Call<Any>): Call<Outcome<*, *>> = OutcomeCall(call, errorConverter)
        }
    }
}

private class OutcomeCall(
    private val delegate: Call<Any>,
    private val errorConverter: Converter<ResponseBody, Any>,
) : Call<Outcome<*, *>> {

    /**
     * Both branches of the delegate's callback end in callback.onResponse, so the caller's
     * onFailure is never invoked.
     */
    override fun enqueue(callback: Callback<Outcome<*, *>>) = delegate.enqueue(object : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            val outcome: Outcome<*, *> = if (response.isSuccessful) {
                Success(response.body(), response)
            } else {
                // A missing error body or one that fails to convert becomes a null error value,
                // while the raw response is still kept.
                ServerError(response.errorBody()?.let { runCatching { errorConverter.convert(it) }.getOrNull() }, response)
            }
            callback.onResponse(this@OutcomeCall, Response.success(outcome))
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            val outcome: Outcome<*, *> = if (t is IOException) NetworkError(t) else UnknownError(t, null)
            callback.onResponse(this@OutcomeCall, Response.success(outcome))
        }
    })

    /**
     * Synchronous counterpart of enqueue. IOException is tested first so that network failures map
     * to NetworkError, and any other Exception maps to UnknownError; an Error still propagates.
     */
    override fun execute(): Response<Outcome<*, *>> = Response.success(
        try {
            val response = delegate.execute()
            if (response.isSuccessful) Success(response.body(), response) else ServerError(response.errorBody()?.let { runCatching { errorConverter.convert(it) }.getOrNull() }, response)
        } catch (e: IOException) {
            NetworkError(e)
        } catch (e: Exception) {
            UnknownError(e, null)
        },
    )

    /**
     * Cloning wraps the delegate's fresh clone with the same converter, so the new call keeps the
     * Outcome mapping.
     */
    override fun clone(): Call<Outcome<*, *>> = OutcomeCall(delegate.clone(), errorConverter)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
