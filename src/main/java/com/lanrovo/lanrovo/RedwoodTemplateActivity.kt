/*
 * Opens the template flow: it inflates a layout holding a NavHostFragment, reads a required
 * TemplateInput from the launching intent, and starts the nav_intro_selection graph at a
 * destination chosen by the input's subtype. The input is passed on as the start destination's
 * arguments. A missing container view or a missing extra throws during onCreate.
 */
package com.lanrovo.lanrovo

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.lanrovo.jalvomex.R
import androidx.core.content.IntentCompat
import timber.log.Timber
import template.DoodleEditor
import template.IntroTemplateCompose
import template.ScreenTemplate
import template.StoryEditor
import template.TemplateEditor
import template.TemplateInput
import androidx.viewbinding.ViewBindings
import androidx.core.view.WindowCompat

class RedwoodTemplateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(
            R.layout.activity_redwood_intro,
            null, false)

        val fragmentContainerView = ViewBindings.findChildViewById<FragmentContainerView>(
            root, R.id.fragment_container_view)
        // Checked before setContentView, so a layout without the container fails with its resource
        // name instead of a null error later.
        if (fragmentContainerView == null) {
            val resourceName = root.resources
                .getResourceName(R.id.fragment_container_view)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(root as ConstraintLayout)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        val timber = Timber.Forest
        timber.d("extras: ${intent.extras}")

        // IntentCompat uses the typed getParcelableExtra on newer platforms and the older call
        // otherwise; a missing extra, or one of another type, yields null and ends in
        // IllegalArgumentException.
        val inputParams = IntentCompat.getParcelableExtra(
            intent, "EXTRA_REDWOOD_TO_TEMPLATE",
            TemplateInput::class.java)
            ?: throw IllegalArgumentException("Input params must not be null")

        timber.d("Input params: $inputParams")

        // getFragment returns the fragment the container holds. The graph is inflated here rather
        // than set directly so its start destination can be changed before it is set.
        val navHostFragment = fragmentContainerView.getFragment<NavHostFragment>()
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(
            R.navigation.nav_intro_selection)
        val bundle = Bundle()

        // The when has no else branch, so TemplateInput is a sealed type and every subtype is
        // handled. TemplateEditor and StoryEditor open intro_editor_fragment, IntroTemplateCompose
        // opens intro_template_compose_fragment, and DoodleEditor and ScreenTemplate open
        // screenSelectionFragment. Each branch stores the input under the same key the intent
        // used.
        val inputFragment: Int = when (inputParams) {
            is TemplateEditor -> {
                bundle.putParcelable("EXTRA_REDWOOD_TO_TEMPLATE",
                    inputParams)
                R.id.intro_editor_fragment
            }

            is StoryEditor -> {
                bundle.putParcelable("EXTRA_REDWOOD_TO_TEMPLATE",
                    inputParams)
                R.id.intro_editor_fragment
            }

            is IntroTemplateCompose -> {
                bundle.putParcelable("EXTRA_REDWOOD_TO_TEMPLATE",
                    inputParams)
                R.id.intro_template_compose_fragment
            }

            is DoodleEditor -> {
                bundle.putParcelable("EXTRA_REDWOOD_TO_TEMPLATE",
                    inputParams)
                R.id.screenSelectionFragment
            }

            is ScreenTemplate -> {
                bundle.putParcelable("EXTRA_REDWOOD_TO_TEMPLATE",
                    inputParams)
                R.id.screenSelectionFragment
            }
        }

        navGraph.setStartDestination(inputFragment)

        // Setting the graph with a bundle hands it to the start destination, so the chosen
        // fragment finds the input in its arguments under EXTRA_REDWOOD_TO_TEMPLATE.
        navController.setGraph(navGraph, bundle)
    }
}
