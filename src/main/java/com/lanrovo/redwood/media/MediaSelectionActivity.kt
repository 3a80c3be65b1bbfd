/*
 * Hosts the media selection screen. It reads a media type and the required picker state from the
 * launching intent, passes both as arguments to a MediaParentFragment in the container, and sets
 * the status and navigation bars to draw light content. The back button closes the activity. The
 * view model's state is observed through bindState for the activity's lifetime.
 */
package com.lanrovo.redwood.media

import android.content.res.AssetManager
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import base.BaseActivity
import androidx.core.os.bundleOf
import com.lanrovo.redwood.media.view.MediaParentFragment
import com.lanrovo.redwood.media.viewmodel.MediaSelectionViewState
import com.lanrovo.jalvomex.R
import app.databinding.ActivityMediaSelectionBinding as MediaSelectionActivityBinder
import androidx.core.content.IntentCompat
import helpers.WindowHelper
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.SoftwareKeyboardControllerCompat
import app.media3.MediaType2 as MediaType
import mediaselection.MediaSelectionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.media.selection.MediaPickerState

class MediaSelectionActivity : BaseActivity() {

    val viewModel: MediaSelectionViewModel by viewModel()
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        MediaSelectionActivityBinder.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        WindowHelper.setLightStatusBar(window, false)
        val keyboardController = SoftwareKeyboardControllerCompat(binding.root)
        // Pick the insets helper matching the running API level
        val insetsHelper: WindowInsetsControllerCompat =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                WindowInsetsControllerCompat(window, binding.root)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsControllerCompat(window, binding.root)
            } else {
                WindowInsetsControllerCompat(window, binding.root)
            }
        // A value of false means the bar icons are drawn light, for a dark background behind them.
        insetsHelper.isAppearanceLightStatusBars = false
        insetsHelper.isAppearanceLightNavigationBars = false

        // mediaType may be null and is passed to the fragment as it is. Only the picker state is
        // required.
        val mediaType = IntentCompat.getParcelableExtra(intent, "media_type_key", MediaType::class.java)
        val mediaSelectionInputParam =
            IntentCompat.getParcelableExtra(intent, "media_selection_option_key", MediaPickerState::class.java)
        // Without the picker state, onCreate throws IllegalArgumentException and the activity
        // cannot start.
        if (mediaSelectionInputParam == null) {
            throw IllegalArgumentException("You should give input params to MediaSelection")
        }
        supportFragmentManager.commit {
            val fragment = MediaParentFragment()
            // The argument keys are the same as the intent extra keys, so the fragment reads the
            // values under the same names.
            fragment.arguments = bundleOf(
                "media_type_key" to mediaType,
                "media_selection_option_key" to mediaSelectionInputParam,
            )
            add(R.id.fragmentContainer, fragment, null)
        }

        // Finishing the activity closes the whole picker, including the fragment inside it.
        binding.backButton.setOnClickListener { this@MediaSelectionActivity.finish() }

        viewModel.stateLiveData.observe(
            this,
            Observer(::bindState),
        )
    }

    private fun bindState(state: MediaSelectionViewState) {
    }

    /**
     * Returns the assets of the activity's own resources.
     */
    override fun getAssets(): AssetManager {
        val assets = resources.assets
        return assets
    }
}
