/*
 * A RecyclerView list adapter that shows Screen rows and diffs them with ItemDiffCallback(15).
 * onCreateViewHolder inflates list_row_select_scenes and collects its child views into an
 * AdjustItemBinding, throwing when a required view is missing. onBindViewHolder fills the title,
 * duration label, thumbnail, selection border and premium badge from the item at the given
 * position. Each holder receives the adapter itself together with its binding.
 */
package welredor

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.AdjustItemBinding
import coil.load
import com.google.android.material.card.MaterialCardView
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.jalvomex.R
import app.tasks2.ItemDiffCallback
import v4.ViewInflater

/**
 * The two callbacks are public properties and are not invoked inside this class.
 */
class SelectScenesAdapter(
    val onSceneClick: (Screen) -> Unit,
    val onPreviewClick: (Screen) -> Unit,
) : ListAdapter<Screen, RecyclerView.ViewHolder>(ItemDiffCallback(15)) {

    companion object {
        @JvmStatic
        fun loadThumbnail(binding: AdjustItemBinding, uri: Uri) {
            binding.scenesThumb.load(uri)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = ViewInflater.inflate(parent, R.layout.list_row_select_scenes, parent, false)
        // This uses the same missingId pattern as the binding function: the id is set before each
        // lookup, so the final throw names the first missing view.
        var missingId = R.id.cardContent
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cardContent) != null) {
            missingId = R.id.premiumBadge
            val premiumBadge = ViewBindings.findChildViewById<ImageView>(view, R.id.premiumBadge)
            if (premiumBadge != null) {
                missingId = R.id.sceneMinDuration
                val sceneMinDuration = ViewBindings.findChildViewById<TextView>(view, R.id.sceneMinDuration)
                if (sceneMinDuration != null) {
                    missingId = R.id.sceneSelectBorder
                    val sceneSelectBorder = ViewBindings.findChildViewById<FrameLayout>(view, R.id.sceneSelectBorder)
                    if (sceneSelectBorder != null) {
                        missingId = R.id.scenesThumb
                        val scenesThumb = ViewBindings.findChildViewById<ImageView>(view, R.id.scenesThumb)
                        if (scenesThumb != null) {
                            missingId = R.id.scenesThumbContainer
                            // The thumbnail container is only checked for presence and is not
                            // stored in the binding.
                            if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.scenesThumbContainer) != null) {
                                missingId = R.id.scenesTitle
                                val sceneTitle = ViewBindings.findChildViewById<TextView>(view, R.id.scenesTitle)
                                if (sceneTitle != null) {
                                    // The row root must be a FrameLayout, or this cast throws
                                    // ClassCastException.
                                    val binding = AdjustItemBinding(
                                        view as FrameLayout, premiumBadge, sceneMinDuration,
                                        sceneSelectBorder, scenesThumb, sceneTitle
                                    )
                                    return ScreenItemHolder(this, binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when one of the nested lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created by this adapter is a ScreenItemHolder, so this cast holds for all
        // rows.
        holder as ScreenItemHolder
        val screen = getItem(position)
        with(holder.binding) {
            sceneTitle.text = screen.title
            // A positive maxDuration shows a range: duration 5.7 with maxDuration 15 gives "5-15",
            // since toInt truncates. Otherwise a positive duration is shown alone, and anything
            // else shows ∞. A missing maxDuration or duration counts as zero.
            sceneMinDuration.text =
                if ((screen.maxDuration ?: 0) > 0) "${screen.duration?.toInt() ?: 0}-${screen.maxDuration}"
                else if ((screen.duration ?: 0.0) > 0) screen.duration?.toInt().toString()
                else "\u221e"

            // Each bind issues a new Coil request into the recycled ImageView, so the row shows
            // this item's image and not the image of the item it showed before.
            scenesThumb.load(screen.gifThumbnailPath)

            sceneSelectBorder.run {
                // INVISIBLE keeps the border's layout space, so the row does not shift when the
                // selection changes.
                visibility =
                    if (getItem(position).isSelected)
                        View.VISIBLE else View.INVISIBLE
            }

            // GONE removes the badge from the layout entirely when the screen is not premium.
            premiumBadge.run { visibility = if (screen.isPremium) View.VISIBLE else View.GONE }
        }
    }
}
