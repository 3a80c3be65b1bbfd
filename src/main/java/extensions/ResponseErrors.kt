package extensions

import com.google.android.gms.internal.play_billing.ResponseErrors
import retrofit2.Response

/**
 * What a refused call says: the message of the backend's error body, or the HTTP status message
 * when the body holds none.
 */
fun Response<*>.errorMessage(): String? = ResponseErrors.errorBody(this)?.message ?: message()
