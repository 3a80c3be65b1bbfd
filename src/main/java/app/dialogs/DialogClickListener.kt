/*
 * Handles the clicks of two unrelated dialogs and picks the behaviour from kind: 0 submits an app
 * rating, and any other value applies a volume slider. The six untyped slots are cast in onClick
 * to the types each branch expects, so callers must pass them in exactly that order or the click
 * fails with a ClassCastException. The rating branch sends a five-star rating to the store listing
 * and any other rating to a feedback dialog. It then saves the rating on the latest review request
 * and tracks it. The slider branch sends a volume change to the music fragment's view model and
 * closes the sheet.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import androidx.core.os.bundleOf
import app.mivovia.ui.ContextFactory
import app.binding.SliderPanelBinding
import app.editor.widgets.SliderChangeListener
import app.editor4.VolumeChangeAction
import app.music2.SoundCategory
import app.paywall.analytics.AnalyticsTracker
import app.review.AppReviewManager
import insets.BottomSheetDialog
import com.google.android.material.slider.Slider
import com.lanrovo.videocore.review.AppReviewRequest
import com.lanrovo.videoeditor.data.models.projectdatamodel.Volume
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.jalvomex.R
import kotlin.math.roundToInt

class DialogClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val ratingBar = first as RatingBar
                val onRated = second as (Int) -> Unit
                val ctx = third as Context
                val dialog = fourth as Dialog
                val reviewManager = fifth as AppReviewManager
                val reporter = sixth as AnalyticsTracker
                // Fractional stars round half up, so 4.5 becomes 5 and takes the store path, while
                // 4.4 becomes 4 and gets the feedback dialog.
                val rating = ratingBar.rating.roundToInt()
                if (rating == 5) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lanrovo.jalvomex"))
                    // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT
                    // with MULTIPLE_TASK opens it in a task of its own.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    onRated(rating)
                    ctx.startActivity(intent)
                } else {
                    val feedback = ctx.getString(R.string.review_feedback_detail)
                    // The ContextFactory is passed as onNegative, and showGenericDialog runs
                    // onNegative when its positive (send) button is tapped.
                    Dialogs.showGenericDialog(
                        context = ctx, popupText = ctx.getString(R.string.review_feedback),
                        message = feedback, positiveTextRes = R.string.review_feedback_send,
                        onNegative = ContextFactory(ctx, 7)
                    )
                }
                dialog.dismiss()
                // The latest stored request is copied with the new rating; when there is none the
                // value stays null and is still written below.
                val lastReviewRequest = reviewManager.getLatestRequest()?.let {
                    AppReviewRequest(it.appVersionCode, it.requestDateTimeStamp, rating)
                }
                val preferences = reviewManager.appReviewPrefs
                val editor = preferences.edit()
                editor.putString(
                    "appReviewManager_latestRequest",
                    reviewManager.requestAdapter.adapter().toJson(lastReviewRequest)
                )
                // commit writes synchronously, so the rating is stored before the analytics event
                // is sent.
                editor.commit()
                reporter.trackAction("app_rating_submit", bundleOf("rating" to rating))
            }
            else -> {
                val inputBinding = first as SliderPanelBinding
                val soundCategory = second as SoundCategory
                val musFragment = third as NewMusicFragment
                val musicData = fourth as Volume
                val callback = fifth as SliderChangeListener
                val dialog = sixth as BottomSheetDialog
                val slider: Slider = inputBinding.inputSlider
                // The slider value is rounded to a whole volume, e.g. 72.6 becomes 73.
                val changeValue = slider.value.roundToInt()
                // VolumeChangeAction takes the music volume first and the voice-over volume
                // second; each branch replaces one of them and keeps the other from musicData.
                when (soundCategory) {
                    SoundCategory.MUSIC -> {
                        val viewModel = musFragment.viewModel
                        val voiceOverVolume = musicData.voiceOver
                        viewModel.dispatchAction(VolumeChangeAction(changeValue, voiceOverVolume))
                    }
                    SoundCategory.VOICE_OVER -> {
                        val viewModel = musFragment.viewModel
                        val musicVolume = musicData.music
                        viewModel.dispatchAction(VolumeChangeAction(musicVolume, changeValue))
                    }
                }
                // The change listener is detached before dismissing, so later slider events no
                // longer reach the callback once the sheet is closed.
                slider.removeOnChangeListener(callback)
                dialog.dismiss()
            }
        }
    }
}
