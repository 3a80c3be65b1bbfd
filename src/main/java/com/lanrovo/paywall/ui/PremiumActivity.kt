/*
 * Hosts the paywall in a single fragment container, entered through a Material container-transform
 * shared-element transition. onCreate sets up the window transitions before calling super. It then
 * copies the project id, the render request and the subscription duration and product from the
 * intent into the arguments of a PremiumHomeFragment. That fragment is added only on first
 * creation.
 */
package com.lanrovo.paywall.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import base.BaseActivity
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.google.android.material.transition.platform.MaterialElevationScale
import databinding.ActivityPremiumBinding
import app.redwood.params.ForRenderArgs as RenderRequest

class PremiumActivity : BaseActivity() {

    val binding: ActivityPremiumBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPremiumBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Shared element container transform, set up before the content is created.
        window.sharedElementEnterTransition = MaterialContainerTransform(this, true).apply {
            addTarget(android.R.id.content)
        }
        with(window) {
            allowEnterTransitionOverlap = true
            enterTransition = MaterialElevationScale(true)
            exitTransition = MaterialElevationScale(false)
            returnTransition = MaterialElevationScale(false)
        }
        // Names the content view as the shared element that the container transform animates into.
        findViewById<View>(android.R.id.content).transitionName = "premium_container_transition"
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // -1 is the default for a missing extra and is turned into null, so the fragment receives
        // null rather than -1.
        val projectId = intent.getLongExtra("project_id", -1L).takeIf { it != -1L }
        val forRender = intent.getParcelableExtra<RenderRequest>("for_render")
        val subDuration = intent.extras?.getString("sub_duration")
        val subProduct = intent.extras?.getString("sub_product")

        // Built on every call, but only used when the commit below runs.
        val fragment = PremiumHomeFragment().apply {
            arguments = bundleOf(
                "project_id" to projectId,
                "for_render" to forRender,
                "sub_duration" to subDuration,
                "sub_product" to subProduct
            )
        }
        // Runs only on the first onCreate, so the container gets a new fragment built from the
        // current intent; on recreation the fragment manager restores the existing one.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(binding.fragmentContainer.id, fragment)
            }
        }
    }
}
