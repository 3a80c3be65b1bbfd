package com.lanrovo.feature.quaverio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.feature.quaverio.screen.navigation.QuaveRioRoute
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import editor.sheets.composeView
import quaverio.QuaveRioGeneratorViewModel as QuaveRioViewModel

class QuaveRioFragment : Fragment() {

    /**
     * Koin supplies a view model that outlives configuration changes, for the mode of the route
     * in the arguments (fragment_mode_key), else the default mode.
     */
    private val viewModel: QuaveRioViewModel by viewModel {
        parametersOf(arguments?.let { BundleCompat.getParcelable(it, "fragment_mode_key", QuaveRioRoute::class.java) }?.mode ?: QuaveRioMode.defaultMode)
    }

    /**
     * Defaults to popping the parent back stack; a host may reassign it.
     */
    var onClose: () -> Unit = { parentFragmentManager.popBackStack() }

    var onDone: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        // Back closes the screen through onClose; tapping the finished clip is done (onDone).
        BackHandler { onClose() }
        QuaveRioScreen(viewModel = viewModel, onDone = { onDone() })
    }
}
