package com.lanrovo.lanrovo

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.lanrovo.jalvomex.R
import d5.b_2
import timber.log.Timber
import app.projects2.a_2
import o9.b0_2
import template.DoodleEditor
import template.IntroTemplateCompose
import template.ScreenTemplate
import template.StoryEditor
import app.generation.target.TemplateEditor
import template.TemplateInput
import app.util5.f_2
import app.util5.h_2

class RedwoodTemplateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(
            R.layout.activity_redwood_intro,
            null, false)

        // The container is checked before setContentView, so a layout without it fails here with
        // the view's resource name.
        val fragmentContainerView = f_2.j<FragmentContainerView>(
            root, R.id.fragment_container_view)
        if (fragmentContainerView == null) {
            val resourceName = root.resources
                .getResourceName(R.id.fragment_container_view)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(root as ConstraintLayout)

        h_2.x(window, false)

        val timber = Timber.Forest
        timber.d("extras: ${intent.extras}")

        // Starting this activity without the extra is treated as a caller error and fails
        // immediately instead of showing an empty editor.
        val inputParams = b_2.d(
            intent, "EXTRA_REDWOOD_TO_TEMPLATE",
            TemplateInput::class.java)
            ?: throw IllegalArgumentException("Input params must not be null")

        timber.d("Input params: $inputParams")

        val navHostFragment = fragmentContainerView.getFragment<NavHostFragment>()
        val navController = navHostFragment.x0()
        val navGraph = (navController.h.value
            as b0_2).b(
            R.navigation.nav_intro_selection)
        val bundle = a_2.h()

        // Every input is forwarded under the same key it was read from; only the start destination
        // differs. TemplateEditor and StoryEditor share the editor screen, and DoodleEditor and
        // ScreenTemplate share screen selection.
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

        navGraph.M.G(inputFragment)

        navController.b.s(navGraph, bundle)
    }
}
