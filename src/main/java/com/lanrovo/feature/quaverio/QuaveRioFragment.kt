package com.lanrovo.feature.quaverio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import editor.sheets.composeView
import quaverio.QuaveRioGeneratorViewModel as QuaveRioViewModel

class QuaveRioFragment : Fragment() {

    /**
     * Koin supplies a view model that outlives configuration changes.
     */
    private val viewModel: QuaveRioViewModel by viewModel()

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
        QuaveRioScreen(viewModel = viewModel)
    }
}
