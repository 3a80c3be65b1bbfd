/*
 * Turns six inputs (project status, font list, tab, chosen font, signed-in flag) into a LoadedData
 * for the font picker, or null when nothing should be emitted. invoke builds a fresh
 * FontDataLoader on the same FontPickerViewModel, copies the arguments into its fields and runs
 * invokeSuspend at once, which never suspends. invokeSuspend picks the tab to show, keeps the view
 * model's fontLoaded flag and fontsState in step, and filters the fonts to that tab.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.editor6

import app.network2.ProjectStatus
import com.lanrovo.redwood.toolbox.model.FontResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import fonts.FontType as FontTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FontDataLoader(
    val viewModel: FontPickerViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(6, completion), Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {

    lateinit var status: ProjectStatus
    lateinit var list: List<FontResponse>
    var selectedTab: FontTab? = null
    var selectedFont: FontResponse? = null
    var isSignedIn = false

    override fun invoke(
        status: Any?,
        list: Any?,
        tab: Any?,
        selectedFont: Any?,
        isSignedIn: Any?,
        completion: Any?
    ): Any? {
        // A new instance per call keeps each run's inputs apart; each cast throws if its argument
        // has another type.
        val loader = FontDataLoader(viewModel, completion as Continuation<Any?>)
        loader.status = status as ProjectStatus
        loader.list = list as List<FontResponse>
        loader.selectedTab = tab as FontTab?
        loader.selectedFont = selectedFont as FontResponse?
        loader.isSignedIn = isSignedIn as Boolean
        return loader.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        var status = status
        var list = list
        var tab = selectedTab
        var selectedFont = selectedFont
        var signedIn = isSignedIn
        // An empty list yields null before the default font is added, so no view model state is
        // touched.
        if (list.isEmpty()) {
            return null
        }

        var initialFont: FontResponse? = null
        val mutable = list.toMutableList()
        // The view model's default font always sits at index 0, ahead of the supplied fonts.
        mutable.add(0, viewModel.defaultFont)

        var resolvedTab: FontTab? = null
        if (selectedFont == null && tab == null) {
            // With neither a chosen font nor a tab, the tab comes from the font already on the
            // edited text item; first throws if no text item has clipId as its id.
            val currentFontPath = viewModel.timeline
                .timeline
                .textItems
                .first { it.id == viewModel.clipId }
                .style
                .fontPath
            initialFont = mutable.firstOrNull { it.filePath == currentFontPath }
            resolvedTab = initialFont?.fontType
        }

        if (resolvedTab == null) {
            resolvedTab = if (tab == null) {
                // Order of choice: explicit tab, then the chosen font's type, then FontLibrary;
                // e.g. tab null and a chosen Uploaded font give Uploaded.
                selectedFont?.fontType ?: FontTab.FontLibrary
            } else {
                tab
            }
        }

        // fontLoaded takes the first signed-in value; a later change from false to signed in
        // starts one fetchFonts and drops this emission.
        if (viewModel.fontLoaded == null) {
            viewModel.fontLoaded = signedIn
        } else if (viewModel.fontLoaded == false && signedIn) {
            viewModel.fontLoaded = true
            viewModel.getCoroutineScope().launch { viewModel.fontRepository.fetchFonts() }
            return null
        }

        // Uploaded tab with no selected font: push the first uploaded font into fontsState and emit nothing
        if (selectedFont == null &&
            tab == FontTab.Uploaded &&
            mutable.isNotEmpty() &&
            mutable.any { it.fontType == FontTab.Uploaded }
        ) {
            var current = viewModel.fontsState.value
            val firstUploaded = mutable.first { it.fontType == FontTab.Uploaded }
            // Re-reads and retries until compareAndSet succeeds, so the write lands even if
            // fontsState changes in between.
            while (!viewModel.fontsState.compareAndSet(current, firstUploaded)) {
                current = viewModel.fontsState.value
            }
            return null
        }

        var index = 0
        val filtered = ArrayList<FontResponse>()
        // Keeps, in order, only fonts whose type equals the resolved tab; e.g. A (FontLibrary) and
        // B (Uploaded), no tab or chosen font, B's path on the clip: initialFont B, tab Uploaded,
        // list B plus the default font only if it is Uploaded.
        while (index < mutable.size) {
            val item = mutable[index]
            index++
            if (item.fontType == resolvedTab) {
                filtered.add(item)
            }
        }

        return LoadedData(
            filtered,
            status,
            initialFont,
            selectedFont,
            resolvedTab,
            signedIn
        )
    }
}
