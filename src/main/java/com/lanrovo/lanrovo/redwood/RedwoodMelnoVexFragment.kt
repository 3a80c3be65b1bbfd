/*
 * Hosts RedwoodContent in a ComposeView that is created fresh on each onCreateView.
 */
package com.lanrovo.lanrovo.redwood

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import compositionstrategy.CompositionStrategies

import fragmenthost.FragmentHost

class RedwoodMelnoVexFragment : FragmentHost() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The strategy from CompositionStrategies.viewStrategy is set before setContent and
        // decides when this view's composition is disposed.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                CompositionStrategies.viewStrategy
            )
            setContent {

                RedwoodContent()
            }
        }
    }
}
