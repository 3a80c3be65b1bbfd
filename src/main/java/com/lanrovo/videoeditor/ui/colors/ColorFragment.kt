/*
 * Hosts a WebView-based colour editor screen for the shared ColorViewModel. On view creation it
 * attaches observers for the view model's preview data and view state, each handled by a
 * ColorFragmentAction bound to this fragment. It then configures the WebView and connects the
 * undo/redo control to the view model. The asset page is queued in pendingUrls rather than loaded
 * directly. Every observer uses viewLifecycleOwner, so it stops when the view is destroyed.
 */
package com.lanrovo.videoeditor.ui.colors

import android.os.Bundle
import android.view.View
import colorui.ColorFragmentAction
import colorui.ColorViewModel
import colorui.ColorWebChromeClient
import common.viewBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import editorbinding.FragmentHomeColorBinding
import insets.applyInsets
import producers.FragmentProducer
import viewmodels.LazyViewModelInitializer

class ColorFragment :
    BaseEditorFragment(R.layout.fragment_home_color) {

    /**
     * Created on first access without synchronisation, so it must be touched from one thread only;
     * here that is the main thread in onViewCreated.
     */
    private val viewModel: ColorViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LazyViewModelInitializer(this, 8, FragmentProducer(6, this))
    )

    val binding by viewBinding(FragmentHomeColorBinding::bind)
    var initialized = false
    val pendingUrls = ArrayDeque<String>()

    private val webChromeClient = ColorWebChromeClient(this@ColorFragment)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        viewModel
            .previewData
            .observe(
                viewLifecycleOwner,
                ColorFragmentAction(
                    this@ColorFragment,
                    0
                )
            )
        // JavaScript and DOM storage are enabled for the loaded page, and scroll bars and fading
        // edges are turned off in both directions.
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowUniversalAccessFromFileURLs = true
            webChromeClient = this@ColorFragment.webChromeClient
            isVerticalScrollBarEnabled = false
            isVerticalFadingEdgeEnabled = false
            isHorizontalScrollBarEnabled = false
            isHorizontalFadingEdgeEnabled = false
        }

        // The buttons call straight into the view model, and its undoRedoCount feeds the same view
        // back through updateData.
        binding.undoRedoView.apply {
            onUndoClick = viewModel::undo
            onRedoClick = viewModel::redo
        }
        viewModel
            .undoRedoCount
            .observe(
                viewLifecycleOwner,
                binding.undoRedoView::updateData
            )

        // The loader page is queued before the view-state observer is attached, so it is already
        // waiting in the queue whenever that observer runs.
        pendingUrls
            .addLast("file:///android_asset/svg-loader.html")
        viewModel
            .viewState
            .observe(
                viewLifecycleOwner,
                ColorFragmentAction(
                    this@ColorFragment,
                    1
                )
            )

        // The insets callback ignores all three values it receives.
        binding.root.applyInsets { _, _, _ -> }
    }
}
