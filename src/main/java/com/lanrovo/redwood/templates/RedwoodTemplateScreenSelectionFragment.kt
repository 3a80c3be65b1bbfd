/*
 * Shows the template screen-selection UI as a ComposeView. The fragment, an exit thunk and a
 * ScreenSelectionCallback are wrapped into one ComposeLambdaDispatch, and that lambda becomes the
 * view's whole content. The SceneViewModel is built lazily the first time viewModel is read.
 */
package com.lanrovo.redwood.templates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.dispatch.DispatchingThunk
import com.lanrovo.videocore.base.BaseFragment
import app.ui.compose2.ComposeLambdaDispatch
import app.compose.lambdas.ScreenProvider
import app.templates.screenselect.SceneViewModel
import app.templates.screenselect.ScreenSelectionCallback
import viewmodels.ViewModelInitializer

class RedwoodTemplateScreenSelectionFragment : BaseFragment() {

    /**
     * LazyThreadSafetyMode.NONE uses no locking, so the first read of viewModel must happen on the
     * same thread as later reads, normally the main thread.
     */
    private val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, 14, ScreenProvider(7, this)),
    )

    val viewModel: SceneViewModel
        get() = viewModelLazy.value as SceneViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val onExit = DispatchingThunk(24, this)
        val callback = ScreenSelectionCallback(this, 3)
        // requireContext throws IllegalStateException if the fragment is not attached;
        // onCreateView only runs while it is attached.
        val view = ComposeView(requireContext())
        val content = ComposeLambdaDispatch(this, onExit, callback, 9)
        view.setContent {
            content(currentComposer, 0)
        }
        return view
    }
}
