package com.lanrovo.videoeditor.ui.style

import android.widget.ImageView
import app.ui.dialog.FontSlot
import coil.load
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData

/*
 * The fonts page's binding of its view model (FontsFragment: bindFontViewState, onFontClick), which the
 * fragment's file calls and does not hold.
 */

/** The fonts to choose from, the project's two fonts' pictures, and a tap on each opens the font list. */
internal fun FontsFragment.bindFontViewState(state: FontsViewState) {
    allFontList = state.fonts
    uploadedFontList = state.uploadedFonts
    fun thumbOf(id: Int?) = state.fonts.firstOrNull { it.id == id }?.thumbnail ?: state.uploadedFonts.firstOrNull { it.id == id }?.thumbnail
    (binding.fontThumbPrimary as? ImageView)?.load(thumbOf(state.primary?.id))
    (binding.fontThumbSecondary as? ImageView)?.load(thumbOf(state.secondary?.id))
    binding.buttonPrimaryFont.setOnClickListener { showFontListDialog(FontSlot.Primary, state.primary?.id) }
    binding.buttonSecondaryFont.setOnClickListener { showFontListDialog(FontSlot.Secondary, state.secondary?.id) }
    binding.loader.visibility = android.view.View.GONE
}

/** A font picked for [slot] becomes the project's. */
internal fun FontsFragment.onFontClick(font: FontsGeneralData, slot: FontSlot) = fontsViewModel.changeFont(font, slot)
