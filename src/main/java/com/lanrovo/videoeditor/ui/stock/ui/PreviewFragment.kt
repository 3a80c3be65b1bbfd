/*
 * Previews one stock item that is passed in through the constructor. onViewCreated sets a shared
 * axis transition and a back handler, then takes one of two branches. When imageSource is set, it
 * loads the source logo and shows underlined source and author links, then returns early.
 * Otherwise, when videoSource is set, it creates an ExoPlayer, binds it to previewView and plays
 * stockData.url. onDestroyView releases the player only if it was created, because exoPlayer is
 * lateinit and the image branch never assigns it.
 */
package com.lanrovo.videoeditor.ui.stock.ui

import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.c_2
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import designbinding.FragmentStockPreviewBinding
import imageloader.ImageLoaders
import imagerequest.ImageRequestBuilder
import imageutils.ImageUtils
import stocklisteners.PreviewClickListener
import stockmodels.StockData
import suppliers.FragmentSupplier
import transitions.SharedAxisTransition
import videosource.VideoSourceProvider

class PreviewFragment(private val stockData: StockData) : BaseEditorFragment(R.layout.fragment_stock_preview) {

  /**
   * Created on first access under a lock. The video branch later casts it to VideoSourceProvider
   * to use its media source factory.
   */
  private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentSupplier(25, this))

  lateinit var exoPlayer: ExoPlayer
  private val binding by c_2.v(this, FragmentStockPreviewBinding::bind)
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    r0(SharedAxisTransition(0, true))
    binding.back.setOnClickListener(PreviewClickListener(this, 0))
    var sourceName = stockData.imageSource
    var user = stockData.author
    var logoUrl = stockData.url

    // The image branch is checked first, so an item that has both sources never starts the player.
    if (sourceName != null) {
      binding.source.visibility = View.VISIBLE
      val transformation = ImageUtils.logoTransformation(requireContext())
      val sourceLogo = binding.sourceLogo
      val loader = ImageLoaders.imageLoader(sourceLogo.context)
      val request = ImageRequestBuilder(sourceLogo.context)
      request.data = logoUrl
      request.target(sourceLogo)
      request.transformations(transformation)
      loader.enqueue(request.build())
      val text = SpannableString("Unsplash")
      // The underline span covers the whole text, from 0 to its length.
      text.setSpan(UnderlineSpan(), 0, text.length, 0)
      binding.sourceUrl.text = text

      val userText = SpannableString(user)
      userText.setSpan(UnderlineSpan(), 0, userText.length, 0)
      binding.userName.text = userText

      binding.sourceUrl.setOnClickListener(PreviewClickListener(this, 1))

      binding.userName.setOnClickListener(PreviewClickListener(this, 2))
      return
    }

    if (stockData.videoSource != null) {
      binding.user.visibility = View.VISIBLE
      binding.authorTitle.text = user
      // The player is built before the url is checked, so a player exists even when url is null,
      // and onDestroyView still releases it.
      exoPlayer = ExoPlayer.Builder(requireContext()).build()
      binding.previewView.player = exoPlayer
      val provider = viewModel as VideoSourceProvider
      if (logoUrl != null) {
        val uri = Uri.parse(logoUrl)
        val mediaItem = MediaItem.fromUri(uri)
        val mediaSource = provider.mediaSourceFactory.createMediaSource(mediaItem)
        exoPlayer.setMediaSource(mediaSource)
        // playWhenReady is set before prepare, so playback starts as soon as preparation finishes.
        // seekTo(0L) makes playback begin at the start.
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
        exoPlayer.seekTo(0L)
      }
    }

  }

  override fun onDestroyView() {
    // The isInitialized check avoids UninitializedPropertyAccessException when the image branch
    // ran or videoSource was null. The player is released before the view is torn down by super.
    if (::exoPlayer.isInitialized) {
      exoPlayer.release()
    }
    super.onDestroyView()
  }
}
