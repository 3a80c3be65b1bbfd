package com.lanrovo.videoeditor.ui.style

import android.os.Bundle
import android.view.View
import com.bumptech.glide.c_2
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.videoeditor.data.models.font.FontsData
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.videoeditor.data.models.font.FontsUploadedData
import com.lanrovo.jalvomex.R
import ui.binding.FragmentFontsBinding
import fragmentactions.FragmentAction
import java.util.ArrayList
import listeners.ActionClickListener
import logging.Logger
import premium.PremiumType
import shared.FunctionReference1
import shared.FunctionReference2
import app.ui.dialog.FontSlot
import styles.FontsBindingFactory
import styles.FontsFragmentAction
import app.ui.dialog.StyleViewModel
import styles.ViewStateObserver
import viewmodels.ViewModelResolver

/**
 * Shows the style fonts and opens FontListDialog for the primary or secondary slot.
 */
class FontsFragment : BaseEditorFragment(R.layout.fragment_fonts) {

    val binding: FragmentFontsBinding by c_2.v(this, FontsBindingFactory.INSTANCE)
    /**
     * NONE does no locking, so these view models must first be read from a single thread.
     */
    private val fontsViewModel: StyleViewModel by lazy(
        LazyThreadSafetyMode.NONE, ViewModelResolver(this, 3, FontsFragmentAction(this, 1))
    )
    private val fontsSecondaryViewModel by lazy(
        LazyThreadSafetyMode.NONE, ViewModelResolver(this, 2, FragmentAction(3, this))
    )
    var allFontList = emptyList<FontsData>()
    var uploadedFontList = emptyList<FontsUploadedData>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.pencil.setOnClickListener(ActionClickListener(2, FontsFragmentAction(this, 0)))
        fontsViewModel.viewState.observe(
            viewLifecycleOwner,
            ViewStateObserver(
                FunctionReference1(
                    1, this, FontsFragment::class.java, "bindFontViewState",
                    "bindFontViewState(Lcom/lanrovo/videoeditor/ui/style/FontsViewState;)V", 0, 7
                ),
                0
            )
        )
    }

    /**
     * Builds one flat list with header rows before each section. With 2 uploaded fonts and 3
     * library fonts whose isFontUser is 0, the list is [header, u1, u2, header, l1, l2, l3], 7
     * rows. Header rows carry id -1, null file and price, an empty thumb and PremiumType.Default.
     */
    fun showFontListDialog(type: FontSlot, selectedFontId: Int?) {
        val context = requireContext()
        val allFontData = allFontList
        val fontUserData = uploadedFontList
        val fontArrayList = ArrayList<FontsGeneralData>()
        var selectedFontThumb = ""

        // The uploaded header appears only when uploaded fonts exist. The library header is always
        // added, even when allFontList is empty.
        if (fontUserData.isNotEmpty()) {
            fontArrayList.add(
                FontsGeneralData(
                    -1,
                    context.getString(R.string.editor_style_font_uploadedFonts),
                    null,
                    null,
                    "",
                    PremiumType.Default,
                    null
                )
            )

            fontUserData.forEachIndexed { _, font ->
                fontArrayList.add(
                    FontsGeneralData(
                        font.id,
                        font.name,
                        font.fontFile,
                        font.price,
                        font.thumbFile,
                        PremiumType.User,
                        font.previewUrl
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
                PremiumType.Default,
                null
            )
        )

        allFontData.forEachIndexed { _, font ->
            if (font.isFontUser == 0) {
                fontArrayList.add(
                    FontsGeneralData(
                        font.id,
                        font.name,
                        font.fontFile,
                        font.price,
                        font.thumbFile,
                        PremiumType.Default
                    )
                )
            }
        }

        // The thumb is looked up in allFontList first, including entries skipped above, then in
        // uploadedFontList. The id must be in one of them, since an index of -1 would throw.
        if (selectedFontId != null) {
            val index = allFontList.indexOfFirst { it.id == selectedFontId }
            Logger.instance.debug("selectedFontId $selectedFontId")

            if (index == -1) {
                val ind = uploadedFontList.indexOfFirst { it.id == selectedFontId }
                selectedFontThumb = uploadedFontList[ind].thumbFile
            } else {
                selectedFontThumb = allFontList[index].thumbFile
            }
        }

        // Both branches show under the same "FontListDialog" tag and differ only in slot and
        // callback reference.
        if (type == FontSlot.Primary) {
            FontListDialog().also {
                it.type = FontSlot.Primary
                it.fontList = fontArrayList
                it.selectedFontThumb = selectedFontThumb
                it.onFontClickListener = FunctionReference2(
                    2, this, FontsFragment::class.java, "onFontClick",
                    "onFontClick(Lcom/lanrovo/videoeditor/data/models/font/FontsGeneralData;I)V", 0, 1
                )
                // The properties are assigned before show, so the lateinit fields are set by the
                // time the dialog builds its view.
                it.show(parentFragmentManager, "FontListDialog")
            }
        } else {
            FontListDialog().also {
                it.type = FontSlot.Secondary
                it.fontList = fontArrayList
                it.selectedFontThumb = selectedFontThumb
                it.onFontClickListener = FunctionReference2(
                    2, this, FontsFragment::class.java, "onFontClick",
                    "onFontClick(Lcom/lanrovo/videoeditor/data/models/font/FontsGeneralData;I)V", 0, 2
                )
                it.show(parentFragmentManager, "FontListDialog")
            }
        }
    }
}
