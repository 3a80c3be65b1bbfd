/*
 * Builds a FragmentPreviewBinding from an inflated root view by finding each required child by id,
 * including two nested groups that are each bound into an AdjustItemBinding. The lookups run top
 * to bottom and stop at the first miss, which is reported as a NullPointerException naming that
 * id's resource. Some children, such as both guidelines and several LinearLayouts, are looked up
 * only to prove they exist and are not kept. Views expected to be ConstraintLayout or LinearLayout
 * are cast directly, so a view of another type fails with ClassCastException instead.
 */
package app.editor.state

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.bindings.AdjustItemBinding
import app.bindings.ContentPanel
import com.google.android.material.button.MaterialButton
import com.lanrovo.design.databinding.FragmentPreviewBinding
import com.lanrovo.jalvomex.R

object PreviewBinder : (View) -> FragmentPreviewBinding {

    // Each required child is looked up in order; the first missing one fails with its resource name.
    override fun invoke(rootView: View): FragmentPreviewBinding {
        // id is updated before each lookup, so when the block returns null it still holds the id
        // that was missing.
        var id = R.id.addWatermark
        val binding = run bind@{
            val addWatermark = ViewBindings.findChildViewById<MaterialButton>(rootView, id) ?: return@bind null
            id = R.id.addWatermarkLayout
            val addWatermarkLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@bind null
            id = R.id.backdrop
            val backdrop = ViewBindings.findChildViewById<View>(rootView, id) ?: return@bind null
            id = R.id.bottomGuideline
            // Checked for presence only; the guideline is not part of the binding.
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: return@bind null
            id = R.id.exportLayout
            val exportLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@bind null
            id = R.id.loader
            val loader = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@bind null
            id = R.id.missingMusicLayout
            val missingMusicView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@bind null

            // musicId tracks the nested lookups separately, so a miss inside the missing-music
            // group names the nested id rather than missingMusicLayout.
            var musicId = R.id.apply
            val missingMusicLayout = run music@{
                val applyButton = ViewBindings.findChildViewById<Button>(missingMusicView, musicId) ?: return@music null
                musicId = R.id.chooseMusic
                val chooseMusic = ViewBindings.findChildViewById<FrameLayout>(missingMusicView, musicId) ?: return@music null
                // The group's own root is reused as the ConstraintLayout; this cast does not go
                // through the null check.
                val musicRoot = missingMusicView as ConstraintLayout
                musicId = R.id.musicSeekBar
                val musicSeekBar = ViewBindings.findChildViewById<SeekBar>(missingMusicView, musicId) ?: return@music null
                musicId = R.id.musicSeekBarParent
                ViewBindings.findChildViewById<LinearLayout>(missingMusicView, musicId) ?: return@music null
                musicId = R.id.playMusicParent
                ViewBindings.findChildViewById<LinearLayout>(missingMusicView, musicId) ?: return@music null
                musicId = R.id.playPauseBtn
                val playPauseBtn = ViewBindings.findChildViewById<ImageButton>(missingMusicView, musicId) ?: return@music null
                musicId = R.id.skip
                val skip = ViewBindings.findChildViewById<Button>(missingMusicView, musicId) ?: return@music null
                musicId = R.id.textLayout
                ViewBindings.findChildViewById<LinearLayout>(missingMusicView, musicId) ?: return@music null
                // The binding keeps six views; the seek bar parent, play parent and text layout
                // are only verified.
                AdjustItemBinding(applyButton, chooseMusic, musicRoot, musicSeekBar, playPauseBtn, skip)
            } ?: throw NullPointerException(
                "Missing required view with ID: " + missingMusicView.resources.getResourceName(musicId)
            )

            id = R.id.previewPremiumLayout
            val premiumView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@bind null

            // This follows the music group's pattern: premiumId names whichever premium child is
            // missing, and the throw leaves the whole bind at once.
            var premiumId = R.id.imageViewPremium
            val previewPremiumLayout = run premium@{
                ViewBindings.findChildViewById<ImageView>(premiumView, premiumId) ?: return@premium null
                premiumId = R.id.orDividerLayout
                val orDividerView = ViewBindings.findChildViewById<View>(premiumView, premiumId) ?: return@premium null
                // The divider is cast to LinearLayout and wrapped in ContentPanel before being
                // stored.
                val orDivider = ContentPanel(orDividerView as LinearLayout)
                val premiumRoot = premiumView as ConstraintLayout
                premiumId = R.id.replaceScene
                val replaceScene = ViewBindings.findChildViewById<MaterialButton>(premiumView, premiumId) ?: return@premium null
                premiumId = R.id.skipPremium
                val skipPremium = ViewBindings.findChildViewById<MaterialButton>(premiumView, premiumId) ?: return@premium null
                premiumId = R.id.upgradeNow
                val upgradeNow = ViewBindings.findChildViewById<Button>(premiumView, premiumId) ?: return@premium null
                // premiumRoot fills both the first and third slots; imageViewPremium is only
                // verified.
                AdjustItemBinding(premiumRoot, orDivider, premiumRoot, replaceScene, skipPremium, upgradeNow)
            } ?: throw NullPointerException(
                "Missing required view with ID: " + premiumView.resources.getResourceName(premiumId)
            )

            id = R.id.proceedAnyway
            val proceedAnyway = ViewBindings.findChildViewById<MaterialButton>(rootView, id) ?: return@bind null
            id = R.id.screenList
            val screenList = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@bind null
            id = R.id.subtitle
            val subtitle = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@bind null
            id = R.id.thirdGuideline
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: return@bind null
            id = R.id.title
            val title = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@bind null
            id = R.id.watermarkText
            val watermarkText = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@bind null
            // The root must be a ConstraintLayout; thirdGuideline and bottomGuideline are left out
            // of the binding.
            FragmentPreviewBinding(
                rootView as ConstraintLayout,
                addWatermark,
                addWatermarkLayout,
                backdrop,
                exportLayout,
                loader,
                missingMusicLayout,
                previewPremiumLayout,
                proceedAnyway,
                screenList,
                subtitle,
                title,
                watermarkText
            )
        }
        // A null from any top-level lookup lands here, and id still holds the id that failed.
        return binding ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
    }
}
