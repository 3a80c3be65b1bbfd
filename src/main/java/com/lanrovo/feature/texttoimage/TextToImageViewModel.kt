package com.lanrovo.feature.texttoimage

import androidx.core.os.BundleCompat
import com.lanrovo.feature.texttoimage.model.TextToImageMode

/**
 * What TextToImageFragment holds (TextToImageViewModel(this), onBack): the mode its host put in
 * the fragment's arguments ("fragment_mode_key", RedwoodFragment.showTextToImageFragment), and Back,
 * which takes the fragment off its host's back stack.
 */
class TextToImageViewModel(private val fragment: TextToImageFragment) {

    val mode: TextToImageMode?
        get() = fragment.arguments?.let {
            BundleCompat.getParcelable(it, "fragment_mode_key", TextToImageMode::class.java)
        }

    fun onBack() {
        fragment.parentFragmentManager.popBackStack()
    }
}
