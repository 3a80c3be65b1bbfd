package upload

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import api.result.Outcome
import api.service.SoundApi
import app.prompt.model.RecommendedTopic
import com.google.android.gms.internal.measurement.ServiceUrls
import com.lanrovo.core.ApiResponse
import com.lanrovo.core.ErrorBodyHelper
import com.lanrovo.videoeditor.data.models.media.MediaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * What the AI generators' view models analyse a prompt and upload their own media with (missing
 * from the tree; written from `SubmitMivoViaAction` and the avatar generator, its callers here). A
 * template-based video's prompt is its topic: the generator reads it into scenes later
 * (preprocess-prompt, script to project), so the analysis keeps the prompt, the enhance choice and
 * the recommended topic it is. A file of the device (the avatar's picture, its voice) goes to the
 * media service ([SoundApi.getMedia]), which keeps it as the user's and answers it.
 */
class AssetUploader(private val context: Context, private val media: SoundApi) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun analyzePrompt(
        prompt: String,
        enhanceScript: Boolean,
        recommendedTopics: List<RecommendedTopic>,
        referenceMusicAssetId: Long?,
        isAiMusicVideo: Boolean?,
    ): SubmitData = SubmitData(
        prompt = prompt.trim(),
        enhanceScript = enhanceScript,
        recommendedTopicId = recommendedTopics.firstOrNull { it.topic == prompt.trim() }?.id,
    )

    /** The name the device gives the file at [uri] (its display name), else the uri's last segment. */
    fun nameOf(uri: Uri): String =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: uri.lastPathSegment.orEmpty()

    /**
     * Uploads the file at [uri] under [name] and its type: the media service answers the image,
     * video or sound it now keeps (MediaData), or its refusal (as a LimitExceedsError when the
     * user's room is used up).
     */
    suspend fun upload(uri: Uri, name: String): Outcome<ApiResponse<MediaData>, ErrorBodyHelper> {
        val resolver = context.contentResolver
        val bytes = withContext(Dispatchers.IO) { resolver.openInputStream(uri)!!.use { it.readBytes() } }
        val part = MultipartBody.Part.createFormData("file", name, bytes.toRequestBody(resolver.getType(uri)?.toMediaTypeOrNull()))
        return media.getMedia(part, ServiceUrls.mediaApi())
    }
}
