package com.lanrovo.redwood.media

import android.content.res.AssetManager
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import base.BaseActivity
import bundle.BundleUtils
import com.lanrovo.redwood.media.view.MediaParentFragment
import com.lanrovo.redwood.media.viewmodel.MediaSelectionViewState
import com.lanrovo.jalvomex.R
import databinding.MediaSelectionActivityBinder
import extras.IntentExtras
import helpers.WindowHelper
import insets.InsetsHelper
import keyboard.KeyboardController
import media.MediaType
import mediaselection.MediaSelectionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import selection.MediaSelectionOption
import windowinsets.InsetsHelper30
import windowinsets.InsetsHelper35
import windowinsets.InsetsHelperBase

class MediaSelectionActivity : BaseActivity() {

    val viewModel: MediaSelectionViewModel by viewModel()
    /**
     * Touched only from onCreate and listeners on the main thread, so no locking is needed.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        MediaSelectionActivityBinder.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        WindowHelper.setLightStatusBar(window, false)
        val keyboardController = KeyboardController(binding.root)
        // Pick the insets helper matching the running API level
        val insetsHelper: InsetsHelper =
            if (Build.VERSION.SDK_INT >= 35) {
                InsetsHelper35(window, keyboardController)
            } else if (Build.VERSION.SDK_INT >= 30) {
                InsetsHelper30(window, keyboardController)
            } else {
                InsetsHelperBase(window, keyboardController)
            }
        // Passing false requests light-coloured icons on both system bars.
        insetsHelper.setLightStatusBars(false)
        insetsHelper.setLightNavigationBars(false)

        // mediaType may be null, and it is forwarded unchanged.
        val mediaType = IntentExtras.getParcelableExtra(intent, "media_type_key", MediaType::class.java)
        val mediaSelectionInputParam =
            IntentExtras.getParcelableExtra(intent, "media_selection_option_key", MediaSelectionOption::class.java)
        // Fails fast before any fragment is added, because the selection options are mandatory.
        if (mediaSelectionInputParam == null) {
            throw IllegalArgumentException("You should give input params to MediaSelection")
        }
        supportFragmentManager.commit {
            val fragment = MediaParentFragment()
            // The fragment arguments reuse the same keys as the intent extras.
            fragment.arguments = BundleUtils.bundleOf(
                "media_type_key" to mediaType,
                "media_selection_option_key" to mediaSelectionInputParam,
            )
            add(R.id.fragmentContainer, fragment, null)
        }

        // Closes the whole activity rather than popping a fragment.
        binding.backButton.setOnClickListener { this@MediaSelectionActivity.finish() }

        viewModel.stateLiveData.observe(
            this,
            Observer(::bindState),
        )
    }

    private fun bindState(state: MediaSelectionViewState) {
    }

    /**
     * Returns the AssetManager of the activity's own Resources.
     */
    override fun getAssets(): AssetManager {
        val assets = resources.assets
        return assets
    }
}
