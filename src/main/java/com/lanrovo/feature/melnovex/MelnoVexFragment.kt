package com.lanrovo.feature.melnovex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.internal.measurement.FragmentComposeView
import fragments.RedwoodNavigator

class MelnoVexFragment : RedwoodNavigator() {


    /**
     * The screen is entirely the MelnoVexScreen composable, so the inflater and container are
     * not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentComposeView.create(this) {
            MelnoVexScreen()
        }
    }
}
