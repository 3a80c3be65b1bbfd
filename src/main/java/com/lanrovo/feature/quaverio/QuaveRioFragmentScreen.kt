package com.lanrovo.feature.quaverio

import androidx.compose.runtime.Composable
import com.lanrovo.feature.quaverio.screen.navigation.QuaveRioRoute
import quaverio.QuaveRioGeneratorViewModel
import quaverio.QuaveRioScreens

/**
 * What QuaveRioFragment shows (its QuaveRioScreen(viewModel = ...)): the image-to-video screen in
 * the build for the view model's mode, whose finished clip, tapped, is [onDone].
 */
@Composable
fun QuaveRioScreen(viewModel: QuaveRioGeneratorViewModel, onDone: () -> Unit) {
    QuaveRioScreens.QuaveRioScreen(route = QuaveRioRoute(viewModel.mode), onPreview = { onDone() }, viewModel = viewModel)
}
