/*
 * Performs one of three suspendable jobs chosen by kind. Kinds 0 and 1 wrap a Uri or String as a
 * project source and hand it to the view model. Any other kind asks the repository's API to
 * generate a project from a template and wraps the HTTP outcome in a Resource. Each public
 * constructor fills only the fields its job needs and leaves the rest null or zero, so run()
 * depends on kind matching the constructor used.
 */
package app.editor

import android.content.Context
import android.net.Uri
import app.di.ServiceProvider
import app.editor.screens.StringProjectSource
import app.editor.screens.UriProjectSource
import app.network.mivovia.MivoViaRepository
import app.network.resource.ErrorCode
import app.network.resource.ErrorMessage
import app.network.resource.Resource
import app.network.resource.ResourceError
import app.network.resource.Status
import com.lanrovo.core.network.mivovia.model.ScriptToProjectHashDto
import com.lanrovo.core.network.mivovia.request.GenerateTemplateProjectRequest
import com.lanrovo.core.network.base.ErrorResponse
import java.lang.ref.WeakReference

class GenerateProjectCoroutine private constructor(
    private val kind: Int,
    private val source: Comparable<*>?,
    private val viewModel: ExportViewModel?,
    private val index: Int,
    private val context: Context?,
    private val repository: MivoViaRepository?,
    private val templateId: Long,
    private val title: String?,
    private val description: String?,
    private val projectId: Long?,
) {

    /**
     * Source form: pass kind 0 with a Uri or kind 1 with a String, since run() casts source by
     * kind; any other kind routes run() to the template branch, which needs the repository this
     * form leaves null.
     */
    constructor(
        source: Comparable<*>,
        viewModel: ExportViewModel,
        index: Int,
        context: Context,
        kind: Int,
    ) : this(kind, source, viewModel, index, context, null, 0L, null, null, null)

    /**
     * Template form: kind is always 2, with no source, view model or context.
     */
    constructor(
        repository: MivoViaRepository,
        templateId: Long,
        title: String?,
        description: String?,
        projectId: Long?,
    ) : this(2, null, null, 0, null, repository, templateId, title, description, projectId)

    // 0: Uri source, 1: String source, otherwise a template project request.
    suspend fun run(): Any? {
        when (kind) {
            0 -> {
                val viewModel = viewModel!!
                val uri = source as Uri
                val currentProjectId = viewModel.projectId
                // Only the application context is kept, behind a weak reference, so the created
                // source holds no strong reference to it.
                val contextRef = WeakReference(context!!.applicationContext)
                // Project id and duration are read from the view model when run() executes, not
                // when the coroutine is built.
                val duration = viewModel.calculateDuration()
                viewModel.onProjectSource(UriProjectSource(uri, currentProjectId, index, contextRef, duration))
                return Unit
            }

            1 -> {
                val viewModel = viewModel!!
                val text = source as String
                val currentProjectId = viewModel.projectId
                val contextRef = WeakReference(context!!.applicationContext)
                val duration = viewModel.calculateDuration()
                viewModel.onProjectSource(StringProjectSource(text, currentProjectId, index, contextRef, duration))
                return Unit
            }

            else -> {
                val repository = repository!!
                val json = repository.json
                // Initializes the provider's lazily created service.
                ServiceProvider().service
                // Three outcomes: SUCCESS for a 2xx reply, ERROR for any other HTTP reply, and
                // FAILURE when an exception is thrown.
                return try {
                    val response = repository.api.generateTemplateProject(
                        GenerateTemplateProjectRequest(templateId, title, description, projectId),
                    )
                    if (response.isSuccessful) {
                        // A successful reply with no body yields SUCCESS carrying null data.
                        Resource<ScriptToProjectHashDto>(response.body()?.data, null, status = Status.SUCCESS)
                    } else {
                        // A non-empty error body is decoded as ErrorResponse with the repository's
                        // json; a missing or empty body leaves it null while the HTTP message and
                        // code are still kept.
                        val errorText = response.errorBody()?.string()
                        val errorResponse = errorText
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { json.decodeFromString(ErrorResponse.serializer(), it) }
                        Resource<ScriptToProjectHashDto>(
                            null,
                            ResourceError(errorResponse, ErrorMessage(response.message()), ErrorCode(response.code())),
                            status = Status.ERROR,
                        )
                    }
                } catch (e: Exception) {
                    val logger = gn0.d_2.a
                    logger.b(
                        yk.j0_2.d(
                            logger,
                            "parseNetworkResponse",
                            "Model: ",
                            ScriptToProjectHashDto::class.java,
                            " -> Exception ",
                        ).append(e).toString(),
                    )
                    // A failure to decode the error body also lands here, so it returns FAILURE
                    // instead of ERROR.
                    Resource<ScriptToProjectHashDto>(null, exception = e, status = Status.FAILURE)
                }
            }
        }
    }
}
