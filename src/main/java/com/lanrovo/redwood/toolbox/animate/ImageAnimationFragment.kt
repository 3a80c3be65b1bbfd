/*
 * Wraps a Compose screen in a fragment: onCreateView builds a ComposeView whose content is
 * ImageAnimationScreen, given this fragment and an item id read from the arguments.
 */
package com.lanrovo.redwood.toolbox.animate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.redwood.ui.ImageResultHandler
import k3.s1_2

class ImageAnimationFragment : Fragment() {
	lateinit var animationState: ImageResultHandler

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return ComposeView(requireContext()).apply {
			setViewCompositionStrategy(s1_2.J)

			// Falls back to -1 when there are no arguments or the key is absent.
			val selectedItemId = arguments?.getInt("key_preselected_item_id", -1) ?: -1

			setContent {
				ImageAnimationScreen(this@ImageAnimationFragment, selectedItemId)
			}
		}
	}
}
