package com.lanrovo.feature.texttoimage

import androidx.compose.runtime.Composable
import texttoimage.TextToImageScreens

/**
 * What TextToImageFragment shows: the text-to-image screen in the build for the mode its host
 * gave (create when none), whose Back runs the fragment's navigation callback.
 */
@Composable
fun TextToImageComposable(fragment: TextToImageFragment, viewModel: TextToImageViewModel?) {
    val mode = viewModel?.mode ?: return
    TextToImageScreens.TextToImageScreen(mode = mode, onBack = { fragment.navigationCallback() })
}
