/*
 * Runs the speech generation request off the main thread and turns its raw result into a result
 * model. Also scrolls a pager to an index in two stages: an instant jump near a far target, then
 * an animated scroll over the rest.
 */
package app.coroutine3

import animation.DragListener
import animation.animateValue
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.tts.model.GeneratedTTSDto
import kotlinx.coroutines.withContext
import pager.ViewportMeasurer
import pagerstate.PlayerImpl
import app.result2.ResultModel
import scrolling.ScrollingScope
import app.network.tts.GenerateTtsCall
import tts.models.GeneratedTtsModel
import ttsmodels.TtsErrorCode
import kotlin.math.abs

suspend fun TtsRepository.generateTts(
        speakerId: Int,
        text: String,
        speed: Float,
        engine: String
    ): ResultModel<GeneratedTtsModel> {
        val result = withContext(service.delegate.ioDispatcher()) {
            GenerateTtsCall(speakerId, text, speed, engine, service)
        }
        val errorData = result.error
        val businessError = errorData?.data as ErrorResponse?
        val errorStatus = businessError?.status
        // A code is looked up only for a 400 response carrying an ErrorResponse; any other
        // failure, or a code missing from byCode, gives a null code.
        val errorCode: TtsErrorCode? = if (errorData == null || businessError == null || errorStatus == null || errorStatus != 400) null
        else TtsErrorCode.byCode[(errorData.data as ErrorResponse?)?.code]
        val data = result.data as GeneratedTTSDto?
        val tts = if (data != null) GeneratedTtsModel(data.url, data.duration ?: 0.0) else null
        return ResultModel(
            tts, errorCode, errorData?.message?.value ?: result.throwable?.message
        )
    }

internal suspend fun scrollToIndex(
    scope: ScrollingScope,
    player: PlayerImpl,
    index: Int,
    offset: Float,
    listener: DragListener
) {
    val itemInView = ViewportMeasurer(scope, player, 2)
    val next = player.coerceIndex(index)
    player.targetIndexState.set(next)

    val isForward = index > player.currentIndex
    val lastItemIndex = itemInView.getLastItemIndex()

    val top = lastItemIndex - player.currentIndex + 1
    // For example, with current 10 and last visible 13, top is 4, so index 30 first jumps to 26;
    // the clamps below keep the jump from passing the current index.
    if (((isForward && index > itemInView.getLastItemIndex()) || (!isForward && index < player.currentIndex)) && abs(index - player.currentIndex) >= 3) {
        var targetIndex: Int
        if (isForward) {
            targetIndex = index - top
            if (targetIndex < player.currentIndex) targetIndex = player.currentIndex
        } else {
            targetIndex = index + top
            if (targetIndex > player.currentIndex) targetIndex = player.currentIndex
        }

        itemInView.scrollToItem(targetIndex)
    }

    val scrollOffset = itemInView.computeScrollOffset(index)
    var previousValue = 0f
    animateValue(
        0f,
        scrollOffset + offset,
        listener = listener
    ) { value, _ ->
        previousValue += itemInView.scrollBy(value - previousValue)
    }
}
