package com.lanrovo.redwood.media.view

import app.playback.events.j0_2
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.PreviewClickListener
import clicks.StockLinkClickListener
import com.google.android.gms.internal.measurement.y3_2
import com.lanrovo.jalvomex.R
import databinding.FragmentStocksPreviewBinding
import eo.n_2
import k3.u2_2
import k7.m_2
import k7.z_2
import app.async.p_2
import network.StockData
import o6.b0_2
import playback.PlaybackListener
import sc.b_2
import wa.d_2

/**
 * Full-screen preview of one stock item, shown either as a photo or as a playing video.
 */
class StocksPreviewFragment : b0_2(R.layout.fragment_stocks_preview) {

    var player: z_2? = null
    lateinit var roundCornerStartShape: View
    val binding: FragmentStocksPreviewBinding by com.bumptech.glide.c_2.v(this, FragmentStocksPreviewBinding::bind)
    val playerListener = PlaybackListener(7, this)

    /**
     * Releases the player so it does not outlive the screen, and sets the requested orientation
     * that f0 relaxed.
     */
    override fun V() {
        m0 = true
        j0().requestedOrientation = 7
        val exoPlayer = player
        if (exoPlayer != null) {
            exoPlayer.release()
        }
    }

    /**
     * The player is kept here rather than released; release happens in V.
     */
    override fun Z() {
        m0 = true
        val exoPlayer = player
        if (exoPlayer != null) {
            exoPlayer.a0(false)
        }
    }

    override fun f0(view: View, bundle: Bundle?) {
        r0(n_2(0, true))
        val arguments = M
        val stockData: StockData? = if (arguments != null) {
            p_2.n(arguments, "stock_data_preview", StockData::class.java)
        } else {
            null
        }
        // Orientation is relaxed for the preview and set again in V when leaving.
        j0().requestedOrientation = -1
        roundCornerStartShape = view.findViewById(R.id.roundCornerStartShape)
        // Landscape: hide the system bars in immersive mode.
        if (E().configuration.orientation == 2) {
            val decorView = j0().window.decorView
            decorView.systemUiVisibility = 3846
        }
        val closeBtn = binding.closeBtn
        // closeBtn, videoContainer, videoInfoLayout and videoTitle are nullable in this binding,
        // so each one is null-checked.
        if (closeBtn != null) {
            closeBtn.setOnClickListener(PreviewClickListener(this, 0))
        }
        // The photo branch returns early, so an item with both a photo and a video shows as a
        // photo.
        if (stockData?.photo != null) {
            binding.photoContainer.visibility = View.VISIBLE
            val videoContainer = binding.videoContainer
            if (videoContainer != null) {
                videoContainer.visibility = View.GONE
            }
            binding.playerControlView.visibility = View.GONE
            // The progress ring uses a single colour, white.
            val colors = IntArray(1)
            val context = l0()
            val progressDrawable = d_2(context)
            val strokeWidth = context.resources
                .getDimensionPixelSize(R.dimen.glide_progress_bar_width).toFloat()
            val ring = progressDrawable.g
            ring.g = strokeWidth
            ring.b.strokeWidth = strokeWidth
            progressDrawable.invalidateSelf()
            ring.n = context.resources
                .getDimensionPixelSize(R.dimen.glide_progress_bar_size).toFloat()
            progressDrawable.invalidateSelf()
            colors[0] = context.getColor(R.color.white)
            ring.h = colors
            val color = colors[0]
            ring.i = 0
            ring.p = color
            progressDrawable.invalidateSelf()
            progressDrawable.start()
            val previewImage = binding.previewImage
            val url = stockData.url
            val imageLoader = ec.a_2.a(previewImage.context)
            val requestBuilder = pc.i_2(previewImage.context)
            requestBuilder.c = url
            requestBuilder.e(previewImage)
            requestBuilder.c(progressDrawable)
            requestBuilder.h = tc.a_2(100)
            requestBuilder.g = y3_2.z(gj0.m_2.i0(arrayOf(b_2())))
            imageLoader.b(requestBuilder.a())
            val imageView: View = binding.previewImage
            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
            // The ratio string keeps the image at the source's aspect ratio. For example, width
            // 1920 and height 1080 give "1920:1080".
            val width = stockData.width?.toInt()
            val height = stockData.height?.toInt()
            layoutParams.dimensionRatio = "$width:$height"
            imageView.layoutParams = layoutParams
            // The underline spans the whole text so each label reads as a link.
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
        // Video branch. It runs only when there is no photo.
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
            // A new player is created for each preview and released in V.
            player = m_2(l0()).a()
            binding.playerView.setPlayer(player)
            val url = stockData.url
            // Without a URL the player is still attached to the views, but nothing is loaded.
            if (url != null) {
                val exoPlayer = player
                if (exoPlayer != null) {
                    exoPlayer.G0(j0_2.c(url))
                    exoPlayer.a0(true)
                    exoPlayer.b()
                    exoPlayer.e(5, 0L)
                }
            }
            binding.playerControlView.setPlayer(player)
            val exoPlayer = player
            if (exoPlayer != null) {
                exoPlayer.q0(playerListener)
            }
            // Clipping to the outline makes the video draw inside the provided shape.
            binding.playerView.outlineProvider = u2_2(5)
            binding.playerView.clipToOutline = true
        }
    }
}
