/*
 * A ListAdapter that shows ThemeTransTextModel items as rows, each with either a video preview or
 * an image preview. onCreateViewHolder inflates list_row_theme, checks that eight child views
 * exist, and wraps six of them with the root in an AdjustItemBinding. The ThemeViewHolder then
 * builds its player controller from this adapter's mediaFactory and weak fragment reference.
 * Binding picks the video or image view from the url's extension and hides the overlay. The o hook
 * resumes the holder's controller, and p and q stop its player and destroy the controller. Every
 * holder passed in is cast to ThemeViewHolder.
 */
package app.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.AdjustItemBinding
import coil.load
import com.google.android.material.card.MaterialCardView
import com.lanrovo.videoeditor.data.models.stylemodel.ThemeTransTextModel
import com.lanrovo.videoeditor.ui.style.StyleChildFragment
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import app.tasks2.ItemDiffCallback
import logging.Logger2
import player.cache.VideoCacheFactory
import java.lang.ref.WeakReference

class ThemeAdapter(
    fragment: StyleChildFragment,
    val mediaFactory: VideoCacheFactory,
    ): ListAdapter<ThemeTransTextModel, RecyclerView.ViewHolder>(ItemDiffCallback(3)) {

    /**
     * Held weakly so the adapter does not keep the fragment alive; each holder's controller
     * receives this same reference.
     */
    val fragment = WeakReference(fragment)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindTheme(holder as ThemeViewHolder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val themeViewHolder = holder as ThemeViewHolder

        // A non-empty payload is handled as a partial update that only hides the overlay, so the
        // video or image is not loaded again.
        when {
            payloads.isNotEmpty() -> {
                val b = themeViewHolder.binding
                b.overlay.visibility = View.GONE
            }
            else -> {
                bindTheme(themeViewHolder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_row_theme, parent, false);
        // The root of list_row_theme must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        val layout = view as ConstraintLayout

        // id follows each lookup so the exception names the first missing view; checkmark,
        // videoLayout and videoThemeProgressBar are required to exist but are not stored in the
        // binding.
        var id = R.id.checkmark
        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
            id = R.id.overlay
            val overlay = ViewBindings.findChildViewById<View>(view, id)
            if (overlay != null) {
                id = R.id.selectedBorder
                val selectedBorder = ViewBindings.findChildViewById<View>(view, id)
                if (selectedBorder != null) {
                    id = R.id.styleImageView
                    val styleImageView = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (styleImageView != null) {
                        id = R.id.themeVideoView
                        val themeVideoView = ViewBindings.findChildViewById<PlayerView>(view, id)
                        if (themeVideoView != null) {
                            id = R.id.videoCover
                            val videoCover = ViewBindings.findChildViewById<FrameLayout>(view, id)
                            if (videoCover != null) {
                                id = R.id.videoLayout
                                if (ViewBindings.findChildViewById<MaterialCardView>(view, id) != null) {
                                    id = R.id.videoThemeProgressBar
                                    if (ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, id) != null) {
                                        val binding = AdjustItemBinding(
                                            layout,
                                            overlay,
                                            selectedBorder,
                                            styleImageView,
                                            themeVideoView,
                                            videoCover
                                        )

                                        // Passing the adapter lets the holder create its player
                                        // controller from mediaFactory and the weak fragment
                                        // reference.
                                        return ThemeViewHolder(this, binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }


    override fun o(holder: RecyclerView.ViewHolder) {
        (holder as ThemeViewHolder).apply {
            Logger2.log("ATTACHING")
            // Restarts playback for a holder that is shown again; p and q undo this by stopping
            // and destroying the controller.
            playerController.resume()
        }

    }

    override fun p(holder: RecyclerView.ViewHolder) {
        (holder as ThemeViewHolder).apply {
            Logger2.log("DETACHING")
            // The player may be null, in which case only onDestroy runs.
            playerController.player?.stop()
            playerController.onDestroy()
        }

    }

    override fun q(holder: RecyclerView.ViewHolder) {
        (holder as ThemeViewHolder).apply {
            Logger2.log("RECYCLING")
            // Same teardown as p, so a holder's controller is released both on this hook and on p.
            playerController.player?.stop()
            playerController.onDestroy()
        }
    }


    /**
     * Used for full binds, both from the two-argument onBindViewHolder and from the payload
     * variant when no payload is given.
     */
    fun bindTheme(holder: ThemeViewHolder, position: Int) {
        val binding = holder.binding
        val context = holder.itemView.context;

        // getItem reads the list submitted most recently; position must lie inside it.
        val currentStyle = getItem(position)

        Logger2.log("BINDING")
        val url = currentStyle.url
        // The extension is the text after the last dot, without any query or fragment and in lower
        // case, so "a/b.MP4?v=2" gives "mp4". With no dot, the whole path is used.
        val path = url.substringBefore('?').substringBefore('#')
        val ext = path.substring(path.lastIndexOf(".") + 1).lowercase()

        // Any other extension leaves both views' visibility unchanged.
        if (ext == "mp4") {
            binding.playerView.visibility = View.VISIBLE
            binding.styleImageView.visibility = View.GONE

            // The holder's controller loads the video from this url.
            holder.playerController.prepare(url, 0.0f)
        } else if (ext == "gif") {
            binding.playerView.visibility = View.GONE
            binding.styleImageView.visibility = View.VISIBLE
            // Coil loads the url into the image view, where a gif shows as an image.
            binding.styleImageView.load(url)
        }

        // The overlay is hidden after every full bind, the same result the payload path gives.
        binding.overlay.visibility = View.GONE
    }

}
