/*
 * Sends a single script-to-project request and folds every outcome into a `ResultWrapper`. A 2xx
 * response becomes SUCCESS with the body's `data`. A non-2xx response becomes ERROR, carrying the
 * parsed error body, the message and the HTTP code. Any exception thrown while building, sending
 * or parsing becomes FAILURE, carrying that exception.
 */
package app.network.mivovia

import app.inject.LazyInjectedHolder
import app.network.result.ErrorBody
import app.network.result.ResultErrorCode
import app.network.result.ResultErrorMessage
import app.network.result.ResultStatus
import app.network.result.ResultWrapper
import com.lanrovo.core.network.mivovia.model.ScriptToProjectHashDto
import com.lanrovo.core.network.mivovia.request.ScriptToProjectRequest
import com.lanrovo.core.network.base.ErrorResponse
import timber.log.Timber

/**
 * The constructor values are passed to the request body unchanged, and nulls are forwarded as they
 * are.
 */
class ScriptToProjectCall(
   private val repository: ApiClientWrapper,
   private val projectId : Long?,
   private val script : String?,
   private val sceneCount : Int?,
   private val hasVoice : Boolean,
   private val title : String?,
   private val description : String?,
   private val style : String?,
   private val musicUrl : String?,
   private val voiceUrl : String?,
) {

    suspend operator fun invoke(): ResultWrapper<ScriptToProjectHashDto?> {
        // Resolves the injected settings before the request is made.
        val appSettings = LazyInjectedHolder().appSettings
        return try {
            // The arguments are positional, so their order must match the `ScriptToProjectRequest`
            // constructor; the final argument is always `true`.
            val reqBody = ScriptToProjectRequest(
                projectId,
                script,
                sceneCount,
                hasVoice,
                title,
                description,
                style,
                musicUrl,
                voiceUrl,
                true
                )
            val response = repository.api.generateScriptToProject(reqBody)
            // Retrofit counts only codes 200–299 as successful.
            if (response.isSuccessful) {
                ResultWrapper<ScriptToProjectHashDto?>(
                    data = response.body()?.data,
                    status = ResultStatus.SUCCESS
                )
            }else{
                ResultWrapper<ScriptToProjectHashDto?>(
                    error = ErrorBody(
                        response.errorBody()?.string()?.takeIf { it.isNotEmpty() }?.let { repository.json.decodeFromString<ErrorResponse>(it) },
                        ResultErrorMessage(response.message()),
                        ResultErrorCode(response.code())
                    ),
                    status = ResultStatus.ERROR
                )
            }
        } catch(exception: Exception) {
            // Logged at debug level only, and the class name is included so the log shows which
            // model failed.
            Timber.tag("parseNetworkResponse").d("Model: ${ScriptToProjectHashDto::class.java} -> Exception $exception")
            // FAILURE has no error body or code; callers must read `e`.
            ResultWrapper<ScriptToProjectHashDto?>(
                status = ResultStatus.FAILURE,
                e = exception
            )
        }
    }
}
