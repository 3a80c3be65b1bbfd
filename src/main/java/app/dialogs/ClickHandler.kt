/*
 * Handles two unrelated button clicks, chosen by kind, through six untyped constructor slots whose
 * meaning depends on that kind. Kind 0 submits the app rating dialog. It sends a top rating to the
 * store and any lower rating to a feedback dialog. It then dismisses the rating dialog, saves the
 * rating into the stored review request and logs it. Any other kind applies a music volume slider
 * value through the fragment's undo/redo view model, then detaches the slider listener and closes
 * the dialog.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import com.google.android.material.slider.Slider
import com.lanrovo.videocore.review.AppReviewRequest
import com.lanrovo.videoeditor.data.models.projectdatamodel.Volume
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.jalvomex.R
import app.music.MusicVolumeType
import app.editor.screens.VolumeChange
import app.ui.slider.ValueSliderBinding
import app.review.AppReviewManager
import app.analytics.AnalyticsTracker
import app.projects2.AppUtils
import kotlin.math.roundToInt

// click listeners for the app rating dialog and the music volume slider
internal class ClickHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val kind: Int
) : View.OnClickListener {
    /**
     * The unchecked cast is on second, which kind 0 treats as an (Int) -> Any? callback.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(p0: View?) {
        when (kind) {
            // The bare casts only smart-cast the slots, and a caller passing other types fails
            // here with ClassCastException; DialogFactory.showAppRateDialog passes them in this
            // order.
            0 -> {
                (first as RatingBar)
                (third as Context)
                (fourth as Dialog)
                (fifth as AppReviewManager)
                (sixth as AnalyticsTracker)
                // roundToInt rounds half up, so 4.5 stars counts as 5 and 4.4 counts as 4.
                val rating = first.rating.roundToInt()
                if (rating == 5) {
                    val uri = Uri.parse("market://details?id=com.example.jalvomex")
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    // These flags keep the store page out of the back stack and open it as a
                    // separate document task.
                    goToMarket.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    )
                    (second as (Int) -> Any?).invoke(rating)
                    // The callback runs before the store is launched.
                    third.startActivity(goToMarket)
                } else {
                    val summary = third.getString(R.string.review_feedback_detail)
                    // The feedback dialog is a separate dialog, so dismissing the rating dialog
                    // below leaves it open; its button runs ValueProvider kind 0.
                    DialogFactory.createGenericDialog(
                        third,
                        third.getString(R.string.review_feedback),
                        summary,
                        R.string.review_feedback_send,
                        onButtonClick = ValueProvider(third, 0)
                    )
                }
                fourth.dismiss()
                // Only count and timestamp carry over from the latest request, with the new rating
                // added; when there is no latest request, request is null.
                val request = (fifth.latestRequest()?.let {
                    AppReviewRequest(
                        it.count,
                        it.timestamp,
                        rating
                    )
                })
                // commit writes synchronously, so the request is stored before the event is
                // logged.
                fifth.appReviewPrefs.edit()
                    .putString("appReviewManager_latestRequest", fifth.serializer.adapter().toJson(request)).commit()
                sixth.logEvent("app_rating_submit", AppUtils.paramsOf(Pair("rating", rating)))
            }
            else -> {
                (first as ValueSliderBinding)
                (second as MusicVolumeType)
                (third as NewMusicFragment)
                (fourth as Volume)
                (fifth as Slider.OnChangeListener)
                (sixth as Dialog)
                val slider = first.valueSlider
                // For example, a slider at 37.6 gives 38.
                val newVolume = slider.value.roundToInt()
                // Only the edited end changes: START with an end of 80 dispatches VolumeChange(38,
                // 80), while END keeps the current start and replaces the end.
                when (second) {
                    MusicVolumeType.START -> third.undoRedoViewModel().dispatchAction(
                        VolumeChange(
                            newVolume,
                            fourth.end
                        )
                    )
                    MusicVolumeType.END -> third.undoRedoViewModel().dispatchAction(
                        VolumeChange(
                            fourth.start,
                            newVolume
                        )
                    )
                }
                // Detaching fifth stops it from receiving this slider's changes once the dialog is
                // gone.
                slider.removeOnChangeListener(fifth)
                sixth.dismiss()
            }
        }
    }
}
