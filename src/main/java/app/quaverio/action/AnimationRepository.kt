/*
 * Turns a timeline item into a hosted image URL and prompt for animation, wrapped in a
 * PrepareAnimationImageResult. An item that carries a generated image is looked up by id through
 * durationProvider. Any other item has its URI uploaded as multipart on the io dispatcher. The
 * class also builds a one-frame video generation request and sums credit costs over a list of
 * times. Results go to callers as return values, and close() releases httpClient.
 */
package app.quaverio.action

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.lanrovo.core.model.obmelio.AnimationData
import app.ui.core.ComposeUtils
import app.ai.model.FallbackResolver
import generation.FrameInput
import generation.FrameType
import generation.GenerationModel
import generation.VideoQuality
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeAsFlow
import kotlinx.coroutines.withContext
import app.media.MediaSource
import app.api.MediaApi
import multipart.createFormDataPart
import network.UploadResult
import app.render.UriDataSource
import app.account2.ExamSource
import app.account2.UserSessionManager
import export.state.SourceType
import viewmodel.FileStorage
import timeline.TimelineItem
import app.network.transport.HttpTransport
import java.io.Closeable
import java.io.File

internal class AnimationRepository(
    private val animationApi: HttpTransport,
    private val durationProvider: MediaSource,
    private val preferences: FallbackResolver,
    private val uploader: MediaApi,
    private val fileChecker: UserSessionManager,
    private val context: Context,
    private val coroutineDispatchers: ExamSource,
    private val httpClient: FileStorage,
) : Closeable {

    /**
     * The flow from consumeAsFlow can be collected only once; a second collector fails with
     * IllegalStateException.
     */
    private val channel = Channel<PrepareAnimationImageResult>(Channel.BUFFERED)
    val flow = channel.consumeAsFlow()

    /**
     * Sends a single first-frame image. A blank prompt is passed as null, and the seed is always
     * null.
     */
    private suspend fun requestAnimation(
        data: AnimationData,
        model: GenerationModel,
        quality: VideoQuality,
        totalCredits: Int?,
        priority: Boolean?,
    ) = animationApi.generateVideo(
        images = listOf(
            FrameInput(
                type = FrameType.FirstFrame,
                url = data.imageUrl,
            ),
        ),
        prompt = data.prompt.takeIf { it.isNotBlank() },
        credits = totalCredits,
        seed = null,
        model = model,
        channel = SourceType.GENERAL,
        quality = quality,
        source = "android-redwood-video-editor",
        priority = priority,
    )

    /**
     * Returns Ready, UploadLimitReached or NoAnimationResult. Only the upload branch switches
     * dispatcher.
     */
    private suspend fun resolveAnimation(item: TimelineItem): PrepareAnimationImageResult {
        val generatedImageResult = item.generatedImage
            ?: return withContext(coroutineDispatchers.io) {
                val uri = item.uri
                // Any thrown exception ends in NoAnimationResult through getOrElse, including a
                // null from fromSingleUri hitting the !! below.
                runCatching {
                    val contentResolver = context.contentResolver
                        ?: return@withContext NoAnimationResult

                    // A plain file path (no scheme) is read directly; anything else goes through the document provider.
                    val directFile = uri.path
                        ?.let(::File)
                        ?.takeIf { uri.scheme == null && it.exists() }

                    // A direct file is used only when the URI has no scheme and the path exists on
                    // disk. Every other URI is resolved through the document provider.
                    val source: DocumentFile = if (directFile != null) {
                        DocumentFile.fromFile(directFile)
                    } else {
                        DocumentFile.fromSingleUri(context, uri)!!
                    }

                    val label = source.name.orEmpty()
                    // When this check returns false, the method returns UploadLimitReached before
                    // any upload starts.
                    val shouldUpload = fileChecker.isSessionExpired(source)
                    if (!shouldUpload) return@withContext UploadLimitReached

                    val streamUri = if (directFile != null) Uri.fromFile(directFile) else uri

                    // The document name is both the part name and the file name, and it is empty
                    // when the provider reports no name.
                    val multipart = createFormDataPart(
                        label,
                        label,
                        UriDataSource(
                            source.type,
                            contentResolver,
                            streamUri,
                            {},
                        ),
                    )

                    when (val response = uploader.uploadMediaWithDefaults(multipart)) {
                        is UploadResult.Success -> {
                            // Only the first returned image is used; an empty list yields
                            // NoAnimationResult.
                            val imageUrl = response.response.data.images
                                .firstOrNull()
                                ?.url

                            if (imageUrl != null) {
                                // checkSubscription runs only after an upload that produced a URL.
                                fileChecker.checkSubscription()
                                Ready(
                                    animationData = AnimationData(
                                        imageUrl = imageUrl,
                                        prompt = "",
                                    ),
                                )
                            } else {
                                NoAnimationResult
                            }
                        }

                        is UploadResult.Error -> {
                            val error = response.errorBody()
                            // Only a 403 whose meta type is LimitExceedsError maps to
                            // UploadLimitReached; every other error maps to NoAnimationResult.
                            if (error?.code == 403 && response.errorBody()?.meta?.type == "LimitExceedsError") {
                                UploadLimitReached
                            } else {
                                NoAnimationResult
                            }
                        }
                    }
                }.getOrElse { NoAnimationResult }
            }

        // A missing item or missing data gives NoAnimationResult.
        val imageItem = durationProvider
            .findItemById(generatedImageResult.id)
            .data
            ?: return NoAnimationResult

        val firstImageUrl = imageItem.images
            ?.firstOrNull()
            ?.url
            ?: return NoAnimationResult

        // The prompt comes from the stored item, or is empty if it has none; uploaded images
        // always get an empty prompt.
        return Ready(
            animationData = AnimationData(
                imageUrl = firstImageUrl,
                prompt = imageItem.prompt?.text.orEmpty(),
            ),
        )
    }

    /**
     * Returns null when the credit policy is disabled or when the total is not positive.
     */
    private fun totalFrameCount(
        model: GenerationModel,
        times: ArrayList<Long>,
    ): Int? {
        val packageChannel = model.pricing.creditPolicy
        if (!packageChannel.enabled) return null

        val defaultQuality = model.defaults?.qualityId
        return times
            .sumOf { time ->
                val item = ComposeUtils.findNearestItem(model, time)
                // The quality is picked from the item nearest each time: first the one matching
                // the model's default quality id, then the item's first quality, then the model's
                // selected or default item.
                val quality = item
                    ?.first
                    ?.qualities
                    ?.firstOrNull { defaultQuality != null && it.id == defaultQuality }
                    ?: item?.first?.qualities?.firstOrNull()
                    ?: ComposeUtils.selectedOrDefaultItem(model)

                // A time with no quality adds 0, so costs of 5, 0 and 3 sum to 8, while costs that
                // are all 0 give null.
                quality?.calculateCredit(packageChannel) ?: 0
            }
            .takeIf { it > 0 }
    }

    /**
     * Only httpClient is closed here.
     */
    override fun close() {
        httpClient.close()
    }
}
