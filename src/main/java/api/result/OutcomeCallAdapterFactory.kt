package api.result

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Retrofit's adapter for the calls that answer an [Outcome] (as SoundApi.getMedia does; missing
 * from the tree, written from those calls and the results beside Outcome): an answer of the
 * server's is a [Success] with its body, or a [ServerError] with its error body read as the
 * Outcome's second type (the API's error, such as ErrorBodyHelper). A call that gets no answer
 * fails as any other call does.
 */
object OutcomeCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        val outcome = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(outcome) != Outcome::class.java) return null
        val body = getParameterUpperBound(0, outcome as ParameterizedType)
        val errors = retrofit.responseBodyConverter<Any>(getParameterUpperBound(1, outcome), annotations)
        return object : CallAdapter<Any, Call<Outcome<*, *>>> {
            override fun responseType(): Type = body

            override fun adapt(call: Call<Any>): Call<Outcome<*, *>> = OutcomeCall(call, errors)
        }
    }
}

private class OutcomeCall(private val call: Call<Any>, private val errors: Converter<ResponseBody, Any>) : Call<Outcome<*, *>> {
    private fun outcome(response: Response<Any>): Outcome<*, *> =
        if (response.isSuccessful) Success(response.body(), response)
        else ServerError(response.errorBody()?.let { body -> runCatching { errors.convert(body) }.getOrNull() }, response)

    override fun enqueue(callback: Callback<Outcome<*, *>>) = call.enqueue(object : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) = callback.onResponse(this@OutcomeCall, Response.success(outcome(response)))

        override fun onFailure(call: Call<Any>, t: Throwable) = callback.onFailure(this@OutcomeCall, t)
    })

    override fun execute(): Response<Outcome<*, *>> = Response.success(outcome(call.execute()))

    override fun clone(): Call<Outcome<*, *>> = OutcomeCall(call.clone(), errors)

    override fun isExecuted() = call.isExecuted

    override fun cancel() = call.cancel()

    override fun isCanceled() = call.isCanceled

    override fun request(): Request = call.request()

    override fun timeout(): Timeout = call.timeout()
}
