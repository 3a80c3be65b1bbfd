@file:JvmName("FontPickerState")

package app.editor6

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * FontPickerViewModel's launches (the tree's are lambdas of another version's timeline): the fonts
 * load once, and the font picked in the combined state goes on the text.
 */
fun loadFonts(viewModel: FontPickerViewModel) {
    viewModel.getCoroutineScope().launch { viewModel.fontRepository.fetchFonts() }
}

/**
 * The picked font, found in the tab's list by id and type, gives the text [FontPickerViewModel.clipId]
 * its name and file (FontUpdateLambda's rule; the backend's fonts have no file, so one without a
 * file goes on by its name).
 */
fun applyFonts(viewModel: FontPickerViewModel, state: Flow<LoadedData?>) {
    viewModel.getCoroutineScope().launch {
        state.collect { data ->
            val selected = data?.selectedFont ?: return@collect
            val target = data.list.firstOrNull { it.id == selected.id && it.fontType == selected.fontType } ?: return@collect
            val timeline = viewModel.timeline
            val style = timeline.timeline.textItems.firstOrNull { it.id == viewModel.clipId }?.style ?: return@collect
            if (style.fontName == target.name && style.fontPath.orEmpty() == target.filePath) return@collect
            timeline.editText(viewModel.clipId, fontName = target.name, fontPath = target.filePath)
            timeline.notifyChanged()
        }
    }
}

/** The page's model, for the text [clipId]. */
fun create(fragment: Fragment, clipId: Int): FontPickerViewModel = fragment.getViewModel { parametersOf(clipId) }
