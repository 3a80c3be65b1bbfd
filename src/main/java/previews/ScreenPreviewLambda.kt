package previews

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.viewbinding.ViewBinding
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A voice-over slot's scene preview (kind 24 a slot with a voice-over, 25 an empty one): the scene's
 * picture at [url] is read, then shown in the slot's preview place.
 */
class ScreenPreviewLambda(
    private val fragment: NewMusicFragment,
    private val url: String,
    private val binding: ViewBinding,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull() ?: return
        withContext(Dispatchers.Main) {
            val container = binding.root.findViewById<View>(R.id.screenPreviewContainer) ?: return@withContext
            container.background = BitmapDrawable(fragment.resources, bitmap)
        }
    }
}
