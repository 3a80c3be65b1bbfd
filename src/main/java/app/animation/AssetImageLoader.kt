package app.animation

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Загружает и анимирует изображения из assets/.
 * Первый кадр — первый файл каталога [assetDir].
 */
class AssetImageLoader(
    val context: Context,
    val assetDir: String,
    val scope: CoroutineScope,
) {
    val assetNames: Array<String>? = context.resources.assets.list(assetDir)

    // Завершённый job: join() не ждёт, пока его не заменят новым
    var loaderJob = Job().apply { complete() }
    /**
     * The first frame is decoded during construction; open throws IOException if that asset is
     * missing.
     */
    val currentFrame = mutableStateOf(p2.f_2(
        context.assets.open("$assetDir/${assetNames?.let { gj0.m_2.Q(it) }}").use {
            BitmapFactory.decodeStream(it)
        }
    ))
    val animate = mutableStateOf(false)

    /** Начать анимацию кадров из assets dir (бесконечный цикл). */
    suspend fun animateFrames(frames: List<p2.f_2?>) {
        while (true) {
            for (frame in frames) {
                // Waits for any running loader job; a completed job returns at once.
                loaderJob.join()
                // 16 ms is roughly one frame at 60 Hz.
                delay(16)
                // A null frame still costs its delay but leaves the shown frame unchanged.
                if (frame != null) {
                    withContext(Dispatchers.Main) { currentFrame.value = frame }
                }
            }
        }
    }
}
