/*
 * Runs one of three editor coroutine jobs chosen by kind. Kinds 0 and 1 dispatch an add-video
 * action to EditorViewModel3 for a Uri or a URL. The remaining kind calls the template-generation
 * endpoint and turns the outcome into a ResultWrapper with status SUCCESS, ERROR or FAILURE. The
 * two public constructors fill the same seven private fields with different meanings, so invoke
 * reads each field according to kind.
 */
package app.editor.callbacks2

import android.content.Context
import android.net.Uri
import app.editor4.AddVideoFromUriAction
import app.editor4.AddVideoWithUrlAction
import app.inject.LazyInjectedHolder
import app.logging.AppLog
import app.network.mivovia.ApiClientWrapper
import app.network.result.ErrorBody
import app.network.result.ResultErrorCode
import app.network.result.ResultErrorMessage
import app.network.result.ResultStatus
import app.network.result.ResultWrapper
import com.lanrovo.core.network.mivovia.model.ScriptToProjectHashDto
import com.lanrovo.core.network.mivovia.request.GenerateTemplateProjectRequest
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.NetworkResponse
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

class NetworkRequestCoroutine private constructor(
    val kind: Int,
    val input: Any,
    val owner: Any?,
    val count: Int,
    val context: Any?,
    val savedLong: Long,
    val savedRef: String?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * This constructor serves kinds 0 and 1: input is a Uri for kind 0 or a String URL for kind 1,
     * owner is the view model, and count becomes the clip's zIndex. The saved Long and String stay
     * at 0 and null.
     */
    constructor(
        input: Comparable<*>,
        owner: EditorViewModel3,
        count: Int,
        context: Context,
        kind: Int,
    ) : this(kind, input, owner, count, context, 0L, null)

    /**
     * This constructor always builds kind 2 and reuses the fields: wrapper goes to input, email to
     * owner, category to context, textCount to savedLong and localizationCode to savedRef. invoke
     * casts them back using that mapping.
     */
    constructor(
        wrapper: ApiClientWrapper,
        textCount: Long,
        localizationCode: String?,
        email: String?,
        category: Long?,
    ) : this(2, wrapper, email, 0, category, textCount, localizationCode)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val r0 = owner as EditorViewModel3
                val uri = input as Uri
                val l = r0.projectId
                val i1 = count
                // Only a weak reference to the application context travels with the action, so the
                // action does not keep the caller's Context alive.
                val y =
                    WeakReference<Context?>(
                        (context as Context).applicationContext,
                    )
                val doubleValue =
                    EditorViewModel3
                        .loadProjectDuration(r0)
                        .toDouble()
                r0.dispatch(
                    AddVideoFromUriAction(
                        uri = uri,
                        projectId = l,
                        zIndex = i1,
                        context = y,
                        currentProjectDuration = doubleValue,
                    ),
                )
                return Unit

            }

            // Kind 1 matches kind 0, except that input is taken as a String URL and an
            // AddVideoWithUrlAction is sent.
            1 -> {
                val r0 = owner as EditorViewModel3
                val s = input as String
                val l = r0.projectId
                val i1 = count
                val y =
                    WeakReference<Context?>(
                        (context as Context).applicationContext,
                    )
                val doubleValue =
                    EditorViewModel3
                        .loadProjectDuration(r0)
                        .toDouble()
                r0.dispatch(
                    AddVideoWithUrlAction(
                        url = s,
                        projectId = l,
                        zIndex = i1,
                        context = y,
                        currentProjectDuration = doubleValue,
                    ),
                )
                return Unit

            }

            else -> {
                val wrapper = input as ApiClientWrapper
                val json = wrapper.json
                val l = savedLong
                val s = savedRef
                val s1 = owner as String?
                val l1 = context as Long?
                val value =
                    LazyInjectedHolder()
                        .lazyHolder
                        .value
                var o2: Any? = null
                var e: Exception? = null
                try {
                    // The arguments go in the order textCount, localizationCode, email, category,
                    // as stored by the second constructor.
                    val request =
                        GenerateTemplateProjectRequest(
                            l,
                            s,
                            s1,
                            l1,
                        )
                    val result =
                        wrapper.api.generateTemplateProject(request)
                    // On success the body's data becomes the result, which is null when the body
                    // or its data is null, still with status SUCCESS.
                    if (result.raw.isSuccessful) {
                        val b1 =
                            result.body as NetworkResponse<ScriptToProjectHashDto>?
                        val o4 = b1?.data
                        return ResultWrapper(
                            data = o4,
                            error = null,
                            status = ResultStatus.SUCCESS,
                        )
                    } else {
                        val c = result.errorBody
                        var errorText = c?.string()
                        if (errorText != null) {
                            // An empty error body is treated like a missing one, so for a body of
                            // "" errorBody stays null. A non-empty body that is not a valid
                            // ErrorResponse makes decodeFromString throw, which lands in the catch
                            // and yields FAILURE instead of ERROR.
                            if (errorText.length <= 0) errorText = null
                            if (errorText != null) {
                                o2 =
                                    json.decodeFromString(
                                        ErrorResponse.Companion.serializer(),
                                        errorText,
                                    )
                            }
                        }
                        val a1 = result.raw
                        val y = a1.message
                        val errorMessage = ResultErrorMessage(y)
                        val errorCode = ResultErrorCode(a1.code)
                        // ERROR results carry the raw response's message and status code alongside
                        // the decoded body, if there is one.
                        return ResultWrapper(
                            data = null,
                            error =
                                ErrorBody(
                                    errorBody = o2,
                                    errorMessage = errorMessage,
                                    errorCode = errorCode,
                                ),
                            status = ResultStatus.ERROR,
                        )
                    }

                } catch (e1: Exception) {
                    e = e1
                }
                // Both branches of the try return, so this point is reached only through the
                // catch, and e is non-null here.
                val logger = AppLog
                logger.tag("parseNetworkResponse")
                logger.debug("Model: ${ScriptToProjectHashDto::class.java} -> Exception $e")
                return ResultWrapper(
                    data = null,
                    throwable = e,
                    status = ResultStatus.FAILURE,
                )

            }
        }
    }
}
