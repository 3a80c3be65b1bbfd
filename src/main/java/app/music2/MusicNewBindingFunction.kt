/*
 * Builds the music screen's view binding from an inflated root. invoke looks up each required
 * child by id and throws NullPointerException naming the first one missing, then passes the found
 * views to the FragmentMusicNewBinding constructor. The lookups run in a fixed order and stop at
 * the first failure. Some views are only checked for presence and never stored, so the layout must
 * still contain them. The root itself must be a FrameLayout.
 */
package app.music2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.lanrovo.videoeditor.ui.databinding.FragmentMusicNewBinding
import com.lanrovo.videoeditor.ui.music.MusicScrollView
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView

/**
 * As a (View) -> FragmentMusicNewBinding function, the object can be passed wherever such a
 * function is expected. It holds no state, so one instance serves every call.
 */
object MusicNewBindingFunction : (View) -> FragmentMusicNewBinding {

    /**
     * view must be the inflated root: findChildViewById searches only its descendants, so an id
     * set on the root itself would not be found.
     */
    override fun invoke(view: View): FragmentMusicNewBinding {
        // Each lookup keeps its id in a local so the exception message can name it through
        // getResourceName, whose text has the form package:type/entry.
        val id = R.id.aaa
        val aaa = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Order decides which view is reported. If both actionCut and zoomOut were missing, only
        // actionCut would be named, because this lookup throws before zoomOut is ever tried.
        val id1 = R.id.actionCut
        val actionCut = ViewBindings.findChildViewById<ImageView>(view, id1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id1))
        val id2 = R.id.actionDelete
        val actionDelete = ViewBindings.findChildViewById<ImageView>(view, id2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id2))
        val id3 = R.id.actionReplace
        val actionReplace = ViewBindings.findChildViewById<ImageView>(view, id3)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id3))
        val id4 = R.id.bottom
        val bottom = ViewBindings.findChildViewById<View>(view, id4)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id4))
        val id5 = R.id.bottomGuideline
        // This is a presence-only check: the result is dropped, but a missing bottomGuideline
        // still fails the whole bind. The same holds for content, loader, musicSoundEffectText,
        // musicTopBar, scrollContainer and voiceoverLayout.
        ViewBindings.findChildViewById<Guideline>(view, id5)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id5))
        val id6 = R.id.content
        ViewBindings.findChildViewById<ConstraintLayout>(view, id6)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id6))
        val id7 = R.id.dividerBottom
        val dividerBottom = ViewBindings.findChildViewById<View>(view, id7)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id7))
        val id8 = R.id.dividerTop
        val dividerTop = ViewBindings.findChildViewById<View>(view, id8)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id8))
        val id9 = R.id.left
        val left = ViewBindings.findChildViewById<View>(view, id9)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id9))
        val id10 = R.id.loader
        ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, id10)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id10))
        val id11 = R.id.loaderView
        val loaderView = ViewBindings.findChildViewById<FrameLayout>(view, id11)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id11))
        val id12 = R.id.musicDeleteBtn
        val musicDeleteBtn = ViewBindings.findChildViewById<ImageButton>(view, id12)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id12))
        // The cast comes after the lookups above, so a missing view among them is reported before
        // a non-FrameLayout root would throw ClassCastException.
        val root = view as FrameLayout
        val id13 = R.id.musicSoundEffect
        val musicSoundEffect = ViewBindings.findChildViewById<LinearLayout>(view, id13)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id13))
        val id14 = R.id.musicSoundEffectIcon
        val musicSoundEffectIcon = ViewBindings.findChildViewById<ImageView>(view, id14)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id14))
        val id15 = R.id.musicSoundEffectText
        ViewBindings.findChildViewById<TextView>(view, id15)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id15))
        val id16 = R.id.musicTopBar
        ViewBindings.findChildViewById<RelativeLayout>(view, id16)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id16))
        val id17 = R.id.musicTrack
        val musicTrack = ViewBindings.findChildViewById<LinearLayout>(view, id17)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id17))
        val id18 = R.id.musicVolumeAndDelete
        val musicVolumeAndDelete = ViewBindings.findChildViewById<LinearLayout>(view, id18)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id18))
        val id19 = R.id.musicVolumeValue
        val musicVolumeValue = ViewBindings.findChildViewById<TextView>(view, id19)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id19))
        val id20 = R.id.pauseButton
        val pauseButton = ViewBindings.findChildViewById<ImageView>(view, id20)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id20))
        val id21 = R.id.playButton
        val playButton = ViewBindings.findChildViewById<ImageView>(view, id21)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id21))
        val id22 = R.id.position
        val position = ViewBindings.findChildViewById<TextView>(view, id22)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id22))
        val id23 = R.id.right
        val right = ViewBindings.findChildViewById<View>(view, id23)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id23))
        val id24 = R.id.scrollContainer
        ViewBindings.findChildViewById<LinearLayout>(view, id24)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id24))
        val id25 = R.id.scrollView
        // scrollView is requested as a MusicScrollView and passed to the binding under that type.
        val scrollView = ViewBindings.findChildViewById<MusicScrollView>(view, id25)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id25))
        val id26 = R.id.toolsLayout
        val toolsLayout = ViewBindings.findChildViewById<LinearLayout>(view, id26)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id26))
        val id27 = R.id.top
        val top = ViewBindings.findChildViewById<View>(view, id27)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id27))
        val id28 = R.id.voiceTrack
        val voiceTrack = ViewBindings.findChildViewById<LinearLayout>(view, id28)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id28))
        val id29 = R.id.voiceoverDeleteBtn
        val voiceoverDeleteBtn = ViewBindings.findChildViewById<ImageButton>(view, id29)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id29))
        val id30 = R.id.voiceoverLayout
        // This is the last presence-only check; every lookup after it feeds the binding.
        ViewBindings.findChildViewById<RelativeLayout>(view, id30)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id30))
        val id31 = R.id.voiceoverVolumeAndDelete
        val voiceoverVolumeAndDelete = ViewBindings.findChildViewById<LinearLayout>(view, id31)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id31))
        val id32 = R.id.voiceoverVolumeValue
        val voiceoverVolumeValue = ViewBindings.findChildViewById<TextView>(view, id32)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id32))
        val id33 = R.id.zoomIn
        val zoomIn = ViewBindings.findChildViewById<ImageButton>(view, id33)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id33))
        val id34 = R.id.zoomOut
        // zoomOut is the last lookup, so reaching the return means every listed view was found.
        val zoomOut = ViewBindings.findChildViewById<ImageButton>(view, id34)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id34))
        // Arguments are positional, so their order must match FragmentMusicNewBinding's
        // constructor exactly. root fills both the first slot and the twelfth.
        return FragmentMusicNewBinding(
            root,
            aaa,
            actionCut,
            actionDelete,
            actionReplace,
            bottom,
            dividerBottom,
            dividerTop,
            left,
            loaderView,
            musicDeleteBtn,
            root,
            musicSoundEffect,
            musicSoundEffectIcon,
            musicTrack,
            musicVolumeAndDelete,
            musicVolumeValue,
            pauseButton,
            playButton,
            position,
            right,
            scrollView,
            toolsLayout,
            top,
            voiceTrack,
            voiceoverDeleteBtn,
            voiceoverVolumeAndDelete,
            voiceoverVolumeValue,
            zoomIn,
            zoomOut,
        )
    }
}
