/*
 * Hosts the Compose RedwoodTemplatesScreen in a fragment and turns its view model's one-off
 * effects into activity actions. A picked template goes back as RESULT_OK with a
 * RedwoodTemplatesOutput extra, and the activity finishes. The other effects open the paywall,
 * launch sign-in or show an error toast, and the back action finishes the activity without setting
 * a result.
 */
package com.lanrovo.redwood.templates.compose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.compose.fragments.content
import app.navigation.api.PaywallNavigator
import app.navigation3.AuthNavigator
import app.redwood.params.RedwoodTemplatesOutput
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import redwood2.RedwoodTemplatesEffect
import redwood2.RedwoodTemplatesScreen
import redwood2.RedwoodTemplatesViewModel

/**
 * RedwoodTemplateActivity's intro and outro screen (nav_intro_selection's
 * intro_template_compose_fragment): RedwoodTemplatesScreen, whose pick goes back to the editor as
 * the activity's result ("EXTRA_TEMPLATE_TO_REDWOOD": the Template to add), which ends it.
 */
class RedwoodTemplatesFragment : Fragment() {
    /**
     * The template clicks go to this view model, and its effect flow drives everything in
     * onViewCreated.
     */
    private val viewModel: RedwoodTemplatesViewModel by viewModel()
    private val paywallNavigator: PaywallNavigator by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        content {
            RedwoodTemplatesScreen(
                onRedwoodTemplateClick = viewModel::onRedwoodTemplateClick,
                onSuggestTemplateClick = {},
                onBackClick = { requireActivity().finish() },
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection runs in the view lifecycle's scope, so it stops when the view is destroyed,
        // and it starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effect.collect { effect ->
                when (effect) {
                    is RedwoodTemplatesEffect.Add -> {
                        val activity = requireActivity()
                        // The output holds a one-template list. The caller reads the result under
                        // this extra key.
                        activity.setResult(Activity.RESULT_OK, Intent().putExtra("EXTRA_TEMPLATE_TO_REDWOOD", RedwoodTemplatesOutput(listOf(effect.template))))
                        activity.finish()
                    }
                    is RedwoodTemplatesEffect.OpenPaywall -> paywallNavigator.openPaywall(requireActivity(), analyticsData = effect.analyticsData)
                    // AuthNavigator is built fresh for each sign-in request rather than injected.
                    RedwoodTemplatesEffect.OpenSignIn -> AuthNavigator().launchAuth(requireContext())
                    RedwoodTemplatesEffect.ShowError -> Toast.makeText(requireContext(), R.string.general_somethingWrong, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
