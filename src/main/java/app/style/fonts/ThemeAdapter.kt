/*
 * Shows theme previews in a list adapter. Each row shows its preview either as a video or as an
 * image from the app's image loader, and the choice comes from the preview URL's extension.
 * onCreateViewHolder inflates list_row_theme, requires eight child ids to be present, and wraps
 * the root and some of those views in a DialogVideoUrlBinding held by a ThemeViewHolder. Each
 * holder owns a VideoPreviewController. It is started when the row attaches to the window, and
 * stopped and destroyed when the row detaches or is recycled. A full bind runs bindTheme, while
 * any payload bind only hides cancelButton.
 */
package app.style.fonts

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import app.adapter.ItemDiffCallback
import app.binding.DialogVideoUrlBinding
import app.common.text.HashUtil
import app.compose.TemplateUiKt
import app.delegate.BaseListAdapter
import app.delegate.ItemViewHolder
import app.imageloader.ImageLoaderHolder
import app.imageloader.ImageRequestBuilder
import app.lambdas.StringSearchUtils
import app.logging.AppLog
import app.ui.holders.FragmentUtils
import app.videocache.MediaCache
import com.google.android.material.card.MaterialCardView
import com.lanrovo.videoeditor.data.models.stylemodel.ThemeTransTextModel
import com.lanrovo.videoeditor.ui.style.StyleChildFragment
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import java.lang.ref.WeakReference

/**
 * Items are compared through ItemDiffCallback(3). Per-row playback is driven by the window
 * callbacks below, acting on the controller each holder builds for itself.
 */
class ThemeAdapter(
    fragment: StyleChildFragment,
    mediaFactory: MediaCache,
) : BaseListAdapter<ThemeTransTextModel>(ItemDiffCallback(3)) {

    /**
     * Held weakly so this field does not keep the fragment reachable. Every holder passes this
     * same reference on to its controller.
     */
    val fragmentRef: WeakReference<StyleChildFragment> =
        WeakReference(fragment)

    /**
     * Shared by all holders: ThemeViewHolder reads it when it builds each VideoPreviewController.
     */
    val mediaFactory: MediaCache =
        mediaFactory

    /**
     * The cast relies on onCreateViewHolder, which only ever returns ThemeViewHolder.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        this.bindTheme(
            viewHolder = holder as ThemeViewHolder,
            i = position,
        )
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        payloads: List<Any>,
    ) {
        val viewHolder = holder as ThemeViewHolder
        // An empty payload list means a full rebind. A non-empty list, whatever it holds, only
        // hides cancelButton, so the row keeps its current preview and its controller gets no new
        // URL.
        if (payloads.isEmpty()) {
            val i: Int = position
            this.bindTheme(
                viewHolder = viewHolder,
                i = i,
            )
        } else {
            // 8 is View.GONE, the same state bindTheme leaves cancelButton in at its end.
            viewHolder.binding.cancelButton.visibility = 8
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        val rootBinding = HashUtil.inflate(
            parent,
            R.layout.list_row_theme,
            parent,
            false,
        )
        // The inflated root must be a ConstraintLayout; any other root type fails here with
        // ClassCastException.
        val constraintLayout = rootBinding as ConstraintLayout
        // Required children are searched recursively from the root in a fixed order, and the first
        // missing one throws a NullPointerException naming it. For example, a layout without
        // overlay fails on overlay even if ids checked later are also absent.
        val checkmark = TemplateUiKt.findViewByIdRecursive(
            root = rootBinding,
            viewId = R.id.checkmark,
        ) as ImageView?
        if (checkmark != null) {
            val overlay = TemplateUiKt.findViewByIdRecursive(
                root = rootBinding,
                viewId = R.id.overlay,
            )
            if (overlay != null) {
                val selectedBorder = TemplateUiKt.findViewByIdRecursive(
                    root = rootBinding,
                    viewId = R.id.selectedBorder,
                )
                if (selectedBorder != null) {
                    val styleImageView = TemplateUiKt.findViewByIdRecursive(
                        root = rootBinding,
                        viewId = R.id.styleImageView,
                    ) as ImageView?
                    if (styleImageView != null) {
                        val videoView = TemplateUiKt.findViewByIdRecursive(
                            root = rootBinding,
                            viewId = R.id.themeVideoView,
                        ) as PlayerView?
                        if (videoView != null) {
                            val videoCover = TemplateUiKt.findViewByIdRecursive(
                                root = rootBinding,
                                viewId = R.id.videoCover,
                            ) as FrameLayout?
                            if (videoCover != null) {
                                val videoLayout = TemplateUiKt.findViewByIdRecursive(
                                    root = rootBinding,
                                    viewId = R.id.videoLayout,
                                ) as MaterialCardView?
                                if (videoLayout != null) {
                                    val progressBar = TemplateUiKt.findViewByIdRecursive(
                                        root = rootBinding,
                                        viewId = R.id.videoThemeProgressBar,
                                    ) as AVLoadingIndicatorView?
                                    if (progressBar != null) {
                                        // Reached only when all eight ids resolve. The binding
                                        // receives the root and five of the found views, and the
                                        // holder builds its media controller from that binding
                                        // straight away.
                                        return ThemeViewHolder(
                                            this,
                                            DialogVideoUrlBinding(
                                                constraintLayout,
                                                overlay,
                                                selectedBorder,
                                                styleImageView,
                                                videoView,
                                                videoCover,
                                            ),
                                        )
                                    }
                                    // getResourceName turns the numeric id into its full resource
                                    // name for the error message.
                                    val id10 = rootBinding.resources.getResourceName(
                                        R.id.videoThemeProgressBar,
                                    )
                                    throw NullPointerException(
                                        "Missing required view with ID: $id10",
                                    )
                                }
                                val id9 = rootBinding.resources.getResourceName(
                                    R.id.videoLayout,
                                )
                                throw NullPointerException(
                                    "Missing required view with ID: $id9",
                                )
                            }
                            val id8 = rootBinding.resources.getResourceName(
                                R.id.videoCover,
                            )
                            throw NullPointerException(
                                "Missing required view with ID: $id8",
                            )
                        }
                        val id7 = rootBinding.resources.getResourceName(
                            R.id.themeVideoView,
                        )
                        throw NullPointerException(
                            "Missing required view with ID: $id7",
                        )
                    }
                    val id6 = rootBinding.resources.getResourceName(
                        R.id.styleImageView,
                    )
                    throw NullPointerException(
                        "Missing required view with ID: $id6",
                    )
                }
                val id5 = rootBinding.resources.getResourceName(
                    R.id.selectedBorder,
                )
                throw NullPointerException(
                    "Missing required view with ID: $id5",
                )
            }
            val id4 = rootBinding.resources.getResourceName(
                R.id.overlay,
            )
            throw NullPointerException(
                "Missing required view with ID: $id4",
            )
        }
        val id3 = rootBinding.resources.getResourceName(
            R.id.checkmark,
        )
        throw NullPointerException(
            "Missing required view with ID: $id3",
        )
    }

    /**
     * startPlayback is called on every attach, so a row that scrolls back on screen calls it again
     * on the same controller.
     */
    override fun onViewAttachedToWindow(holder: ItemViewHolder) {
        val viewHolder = holder as ThemeViewHolder
        AppLog.logger.debug("ATTACHING")
        viewHolder.mediaController.startPlayback()
    }

    /**
     * controller.player may be null, so stop only runs when a player exists; onDestroy runs in
     * either case.
     */
    override fun onViewDetachedFromWindow(holder: ItemViewHolder) {
        val viewHolder = holder as ThemeViewHolder
        AppLog.logger.debug("DETACHING")
        val controller = viewHolder.mediaController
        val player = controller.player
        if (player != null) {
            player.stop()
        }
        controller.onDestroy()
    }

    /**
     * Repeats the detach teardown, so a holder that passes through both callbacks calls stop and
     * onDestroy twice.
     */
    override fun onViewRecycled(holder: ItemViewHolder) {
        val viewHolder = holder as ThemeViewHolder
        AppLog.logger.debug("RECYCLING")
        val controller = viewHolder.mediaController
        val player = controller.player
        if (player != null) {
            player.stop()
        }
        controller.onDestroy()
    }

    /**
     * Fills one row from the item at position i: it picks video or image by the preview's
     * extension, then always hides cancelButton.
     */
    private fun bindTheme(
        viewHolder: ThemeViewHolder,
        i: Int,
    ) {
        val binding: DialogVideoUrlBinding = viewHolder.binding
        viewHolder.itemView.context
        // getItem reads the adapter's current list, so i must be a valid position in it.
        val theme: ThemeTransTextModel = this.getItem(i)
        AppLog.logger.debug("BINDING")
        val previewUrl: String = theme.preview
        // the file extension decides between video playback and an animated image
        val previewPath: String = previewUrl.substringBefore('?').substringBefore('#')
        // Example: a preview ending in clip.MP4?v=2 is cut to a path ending in clip.MP4, the text
        // after the located dot is MP4, and lowercasing gives mp4. If the located index were -1,
        // the +1 would keep the whole path.
        val extension: String = previewPath.substring(
            StringSearchUtils.indexOfDelimiter(6, previewPath, ".") + 1,
        ).lowercase()
        // The extension is read without any query or fragment and compared in lower case. Any
        // other extension matches neither branch, and the row keeps the visibility left by
        // its previous item.
        if (extension == "mp4") {
            (binding.saveButton as PlayerView).visibility = 0
            (binding.inputLayout as ImageView).visibility = 8
            // The full URL, query included, goes to the controller with volume 0f. The player view
            // was made visible and the image view hidden just before.
            viewHolder.mediaController.loadMedia(
                url = previewUrl,
                volume = 0f,
            )
        } else if (extension == "gif") {
            // The gif branch swaps visibility the other way, so a reused row that last showed a
            // video now hides its player view.
            val videoPlayer: PlayerView = binding.saveButton as PlayerView
            val imageView: ImageView = binding.inputLayout as ImageView
            videoPlayer.visibility = 8
            imageView.visibility = 0
            // Both the loader and a fresh request use the image view's context. Only the URL is
            // set on the request.
            val loader = ImageLoaderHolder.getLoader(
                context = imageView.context,
            )
            val request = ImageRequestBuilder(
                context = imageView.context,
            )
            request.url = previewUrl
            // The image is loaded into the same ImageView that was just made visible.
            FragmentUtils.loadImageInto(
                request = request,
                imageView = imageView,
                loader = loader,
            )
        }
        // Runs after either branch and for unmatched extensions too, matching what the payload
        // path does.
        binding.cancelButton.visibility = 8
    }
}
