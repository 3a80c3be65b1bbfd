/*
 * Returns a view built by ViewHelpers.createComposeView from the shared
 * MainComposeContent.content; the inflater, container and saved state are ignored.
 */
package com.lanrovo.redwood.templates.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanrovo.videocore.base.BaseFragment
import maincontent.MainComposeContent
import views.ViewHelpers

class RedwoodMainComposeUiFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ViewHelpers.createComposeView(this, MainComposeContent.content)
    }
}
