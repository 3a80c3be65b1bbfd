/*
 * Sends video-generation requests and reads generated items back through ImageToVideoDataSource,
 * casting it to ImageToVideoDataSourceImpl to reach its service and update streams. generateVideo
 * turns UI choices into a GenerateQuaveRioRequestBodyDto, runs the call inside resources.async and
 * awaits it, then returns the item, a filtered error code and a message together. Items that
 * generateVideo and fetchVideo produce are posted as AddItemAction on the QuaveRioStore connection
 * that eventBus is cast to. getVideo and hasItems only read, and close releases resources.
 */
package app.editor.tasks

import app.actions2.AddItemAction
import app.quaverio.QuaveRioStore
import app.model.imagetovideo.ImageToVideoDataSource
import app.model.imagetovideo.ImageToVideoDataSourceImpl
import app.network.transport.HttpTransport
import app.storage.Storage
import com.bumptech.glide.c_2
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioMeta
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioReferenceMediaItemDto
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioReferenceMediasDto
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioRequestBodyDto
import ai.generation.MivoViaModel
import ai.generation.AutoRatio
import ai.generation.ErrorCode
import ai.generation.QuaveRioItemModel
import ai.generation.QuaveRioQuality
import ai.generation.QuaveRioReferenceMedia
import ai.generation.ItemStatus
import ai.generation.ReferenceMediaType
import ai.generation.VideoSource2
import flows.WrappedFlow
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import navigation.NavigationEntry
import results.InspirationCategoriesResult
import viewmodel.FileStorage

class QuaveRioRepository(
    private val api: ImageToVideoDataSource,
    private val storage: Storage,
    private val eventBus: NavigationEntry,
    private val resources: FileStorage
) : HttpTransport {

    suspend fun generateVideo(
        referenceMedias: List<QuaveRioReferenceMedia>,
        sourceUrl: String?,
        isPortrait: Int?,
        videoSource: MivoViaModel?,
        semanticContexts: VideoSource2?,
        withAutoRatio: QuaveRioQuality?,
        mediaChoices: String?,
        style: Boolean?
    ): InspirationCategoriesResult = resources.async {
        // Yields null for an empty list, so requests without reference media send no media object
        // at all.
        val mediasDto = buildReferenceMedias(referenceMedias)
        val model = videoSource?.model
        val ratioName = semanticContexts?.getName()
        // Auto ratio is not sent to the server
        val ratioValue = if (semanticContexts !is AutoRatio) ratioName else null
        val quality = withAutoRatio?.quality
        val meta = GenerateQuaveRioMeta(mediaChoices)
        val dto = GenerateQuaveRioRequestBodyDto(
            mediasDto,
            sourceUrl,
            isPortrait,
            model,
            ratioValue,
            quality,
            meta,
            style
        )
        // Requires api to be an ImageToVideoDataSourceImpl; any other implementation makes this
        // cast throw ClassCastException.
        val response = (api as ImageToVideoDataSourceImpl).service.generate(dto)
        val error = response.error?.body
        val errorCode = mapErrorCode(error)
        val mapped = response.data
        // The item is built only from non-null response data, so a failed call posts nothing and
        // returns a null item.
        val item = mapped?.let { c_2.f(it) }
        if (item != null) {
            (eventBus as QuaveRioStore).connection.post(AddItemAction(item))
        }
        // Picks the first message available: the error body's message, then the error details
        // message, then the exception's message.
        val message = error?.message ?: response.error?.details?.message ?: response.exception?.message
        InspirationCategoriesResult(item, errorCode, message)
    }.await()

    suspend fun fetchVideo(
        id: String,
        isTtsEligible: () -> Any?,
        waitForCompletion: Boolean
    ): QuaveRioItemModel? {
        // Holds the value from isTtsEligible; while that value is null, every callback from
        // WrappedFlow calls isTtsEligible again.
        var retryInitiator: Any? = null
        val updates = (api as ImageToVideoDataSourceImpl).updates.observe(id)
        val result = WrappedFlow(updates, 20) {
            if (retryInitiator == null) {
                retryInitiator = isTtsEligible()
            }
        }.first { message -> !waitForCompletion || message.data != null }
        val dto = result.data
        // A non-null c_2.o result short-circuits to the FAILED placeholder, which is returned
        // without being posted to the store.
        if (c_2.o(dto) != null) {
            // Placeholder item that only carries the failure message
            return QuaveRioItemModel(
                -1L, null, null, null, null, null, null, null,
                ItemStatus.FAILED,
                null, null, null, null, null, null, null, null, null, null, null, null,
                c_2.o(dto),
                null, null, null,
                emptyList(), emptyList(), emptyList()
            )
        }
        val item = c_2.f(dto) ?: return null
        (eventBus as QuaveRioStore).connection.post(AddItemAction(item))
        return item
    }

    /**
     * Observes the update stream for this id and skips messages whose data carries another id;
     * nothing is posted here.
     */
    suspend fun getVideo(id: Long?): QuaveRioItemModel? {
        if (id == null) return null
        val flow = (api as ImageToVideoDataSourceImpl).updates.observeById(id)
        val result = flow.first { message -> message.data?.id == id }
        return c_2.f(result.data)
    }

    suspend fun hasItems(flag: String): Boolean {
        val body = (api as ImageToVideoDataSourceImpl).service.getItems(flag).data
        // A null body counts as empty, so the result is true only for a non-empty list.
        return (body ?: emptyList<Any>()).isEmpty() == false
    }

    override fun close() {
        resources.close()
    }

    private fun buildReferenceMedias(medias: List<QuaveRioReferenceMedia>): GenerateQuaveRioReferenceMediasDto? {
        if (medias.isEmpty()) return null

        // Each type lands in one of three lists: images, first frames and last frames; reference
        // videos; audio and voice-over.
        val grouped = medias.groupBy { it.type }
        return GenerateQuaveRioReferenceMediasDto(
            grouped.collectMediaItems(
                ReferenceMediaType.ReferenceImage,
                ReferenceMediaType.FirstFrame,
                ReferenceMediaType.LastFrame
            ),
            grouped.collectMediaItems(ReferenceMediaType.ReferenceVideo),
            grouped.collectMediaItems(
                ReferenceMediaType.ReferenceAudio,
                ReferenceMediaType.VoiceOver
            )
        )
    }

    private fun Map<ReferenceMediaType, List<QuaveRioReferenceMedia>>.collectMediaItems(
        vararg types: ReferenceMediaType
    ): List<GenerateQuaveRioReferenceMediaItemDto>? {
        // Items follow the order of the types passed, then the original order within a type:
        // [LastFrame A, ReferenceImage B] gives [B, A].
        val items = types.flatMap { this.getOrElse(it) { emptyList() } }
        // Empty URLs become null, and an empty result becomes null so that absent categories are
        // sent as null rather than [].
        return items.map { media ->
            GenerateQuaveRioReferenceMediaItemDto(
                media.type.value,
                media.url.ifEmpty { null },
                media.audioStartTime,
                media.speakerId,
                media.text,
                media.langCode
            )
        }.ifEmpty { null }
    }

    // Only keeps an error code when the response confirms it
    private fun mapErrorCode(response: ErrorResponse?): ErrorCode? {
        val errorCode = ErrorCode.fromCode(response?.code)
        // BAD_REQUEST survives only with status 403, and RESTRICTED_GEO only with status 422 and
        // meta type "low_priority_countries". UNKNOWN is always dropped, and every other code
        // passes through unchanged. For example, RESTRICTED_GEO with status 422 but another meta
        // type yields null.
        when (errorCode) {
            ErrorCode.BAD_REQUEST -> {
                if (response == null) return null
                if (response.status != 403) return null
            }
            ErrorCode.RESTRICTED_GEO -> {
                if (response == null) return null
                if (response.status != 422) return null
                if (response.meta?.type != "low_priority_countries") return null
            }
            ErrorCode.UNKNOWN -> return null
            else -> {}
        }
        return errorCode
    }
}
