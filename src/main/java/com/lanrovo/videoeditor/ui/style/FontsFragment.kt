/*
 * Shows the font settings screen and opens the font picker dialog for the primary or secondary
 * slot. Each view state from the view model is handed to bindFontViewState, while allFontList and
 * uploadedFontList supply the data the picker is built from. showFontListDialog flattens both
 * lists into headed sections, looks up the thumbnail of the current font, and shows a
 * FontListDialog whose click listener routes the picked font back to onFontClick together with the
 * slot.
 */
package com.lanrovo.videoeditor.ui.style

import android.os.Bundle
import android.view.View
import common.viewBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.videoeditor.data.models.font.FontsData
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.videoeditor.data.models.font.FontsUploadedData
import com.lanrovo.jalvomex.R
import ui.binding.FragmentFontsBinding
import fragmentactions.FragmentAction
import java.util.ArrayList
import fonts.FontType
import app.ui.dialog.FontSlot
import styles.FontsFragmentAction
import app.ui.dialog.StyleViewModel
import viewmodels.ViewModelResolver
import timber.log.Timber

class FontsFragment : BaseEditorFragment(R.layout.fragment_fonts) {

    val binding: FragmentFontsBinding by viewBinding(FragmentFontsBinding::bind)
    /**
     * Both view models are created lazily without locking, so they are only safe to first touch on
     * the main thread; fontsViewModel is first read in onViewCreated.
     */
    val fontsViewModel: StyleViewModel by lazy(
        LazyThreadSafetyMode.NONE, ViewModelResolver(this, 3, FontsFragmentAction(this, 1))
    )
    private val fontsSecondaryViewModel by lazy(
        LazyThreadSafetyMode.NONE, ViewModelResolver(this, 2, FragmentAction(3, this))
    )
    /**
     * Both lists start empty; with both still empty the picker contains only the library header
     * row.
     */
    var allFontList = emptyList<FontsData>()
    var uploadedFontList = emptyList<FontsUploadedData>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.pencil.setOnClickListener { FontsFragmentAction<Unit>(this, 0).invoke() }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view registers a fresh one.
        fontsViewModel.viewState.observe(viewLifecycleOwner) { bindFontViewState(it) }
    }

    /**
     * Builds one flat list with header rows before each section. With 2 uploaded fonts and 3
     * library fonts, the list is [header, u1, u2, header, l1, l2, l3], 7
     * rows. Header rows carry id -1, null file and price, an empty thumb and FontType.Default.
     */
    fun showFontListDialog(type: FontSlot, selectedFontId: Int?) {
        val context = requireContext()
        val allFontData = allFontList
        val fontUserData = uploadedFontList
        val fontArrayList = ArrayList<FontsGeneralData>()
        // Stays empty when selectedFontId is null, which makes the dialog hide its preview image
        // and text.
        var selectedFontThumb = ""

        // The uploaded section and its header appear only when there are uploads; the library
        // header is always added.
        if (fontUserData.isNotEmpty()) {
            fontArrayList.add(
                FontsGeneralData(
                    -1,
                    context.getString(R.string.editor_style_font_uploadedFonts),
                    null,
                    null,
                    "",
                    FontType.Default
                )
            )

            // Uploaded entries also carry the font's path and are marked FontType.Uploaded;
            // library entries use the six-argument form without a path.
            fontUserData.forEachIndexed { _, font ->
                fontArrayList.add(
                    FontsGeneralData(
                        font.id,
                        font.name,
                        font.postscriptName,
                        font.characterSize,
                        font.thumbnail,
                        FontType.Uploaded,
                        font.path
                    )
                )
            }
        }

        fontArrayList.add(
            FontsGeneralData(
                -1,
                context.getString(R.string.editor_style_font_libraryFonts),
                null,
                null,
                "",
                FontType.Default
            )
        )

        allFontData.forEachIndexed { _, font ->
            run {
                fontArrayList.add(
                    FontsGeneralData(
                        font.id,
                        font.name,
                        font.postscriptName,
                        font.characterSize,
                        font.thumbnail,
                        FontType.Default
                    )
                )
            }
        }

        // The library list is searched first, so an id present in both lists takes the library
        // thumbnail. For example, id 12 at library index 4 yields allFontList[4].thumbnail.
        if (selectedFontId != null) {
            val index = allFontList.indexOfFirst { it.id == selectedFontId }
            Timber.d("selectedFontId $selectedFontId")

            // indexOfFirst returns -1 when no library font matches, and the uploaded list is
            // searched instead.
            if (index == -1) {
                val ind = uploadedFontList.indexOfFirst { it.id == selectedFontId }
                selectedFontThumb = uploadedFontList[ind].thumbnail
            } else {
                selectedFontThumb = allFontList[index].thumbnail
            }
        }

        // The two branches differ only in the slot; each listener ignores the Int argument and
        // passes the font and its slot to onFontClick.
        if (type == FontSlot.Primary) {
            FontListDialog().also {
                it.type = FontSlot.Primary
                it.fontList = fontArrayList
                it.selectedFontThumb = selectedFontThumb
                it.onFontClickListener = { font, _ -> onFontClick(font, FontSlot.Primary) }
                // The fields are assigned before show() because the dialog reads them in
                // onViewCreated; both slots use the same tag.
                it.show(parentFragmentManager, "FontListDialog")
            }
        } else {
            FontListDialog().also {
                it.type = FontSlot.Secondary
                it.fontList = fontArrayList
                it.selectedFontThumb = selectedFontThumb
                it.onFontClickListener = { font, _ -> onFontClick(font, FontSlot.Secondary) }
                it.show(parentFragmentManager, "FontListDialog")
            }
        }
    }
}
