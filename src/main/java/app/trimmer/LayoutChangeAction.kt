/*
 * A one-shot layout-change listener that runs one of four actions chosen by kind. Each action
 * first removes the listener from the view, so it acts on a single layout pass only. Kinds 0 and 2
 * hand a WelraTroGenerationState, built from the crop params and area, to e1_2.h(fragment).a for
 * the trimmer and intro trimmer fragments. Kind 1 binds a track view in NewMusicFragment. Any
 * other kind renders a TextView into a bitmap for an image overlay item, stores the result in the
 * resource provider, and opens the provider's latch.
 */
package app.trimmer

import android.view.View
import android.widget.TextView
import androidx.lifecycle.e1_2
import app.music.TrackType
import app.timeline.ImageOverlayTimelineItem
import app.timeline.TimelineResourceProvider
import app.util5.AppHelpers
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCropParams
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import kotlin.jvm.internal.e0_2

class LayoutChangeAction(
    val target: Any,
    val data: Any,
    val extra: Any,
    val kind: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (kind) {
            0 -> {
                // The listener is removed before anything else runs, because otherwise every later
                // layout pass would launch the state again.
                view.removeOnLayoutChangeListener(this)
                val t = target as VideoTrimmerFragment
                e1_2.h(t).a(WelraTroGenerationState(t, data as VideoCropParams, extra as Area, null, 0))
            }
            1 -> {
                view.removeOnLayoutChangeListener(this)
                val t = target as NewMusicFragment
                // The track type is read from the tag on extra's view, so that tag must hold a
                // TrackType or the cast throws.
                NewMusicFragment.bindTrackView(t, (data as e0_2).g as View, (extra as View).tag as TrackType)
            }
            2 -> {
                view.removeOnLayoutChangeListener(this)
                val t = target as IntroVideoTrimmerFragment
                // This is the same launch as kind 0, except the target is the intro trimmer and
                // the last argument is 5 instead of 0.
                e1_2.h(t).a(WelraTroGenerationState(t, data as VideoCropParams, extra as Area, null, 5))
            }
            else -> {
                view.removeOnLayoutChangeListener(this)
                // The text view is drawn from inside a layout callback, so its size is already set
                // when it is rendered.
                val b0 = AppHelpers.drawToBitmap2(target as TextView)
                val g0 = data as ImageOverlayTimelineItem
                val branch = g0.id
                val bitmap = com.google.android.gms.internal.play_billing.j_2.g(branch, b0).a
                val p2 = extra as TimelineResourceProvider
                val bm = p2.bitmapMap
                // The bitmap is cached under the item id and saved under the same id, which ties
                // the map entry to the saved file.
                bm.put(branch, bitmap)
                g0.uri = TimelineResourceProvider.saveEmojiWebp(p2, bitmap, branch)
                g0.bitmap = bitmap
                g0.thumbnail = com.bumptech.glide.f_2.J(bitmap)
                // The latch opens last, after the uri, bitmap and thumbnail are set, so anything
                // waiting on it sees a complete item.
                p2.readyLatch.open()
            }
        }
    }
}
