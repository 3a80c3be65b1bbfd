/*
 * Fragment for the text-to-image screen. onCreateView returns the view that z3_2.g builds from a
 * lambda calling TextToImageComposable with this fragment and the view model, which is created
 * lazily on first use.
 */
package com.lanrovo.feature.texttoimage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.internal.measurement.z3_2
import androidx.fragment.app.Fragment

class TextToImageFragment: Fragment() {

    val viewModel: TextToImageViewModel? by lazy {
        TextToImageViewModel(this)
    }

    /**
     * By default this calls the view model's onBack, and it can be reassigned.
     */
    var navigationCallback: () -> Unit = { viewModel?.onBack() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return z3_2.g(this) {
            TextToImageComposable(this, viewModel)
        }
    }
}
