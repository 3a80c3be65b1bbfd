/*
 * Shows one stock result at full size: a photo loaded with Coil, or a video played with ExoPlayer.
 * Which one is chosen by whether the StockData's photo or video is set, and photo wins when both
 * are. The StockData arrives in the arguments under "stock_data_preview", as
 * StocksFragment.onPreviewClick puts it. A player exists only for videos; onPause stops playback
 * and onDestroyView releases the player. onViewCreated changes the activity's requested
 * orientation and onDestroyView sets it again.
 */
package com.lanrovo.redwood.media.view

import androidx.media3.common.MediaItem
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.StocksPreviewClickListener as PreviewClickListener
import clicks.StockLinkClickListener
import coil.transform.RoundedCornersTransformation
import com.lanrovo.jalvomex.R
import com.lanrovo.redwood.media.databinding.FragmentStocksPreviewBinding
import com.google.android.material.transition.MaterialSharedAxis
import app.ui.outline.RoundedOutlineProvider
import androidx.media3.exoplayer.ExoPlayer.Builder
import androidx.media3.exoplayer.ExoPlayer
import androidx.core.os.BundleCompat
import binding.ViewBindingDelegate
import com.lanrovo.redwood.media.network.StockData
import androidx.fragment.app.Fragment
import playback.PlaybackListener
import coil.transition.CrossfadeTransition
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

class StocksPreviewFragment : Fragment(R.layout.fragment_stocks_preview) {

    /**
     * Null for photos; every use checks it first.
     */
    var player: ExoPlayer? = null
    lateinit var roundCornerStartShape: View
    val binding: FragmentStocksPreviewBinding by ViewBindingDelegate(this, FragmentStocksPreviewBinding::bind)
    /**
     * Added to the player only in the video branch.
     */
    val playerListener = PlaybackListener(7, this)

    override fun onDestroyView() {
        super.onDestroyView()
        // Changes the activity's orientation request as the preview goes away, after onViewCreated
        // changed it on the way in.
        requireActivity().requestedOrientation = 7
        val exoPlayer = player
        if (exoPlayer != null) {
            exoPlayer.release()
        }
    }

    override fun onPause() {
        super.onPause()
        val exoPlayer = player
        if (exoPlayer != null) {
            // Pausing keeps the player and its position; only onDestroyView releases it.
            exoPlayer.playWhenReady = false
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        val arguments = this.arguments
        // BundleCompat reads the parcelable in a type-checked way on every API level; missing
        // arguments give null, which skips both branches below, so only the close button gets
        // wired.
        val stockData: StockData? = if (arguments != null) {
            BundleCompat.getParcelable(arguments, "stock_data_preview", StockData::class.java)
        } else {
            null
        }
        requireActivity().requestedOrientation = -1
        roundCornerStartShape = view.findViewById(R.id.roundCornerStartShape)
        // Landscape: hide the system bars in immersive mode.
        if (resources.configuration.orientation == 2) {
            val decorView = requireActivity().window.decorView
            decorView.systemUiVisibility = 3846
        }
        val closeBtn = binding.closeBtn
        // closeBtn, videoContainer, videoInfoLayout and videoTitle are nullable in this binding
        // because some layout variants lack them, so each one is checked.
        if (closeBtn != null) {
            closeBtn.setOnClickListener(PreviewClickListener(this, 0))
        }
        // This branch returns at its end, so the video branch never runs for a photo.
        if (stockData?.photo != null) {
            binding.photoContainer.visibility = View.VISIBLE
            val videoContainer = binding.videoContainer
            if (videoContainer != null) {
                videoContainer.visibility = View.GONE
            }
            binding.playerControlView.visibility = View.GONE
            val colors = IntArray(1)
            val context = requireContext()
            // The placeholder is a white spinner sized from the dimens, started so it turns while
            // Coil loads the image.
            val progressDrawable = CircularProgressDrawable(context)
            val strokeWidth = context.resources
                .getDimensionPixelSize(R.dimen.glide_progress_bar_width).toFloat()
            progressDrawable.strokeWidth = strokeWidth
            progressDrawable.invalidateSelf()
            progressDrawable.centerRadius = context.resources
                .getDimensionPixelSize(R.dimen.glide_progress_bar_size).toFloat()
            progressDrawable.invalidateSelf()
            colors[0] = context.getColor(R.color.white)
            progressDrawable.setColorSchemeColors(*colors)
            progressDrawable.invalidateSelf()
            progressDrawable.start()
            val previewImage = binding.previewImage
            val url = stockData.url
            val imageLoader = coil.Coil.imageLoader(previewImage.context)
            val requestBuilder = coil.request.ImageRequest.Builder(previewImage.context)
            requestBuilder.data(url)
            requestBuilder.target(previewImage)
            requestBuilder.placeholder(progressDrawable)
            // The image fades in over 100 ms, with rounded corners.
            requestBuilder.transitionFactory(CrossfadeTransition.Factory(100))
            requestBuilder.transformations(RoundedCornersTransformation())
            imageLoader.enqueue(requestBuilder.build())
            val imageView: View = binding.previewImage
            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
            val width = stockData.width?.toInt()
            val height = stockData.height?.toInt()
            // For example, a width of 1080 and a height of 1350 give "1080:1350", so the image
            // view keeps the photo's proportions.
            layoutParams.dimensionRatio = "$width:$height"
            imageView.layoutParams = layoutParams
            // Both credits are underlined so they read as links, and each gets its own click
            // listener below.
            val sourceText = SpannableString("Unsplash")
            sourceText.setSpan(UnderlineSpan(), 0, sourceText.length, 0)
            binding.sourceName.text = sourceText
            val authorText = SpannableString(stockData.author)
            authorText.setSpan(UnderlineSpan(), 0, authorText.length, 0)
            binding.authorName.text = authorText
            binding.sourceName.setOnClickListener(PreviewClickListener(this, 1))
            binding.authorName.setOnClickListener(StockLinkClickListener(stockData, 5, this))
            return
        }
        if (stockData?.video != null) {
            val videoContainer = binding.videoContainer
            if (videoContainer != null) {
                videoContainer.visibility = View.VISIBLE
            }
            val videoInfoLayout = binding.videoInfoLayout
            if (videoInfoLayout != null) {
                videoInfoLayout.visibility = View.VISIBLE
            }
            binding.playerControlView.visibility = View.VISIBLE
            val videoTitle = binding.videoTitle
            if (videoTitle != null) {
                videoTitle.text = stockData.author
            }
            // A new player is built for each view, and onDestroyView releases it.
            player = Builder(requireContext()).build()
            binding.playerView.setPlayer(player)
            val url = stockData.url
            if (url != null) {
                val exoPlayer = player
                if (exoPlayer != null) {
                    // With a URL, the item is set, playWhenReady is turned on and prepare is
                    // called, so playback begins once the player is ready; seekTo(0) starts it
                    // from the beginning.
                    exoPlayer.setMediaItem(MediaItem.fromUri(url))
                    exoPlayer.playWhenReady = true
                    exoPlayer.prepare()
                    exoPlayer.seekTo(0L)
                }
            }
            // The control view drives the same player as the video view.
            binding.playerControlView.setPlayer(player)
            val exoPlayer = player
            if (exoPlayer != null) {
                exoPlayer.addListener(playerListener)
            }
            // The outline provider and clipToOutline together clip the video to the outline's
            // shape.
            binding.playerView.outlineProvider = RoundedOutlineProvider()
            binding.playerView.clipToOutline = true
        }
    }
}
