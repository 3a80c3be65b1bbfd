/*
 * Activity extensions: one inflates the media selection layout binding, the other resolves
 * MediaSelectionViewModel through the Koin scope of a host activity.
 */
package app.media.selection

import app.backpress.HostActivity
import app.databinding.ActivityMediaSelectionBinding
import app.di.resolveViewModel
import app.genai.ui.KoinAccess
import app.media.viewmodel.MediaSelectionViewModel
import com.lanrovo.redwood.media.MediaSelectionActivity

fun MediaSelectionActivity.bindMediaSelectionActivity() =
    ActivityMediaSelectionBinding.inflate(
        layoutInflater,
        null,
        false
    )

fun HostActivity.stateFlowMainViewModel(): MediaSelectionViewModel =
    resolveViewModel(
        MediaSelectionViewModel::class,
        viewModelStore,
        null,
        defaultViewModelCreationExtras,
        null,
        KoinAccess.koinScope(this),
        null
    )
