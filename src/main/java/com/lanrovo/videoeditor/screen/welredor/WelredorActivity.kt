/*
 * Hosts a navigation graph whose start screen depends on a mode passed in the intent, and closes
 * when the view model's live data emits. The same mode is handed to PluggablesViewModel as a Koin
 * parameter, so pluggableMode is first read when the view model is created or onCreate switches on
 * it. Three controls act as back presses, and the window is stretched to full size.
 */
package com.lanrovo.videoeditor.screen.welredor

import android.os.Bundle
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.lanrovo.jalvomex.R
import com.lanrovo.jalvomex.databinding.ActivityAddScenesHolderBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pluggable.PluggableMode
import pluggable.PluggablesViewModel
import services.SettingsService
import services.SubscriptionManager

class WelredorActivity : BaseActivity() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityAddScenesHolderBinding.inflate(layoutInflater) }

    private val settingsService by inject<SettingsService>()
    private val subscriptionManager by inject<SubscriptionManager>()

    private val viewModel: PluggablesViewModel by viewModel { parametersOf(pluggableMode) }

    private val replaceScreenFlag by lazy { intent.getBooleanExtra("key_replace_screen", false) }

    private val pluggableMode by lazy {
        // The int extra is an ordinal into PluggableMode; when absent DEFAULT_MODE picks the first
        // constant, and an out-of-range value throws.
        PluggableMode.values()[intent.getIntExtra("pluggable_mode", DEFAULT_MODE)]
    }

    var isAddMode: Boolean = false
    var isReplaceMode: Boolean = false
    var isSubscribed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container_edit_lego) as NavHostFragment
        val navController = navHost.navController
        // Inflated in code so the start destination can be chosen before setGraph.
        val graph = navController.navInflater.inflate(R.navigation.nav_graph_welredor)

        when (pluggableMode) {
            PluggableMode.THREE_SCENES -> {
                graph.setStartDestination(R.id.pluggableCategories)
            }
            PluggableMode.PRESETS -> {
                graph.setStartDestination(R.id.pluggablePresetsFragment)
            }
        }

        navController.setGraph(graph, null)

        binding.deselectIcon.setOnClickListener { onBackPressed() }
        binding.navHostFragmentContainerForSubscription.setOnClickListener { onBackPressed() }
        binding.deselectButton.setOnClickListener { onBackPressed() }
        // Any emission finishes the activity, whatever its value.
        viewModel.liveData.observe(this) { finish() }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
