/*
 * Mode-switched MVI reducer that also carries several unrelated helpers. Mode 2 hands
 * ChangePasswordScreenState and its events to loadMessage, mode 4 lets the ProjectFlowFactory
 * reduce MyVideosScreenViewState, and any other mode, including the shared INSTANCE with mode 0,
 * updates GenAiScreenState. Alongside these sit a feature-flag read, no-op file and media
 * callbacks, a media spec factory, and setCardRadius, which syncs a card's rounded background with
 * its view settings and then sets the holder's padding.
 */
package app.parcel2

import androidx.cardview.widget.CardView
import app.card.CardViewHolder
import app.changepassword.ChangePasswordScreenState
import app.changepassword.NewPasswordChange
import app.changepassword.OldPasswordChange
import app.changepassword.OnMatchRepeatPassword
import app.changepassword.OnValidatePassword
import app.changepassword.PasswordViewEvent
import app.changepassword.RepeatNewPasswordChange
import app.changepassword.SaveFailed
import app.changepassword.SaveRejected
import app.changepassword.SaveStarted
import app.changepassword.SaveSucceeded
import app.changepassword.ShowErrorMessage
import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState
import app.drawable2.CardMath
import app.drawable2.RoundedCardDrawable
import app.genai2.GenAiEvent
import app.genai2.GenAiScreenState
import app.genai2.LoadingChange
import app.genai2.PromptChange
import app.io.FileOps
import app.io.FileRequest
import app.io.FileResult
import app.mediaapi.MediaHolder
import app.mediaapi.MediaListener
import app.mediaapi.MediaSpec
import app.mediaapi.MediaSpecImpl
import app.myvideos2.MyVideosScreenViewState
import app.myvideos2.ProjectFlowFactory
import app.pairs.Pair2
import com.google.android.gms.internal.measurement.a9_2
import com.google.android.gms.internal.measurement.b9_2
import com.google.android.gms.internal.measurement.c9_2
import com.lanrovo.jalvomex.R
import java.io.File

class ModeDispatcher(val mode: Int) : FlagProvider, CommandHandler, FileOps, MediaListener {

    // FlagProvider
    override val flag: Boolean
        get() {
            a9_2.r.g.g as b9_2
            return c9_2.a.b() as Boolean
        }

    // CommandHandler
    override fun handle(state: UiState): Any = when (this.mode) {
        2 -> state as ChangePasswordScreenState
        4 -> state as MyVideosScreenViewState
        else -> state as GenAiScreenState
    }

    /**
     * The casts follow the mode, so a state or event of another type throws ClassCastException.
     */
    override fun handleWith(state: UiState, event: MviEvent): Pair2<UiState, Any?> = when (this.mode) {
        2 -> loadMessage(state as ChangePasswordScreenState, event as PasswordViewEvent)
        4 -> loadDetails(state as MyVideosScreenViewState, event as ProjectFlowFactory)
        else -> loadDetails(state as GenAiScreenState, event as GenAiEvent)
    }

    private fun loadDetails(
        viewState: MyVideosScreenViewState,
        event: ProjectFlowFactory
    ): Pair2<MyVideosScreenViewState, Any> {
        return event.createFlow(viewState)
    }

    private fun loadDetails(
        viewState: GenAiScreenState,
        viewEvent: GenAiEvent
    ): Pair2<GenAiScreenState, Nothing?> = when (viewEvent) {
        is PromptChange -> {
            // A prompt change replaces prompt and style together, a loading change sets only
            // isLoading, and neither emits an effect.
            viewState.copy(prompt = viewEvent.prompt, style = viewEvent.style) to null
        }

        is LoadingChange -> {
            viewState.copy(isLoading = viewEvent.isLoading) to null
        }
    }

// FileOps
    override fun resolveFile(request: FileRequest): File? {
        // No file is ever resolved; callers always get null.
        return null
    }

    override fun apply(request: FileRequest, result: FileResult) {
        /* no op */
    }

// MediaListener
    override fun bind(holder: MediaHolder) {
        /* no op */
    }

    fun setCardRadius(holder: CardViewHolder, radius: Float) {
        val bg = holder.background as RoundedCardDrawable
        val cardView = holder.cardView as CardView
        val useCompatPadding = cardView.getUseCompatPadding()
        val preventCornerOverlap = cardView.getPreventCornerOverlap()
        // The background is reconfigured only when the radius or either padding flag differs from
        // what it already holds, so repeated calls with the same values skip the rect update and
        // the redraw.
        if (radius != bg.radius || bg.useCompatPadding != useCompatPadding || bg.preventCornerOverlap != preventCornerOverlap) {
            bg.radius = radius
            bg.useCompatPadding = useCompatPadding
            bg.preventCornerOverlap = preventCornerOverlap
            bg.updateRect(null)
            bg.invalidateSelf()
        }
        // Without compat padding, all four paddings are set to zero and no shadow-based padding is
        // computed.
        if (!cardView.getUseCompatPadding()) {
            holder.setPadding(0, 0, 0, 0)
            return
        }

        val bg2 = holder.background as RoundedCardDrawable
        // Padding is derived from the background's current radius and shadow size, which may just
        // have been updated above.
        val radius2: Float = bg2.radius
        val elevation: Float = bg2.shadowSize
        // Each padding is rounded up, so a calculated horizontal padding of 4.2 becomes 5, never
        // 4. The horizontal value is applied to left and right, and the vertical value to top and
        // bottom.
        val xPadding = Math.ceil(
            CardMath.calculateHorizontalPadding(
                radius2,
                elevation,
                cardView.getPreventCornerOverlap()
            ).toDouble()
        ).toInt()
        val yPadding = Math.ceil(
            CardMath.calculateVerticalPadding(
                radius2,
                elevation,
                cardView.getPreventCornerOverlap()
            ).toDouble()
        ).toInt()
        holder.setPadding(xPadding, yPadding, xPadding, yPadding)
    }

    override fun create(width: Int, height: Int): MediaSpec {
        // Width and height are ignored; each call returns a new MediaSpecImpl.
        return MediaSpecImpl()
    }

    override fun reset() {
        /* no op */
    }

    companion object {
        @JvmField
        val INSTANCE = ModeDispatcher(0)
    }
}
