/*
 * Runs one of several suspend bodies chosen by an integer kind, so one function object can stand
 * in for different coroutines. Most kinds cast the two stored values to a repository and a request
 * argument. They then pass the repository's API call to parseNetworkResponse, which refreshes the
 * token and turns the Retrofit response or exception into an ApiResponse. The other kinds do one
 * of three things: react to a purchase update passed as the invocation argument, upload reference
 * media and drop the uploads that fail, or delete media files that no project timeline refers to.
 * Which value sits in subject and which in extra depends on the constructor used.
 */
package app.genai.api

import purchase.PurchaseCanceled
import purchase.PurchaseFailure
import purchase.PurchaseSuccess
import purchase.PurchaseUpdate
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.model.obmelio.ReferenceMedia
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.core.model.obmelio.ReferenceVideo
import com.lanrovo.core.network.welratro.model.WelraTroGenerateRequest
import com.lanrovo.core.network.mivovia.request.PreprocessPromptRequest
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.NetworkResponse
import com.lanrovo.core.network.genai.request.PromptAnalyzerRequestBody
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioRequestBodyDto
import com.lanrovo.core.network.lipsyncvideo.model.ZenreVelGenerateVideoRequestBodyDto
import com.lanrovo.core.network.melnovex.model.request.MelnoVexPurchaseRequestDto
import com.lanrovo.core.network.texttoimage.model.reuqest.GeneratorImageRequestBodyDto
import com.lanrovo.core.network.raltetro.request.CreateProjectRequestBody
import app.network.parse.TextToImageRepository
import app.welratro.generation.BillingViewModel
import ai.generation.Category
import app.tts.network.CatalogRepository
import app.video.QuaveRioRepository
import j00.TokenRefresherProvider
import java.io.File
import js.ApiError
import js.ApiResponse
import js.ErrorCode
import js.ErrorMessage
import js.ResultStatus
import app.network.mivovia.MivoViaRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import refill.CanceledEvent
import refill.ErrorEvent
import refill.ProcessingEvent
import app.inspiration2.LookupRepository
import app.project.delete.RalteTroRepository
import ny.CategoryItemsRepository
import pz.ZenreVelRepository
import retrofit2.Response
import mivovia.generator.state.JalroBexViewModel
import uz.MelnoVexRepository
import wy.UserAccount
import xy.CreditRepository
import app.download.ProjectFilesCleaner
import yk.LogMessages
import app.cydetec.WelraTroRepository

/**
 * Coroutine bodies that call the network repositories and wrap their responses,
 * and that handle purchase updates, failed reference uploads and unused project files.
 * [kind] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class NetworkRequestCoroutine private constructor(
    private val kind: Int,
    private val subject: Any?,
    private val extra: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Kind 0 stores the repository in subject and the body in extra, the reverse of the
     * three-argument constructor, and the kind 0 branch reads them that way.
     */
    constructor(repository: GenAiRepository, body: PromptAnalyzerRequestBody) : this(0, repository, body)

    /**
     * Leaves extra null, so it only fits kinds whose body reads subject alone, which are 3
     * (subject cast to BillingViewModel) and 17 (subject cast to ProjectFilesCleaner).
     */
    constructor(closeable: AutoCloseable, kind: Int) : this(kind, closeable, null)

    /**
     * Swaps the order: argument goes to subject and repository to extra, which is how kinds 1, 2,
     * 4 to 13, 15, 16 and the fallback branch read them.
     */
    constructor(repository: Any?, argument: Any?, kind: Int) : this(kind, argument, repository)

    /**
     * Kind 14 keeps the view model in subject and the reference list in extra for
     * removeFailedReferences.
     */
    constructor(references: List<ReferenceMedia>, viewModel: JalroBexViewModel) : this(14, viewModel, references)

    /**
     * Only kind 3 reads the invocation argument p1. The casts run before parseNetworkResponse, so
     * a subject or extra of the wrong type throws ClassCastException here instead of becoming a
     * FAILURE response.
     */
    override suspend fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val repository = subject as GenAiRepository
            val body = extra as PromptAnalyzerRequestBody
            parseNetworkResponse(repository.json) { repository.api.analyzePrompt(body) }
        }
        1 -> {
            val repository = extra as TextToImageRepository
            val body = subject as GeneratorImageRequestBodyDto
            parseNetworkResponse(repository.json) { repository.api.generateImage(body) }
        }
        2 -> {
            val repository = extra as TextToImageRepository
            val ids = subject as List<String>
            parseNetworkResponse(repository.json) { repository.api.getHistory(ids) }
        }
        3 -> handlePurchaseUpdate(p1 as PurchaseUpdate)
        4 -> {
            val repository = extra as CatalogRepository
            val ids = subject as ArrayList<String>
            parseNetworkResponse(repository.json) { repository.api.getByIds(ids) }
        }
        5 -> {
            val repository = extra as CatalogRepository
            val key = subject as String
            parseNetworkResponse(repository.json) { repository.api.getByKey(key) }
        }
        6 -> {
            val repository = extra as QuaveRioRepository
            val body = subject as GenerateQuaveRioRequestBodyDto
            parseNetworkResponse(repository.json) { repository.api.generateVideo(body) }
        }
        7 -> {
            val repository = extra as QuaveRioRepository
            val ids = subject as List<String>
            parseNetworkResponse(repository.json) { repository.api.getVideos(ids) }
        }
        8 -> {
            val repository = extra as MivoViaRepository
            val key = subject as String
            parseNetworkResponse(repository.json) { repository.api.getOptions(key) }
        }
        9 -> {
            val repository = extra as MivoViaRepository
            val request = subject as PreprocessPromptRequest
            parseNetworkResponse(repository.json) { repository.api.preprocessPrompt(request) }
        }
        10 -> {
            val repository = extra as LookupRepository
            val query = subject as String
            parseNetworkResponse(repository.json) { repository.api.lookup(query) }
        }
        11 -> {
            val repository = extra as RalteTroRepository
            val title = subject as String
            parseNetworkResponse(repository.json) { repository.api.createProject(CreateProjectRequestBody(title)) }
        }
        12 -> {
            val repository = extra as CategoryItemsRepository
            // A null category is accepted and sends a null id to getItems.
            val category = subject as Category?
            parseNetworkResponse(repository.json) { repository.api.getItems(category?.id) }
        }
        13 -> {
            val repository = extra as ZenreVelRepository
            val body = subject as ZenreVelGenerateVideoRequestBodyDto
            parseNetworkResponse(repository.json) { repository.api.generateVideo(body) }
        }
        14 -> removeFailedReferences()
        15 -> {
            val repository = extra as MelnoVexRepository
            val body = subject as MelnoVexPurchaseRequestDto
            parseNetworkResponse(repository.json) { repository.api.purchaseCredits(body) }
        }
        16 -> {
            val repository = extra as CreditRepository
            val account = subject as UserAccount
            parseNetworkResponse(repository.json) { repository.api.getUserCredit(account.userId) }
        }
        17 -> deleteUnusedFiles()
        else -> {
            // Any kind not matched above, including negative values or values above 17, lands here
            // and is treated as an avatar generation request.
            val repository = extra as WelraTroRepository
            val request = subject as WelraTroGenerateRequest
            parseNetworkResponse(repository.json) { repository.api.generateAvatar(request) }
        }
    }

    /**
     * Parse network response and return error or success data.
     */
    private suspend inline fun <reified T : Any> parseNetworkResponse(
        json: Json,
        request: () -> Response<NetworkResponse<T>>,
    ): ApiResponse<T> {
        // The refresh runs before the try block, so an exception it throws reaches the caller
        // rather than becoming a FAILURE response.
        TokenRefresherProvider().tokenRefresher.refreshIfNeeded()
        return try {
            val response = request()
            // Retrofit counts codes 200 to 299 as successful. A successful response with no body
            // still yields SUCCESS, with null data.
            if (response.isSuccessful) {
                ApiResponse(response.body()?.data, null, status = ResultStatus.SUCCESS)
            } else {
                // An empty error body becomes null and nothing is decoded. For example, a 404 with
                // an empty body gives ApiError(null, the HTTP message, ErrorCode(404)).
                val str = response.errorBody()?.string()?.takeIf { it.length > 0 }
                // If the error body is not valid ErrorResponse JSON, decoding throws and the catch
                // below returns FAILURE instead of ERROR.
                val errorResponse: ErrorResponse? = str?.let { json.decodeFromString(ErrorResponse.serializer(), it) }
                val raw = response.raw()
                ApiResponse(
                    null,
                    ApiError(errorResponse, ErrorMessage(raw.message), ErrorCode(raw.code)),
                    status = ResultStatus.ERROR,
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as
            // a FAILURE result.
            throw e
        } catch (e: Exception) {
            val tree = gn0.d_2.a
            tree.b(
                LogMessages.tagged(tree, "parseNetworkResponse", "Model: ", T::class.java, " -> Exception ")
                    .append(e)
                    .toString()
            )
            // FAILURE carries the exception itself. This separates transport or parsing errors
            // from ERROR, which means the server answered with a non-success code.
            ApiResponse(null, exception = e, status = ResultStatus.FAILURE)
        }
    }

    /**
     * Processes purchases whose product is known to the billing screen and reports the outcome.
     */
    private suspend fun handlePurchaseUpdate(update: PurchaseUpdate): Any = when (update) {
        is PurchaseSuccess -> {
            val viewModel = subject as BillingViewModel
            for (purchase in update.purchases) {
                // Purchases whose compared id (the first value of purchase.b()) is not among the
                // loaded products are skipped without any event.
                if (viewModel.products.value.any { it.productId == purchase.b().first() }) {
                    viewModel.events.emit(ProcessingEvent)
                    // Purchases are processed one at a time on the IO dispatcher. Each
                    // ProcessingEvent is followed by that purchase's result event before the next
                    // purchase starts.
                    val result = withContext(viewModel.dispatchers.io()) { viewModel.processPurchase(purchase) }
                    viewModel.events.emit(result)
                }
            }
        }
        is PurchaseFailure -> (subject as BillingViewModel).events.emit(ErrorEvent(update.error))
        PurchaseCanceled -> (subject as BillingViewModel).events.emit(CanceledEvent)
    }

    /**
     * Uploads the references that are not uploaded yet and drops the ones whose upload failed.
     */
    private suspend fun removeFailedReferences(): Any {
        val viewModel = subject as JalroBexViewModel
        val references = extra as List<ReferenceMedia>
        // Already uploaded references are skipped. The rest start uploading at once in the view
        // model's scope, each keyed by its media so the results can be matched back.
        val uploads = references.filter { !it.isUploaded }.associateWith { media ->
            viewModel.scope().async(viewModel.dispatchers.io()) { viewModel.uploadReference(media) }
        }
        // Waits for every upload, and a false result marks a failure. If an upload throws, await
        // rethrows and the remaining references are not handled.
        val failed = uploads.filter { !it.value.await() }
        for (media in failed.keys) {
            val uiState = viewModel.uiState
            // Failed videos are left in place; only images and music are removed.
            when (media) {
                is ReferenceImage -> {
                    // Removes the instance held in the current UI state, found by id, rather than
                    // the media from the input list. An image no longer in the state is left
                    // alone.
                    val image = uiState.value.referenceImages.firstOrNull { it.id == media.id }
                    if (image != null) {
                        viewModel.removeReference(image)
                    }
                }
                is ReferenceMusic -> {
                    // Music is removed only if it is still the selected music, so a newer
                    // selection made during the upload is kept.
                    if (uiState.value.referenceMusic?.id == media.id) {
                        viewModel.removeReference(media)
                    }
                }
                is ReferenceVideo -> Unit
            }
        }
        return Unit
    }

    /**
     * Deletes files in the media directories that no saved project refers to.
     */
    private suspend fun deleteUnusedFiles(): Any {
        val cleaner = subject as ProjectFilesCleaner
        // Give the projects up to five seconds to load before looking at them.
        withTimeoutOrNull(5000L) { cleaner.projectRepository.projects.first { it != null } }
        // Reads the current value once the wait ends or times out. If projects are still null, the
        // method returns without deleting anything, since an unloaded list would mark every file
        // as unused.
        val projects = cleaner.projectRepository.projects.first() ?: return Unit
        // Timelines are loaded one project at a time.
        val timelines = projects.map { cleaner.projectRepository.loadTimeline(it.id) }
        // Collects the uri paths from every timeline. An empty project list leaves this set empty,
        // so every file in the directories is then deleted.
        val usedPaths = LinkedHashSet<String>()
        for (timeline in timelines) {
            usedPaths.addAll(buildSet {
                for (item in timeline.images) {
                    item.uri.path?.let { add(it) }
                }
                for (item in timeline.videos) {
                    item.uri.path?.let { add(it) }
                }
                for (item in timeline.audios) {
                    item.uri.path?.let { add(it) }
                }
            })
        }
        // Previews are not collected from the timelines, so a file in previewsDir survives only if
        // its path equals some image, video or audio uri path.
        for (directory in listOf(cleaner.imagesDir, cleaner.videosDir, cleaner.audiosDir, cleaner.previewsDir)) {
            val file = File(directory)
            if (file.exists() && file.isDirectory) {
                val files = file.listFiles()
                if (files != null) {
                    for (child in files) {
                        // Matching is an exact string comparison between the child path (directory
                        // string plus file name) and uri.path, so the directory strings must use
                        // the same form as the stored uris.
                        if (!usedPaths.contains(child.path)) {
                            gn0.d_2.a.b("Deleting unused file: " + child.path)
                            // Only direct children are checked, and the delete result is ignored.
                            // A non-empty subdirectory is not removed by delete().
                            child.delete()
                        }
                    }
                }
            }
        }
        return Unit
    }
}
