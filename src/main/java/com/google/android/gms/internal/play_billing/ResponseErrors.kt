package com.google.android.gms.internal.play_billing

import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * The error that a refused backend call carries in its body (`{"code": ..., "message": ...}`), as
 * the account repository reads it (a deletion with a wrong token: INVALID_TOKEN).
 */
object ResponseErrors {
    class ErrorBody(val code: String?, val message: String?)

    /** The refused call's error, or null when its body holds none. */
    @JvmStatic
    fun errorBody(response: Response<*>): ErrorBody? {
        val text = response.errorBody()?.string() ?: return null
        return try {
            val json = JSONObject(text)
            ErrorBody(json.optString("code").ifEmpty { null }, json.optString("message").ifEmpty { null })
        } catch (e: JSONException) {
            null
        }
    }
}
