/*
 * Runs once on a view's first layout change, then detaches itself, with `type` choosing one of
 * four actions and how p1 to p3 are cast. Types 0 and 2 give a trimmer fragment its crop
 * parameters and area. Type 1 turns a laid-out TextView into an overlay bitmap and publishes it.
 * Every other value refreshes a music track's play state.
 */
package app.task

import android.view.View
import android.widget.TextView

import androidx.lifecycle.d1_2

import app.imaging.ComposeUiUtils
import app.imaging.ImageUtils
import app.timeline.DecoderManager
import app.timeline.ImageOverlayTimelineItem

import com.bumptech.glide.e_2
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCropParams
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment

import kotlin.jvm.internal.Ref

// Runs once after the first layout pass; `type` selects the action.
class LayoutChangeListener(val p1: Any?, val p2: Any?, val p3: Any?, val type: Int) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        leftWas: Int,
        topWas: Int,
        rightWas: Int,
        bottomWas: Int
    ) {
        // Each branch removes this listener before doing its work, so later layout passes of the
        // same view never repeat the action.
        when (type) {
            0 -> {
                view.removeOnLayoutChangeListener(this)
                val fragment = p1 as IntroVideoTrimmerFragment
                val cropParams = p2 as VideoCropParams
                val area = p3 as Area
                d1_2.h(fragment).a { fragment.restoreCrop(cropParams, area) }
            }
            1 -> {
                view.removeOnLayoutChangeListener(this)

                // The bitmap is read from the TextView only now, after it has been laid out. The
                // copy made next is keyed by the overlay item's id.
                val bitmap = e_2.i(p1 as TextView)
                val item = p2 as ImageOverlayTimelineItem
                val id = item.id
                val newFhBitmap = ComposeUiUtils.createBitmapCopy(id, bitmap).bitmap
                val di = p3 as DecoderManager
                di.bitmapsById.put(id, newFhBitmap)
                item.uri = DecoderManager.saveThumbnail(di, newFhBitmap, id)
                item.bitmap = newFhBitmap
                item.thumbnail = ImageUtils.flipVertically(newFhBitmap)

                // Opened last, after the map entry and the item's uri, bitmap and thumbnail have
                // all been written.
                di.ready.open()
            }
            2 -> {
                view.removeOnLayoutChangeListener(this)
                val fragment = p1 as VideoTrimmerFragment
                val cropParams = p2 as VideoCropParams
                val area = p3 as Area
                d1_2.h(fragment).a { fragment.restoreCrop(cropParams, area) }
            }
            else -> {
                view.removeOnLayoutChangeListener(this)
                val fragment = p1 as NewMusicFragment
                // p2 is a Ref.ObjectRef, so the track view is read from its element when the
                // layout happens, not when the listener was built.
                val trackView = (p2 as Ref.ObjectRef<*>).element as View
                val tag = (p3 as View).tag
                fragment.updatePlayState(trackView, tag as NewMusicFragment.TrackType)
            }
        }
    }
}
