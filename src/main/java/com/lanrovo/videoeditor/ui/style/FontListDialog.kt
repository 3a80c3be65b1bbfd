/*
 * Shows a bottom sheet listing fonts for one font slot. The caller sets type, fontList,
 * selectedFontThumb and onFontClickListener before calling show(), because onViewCreated reads the
 * lateinit fields. onCreateDialog returns a SheetDialog that expands whenever it is shown.
 * onCreateView inflates the layout and checks every required child view, building the binding or
 * throwing. onViewCreated then wires the close button, fills the RecyclerView through a
 * FontListAdapter whose callback wraps this dialog, sets the slot-specific texts and loads the
 * selected font's thumbnail into the bottom image.
 */
package com.lanrovo.videoeditor.ui.style

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.jalvomex.R
import fontlist.FontListAdapter
import imagerequest.ImageRequestBuilder as RequestBuilder
import imageloader.ImageLoaders
import java.util.ArrayList
import com.lanrovo.videoeditor.ui.databinding.FontSubDialogBinding
import sheets.SheetDialog
import imagetarget.ImageTargets
import styles.FontItemCallback
import app.ui.dialog.FontSlot
import viewlookup.ChildViews

class FontListDialog : BottomSheetDialogFragment() {

    lateinit var binding: FontSubDialogBinding
    /**
     * These lateinit fields must be assigned before the dialog is shown; reading an unassigned one
     * in onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var type: FontSlot
    lateinit var fontList: ArrayList<FontsGeneralData>
    /**
     * An empty value hides the bottom image and bottom text; otherwise it is the data passed to
     * the image loader.
     */
    lateinit var selectedFontThumb: String
    /**
     * Receives the chosen font and an Int; stays null unless the caller assigns it.
     */
    var onFontClickListener: ((FontsGeneralData, Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog =
            SheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        // The lambda's own parameter shadows the local dialog and is cast back to SheetDialog;
        // expand() then runs on every show, so the sheet opens fully rather than at its peek
        // height.
        dialog.setOnShowListener { (dialog as SheetDialog).expand() }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false so the fragment machinery, not the inflater, adds the view to the
        // container.
        val v = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_font_sub, container, false)
        // Every child view is required; the id of the first missing one is reported
        var missingId = R.id.bottomImage
        val bottomImage = ChildViews.find(v, R.id.bottomImage) as ImageView?
        if (bottomImage != null) {
            missingId = R.id.bottomInfoBar
            // bottomInfoBar, bottomTitle, icon and topBar are only checked for presence; they are
            // not passed into the binding.
            if (ChildViews.find(v, R.id.bottomInfoBar) as ConstraintLayout? != null) {
                missingId = R.id.bottomText
                val bottomText = ChildViews.find(v, R.id.bottomText) as TextView?
                if (bottomText != null) {
                    missingId = R.id.bottomTitle
                    if (ChildViews.find(v, R.id.bottomTitle) as TextView? != null) {
                        // A root that is not a RelativeLayout fails here with ClassCastException,
                        // before the remaining views are checked.
                        val layout = v as RelativeLayout
                        missingId = R.id.close
                        val close = ChildViews.find(v, R.id.close) as ImageView?
                        if (close != null) {
                            missingId = R.id.dialogLabel
                            val dialogLabel = ChildViews.find(v, R.id.dialogLabel) as TextView?
                            if (dialogLabel != null) {
                                missingId = R.id.fontRecyclerView
                                val fontRecyclerView =
                                    ChildViews.find(v, R.id.fontRecyclerView) as RecyclerView?
                                if (fontRecyclerView != null) {
                                    missingId = R.id.icon
                                    if (ChildViews.find(v, R.id.icon) as ImageView? != null) {
                                        missingId = R.id.topBar
                                        if (ChildViews.find(v, R.id.topBar) as RelativeLayout? != null) {
                                            binding = FontSubDialogBinding(
                                                layout, bottomImage, bottomText, close, dialogLabel,
                                                fontRecyclerView
                                            )
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the RecyclerView lookup returns null, missingId is still
        // R.id.fontRecyclerView, and getResourceName yields its "package:id/fontRecyclerView" form
        // for the message.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Relies on onCreateView having set binding and on the caller having set type, fontList and
     * selectedFontThumb.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.close.setOnClickListener {
            dismiss()
        }

        val fontCallback = FontItemCallback(this)
        val rvAdapter = FontListAdapter(fontCallback)
        binding.fontRecyclerView.adapter = rvAdapter
        binding.fontRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        rvAdapter.fontList = fontList
        // Notifies the adapter's observers about the new list
        rvAdapter.notifyDataSetChanged()

        // The thumbnail is still requested below; only the visibility changes, and bottomTitle
        // stays visible.
        if (selectedFontThumb.isEmpty()) {
            binding.bottomImage.visibility = View.GONE
            binding.bottomText.visibility = View.GONE
        }

        // Each slot's label asks for that slot, while the bottom text names the other slot; any
        // non-Primary value takes the Secondary texts.
        if (type == FontSlot.Primary) {
            binding.dialogLabel.text = getString(R.string.editor_style_font_selectPrimary)
            binding.bottomText.text =
                getString(R.string.editor_style_font_additionalFontSecondary)
        } else {
            binding.dialogLabel.text = getString(R.string.editor_style_font_selectSecondary)
            binding.bottomText.text =
                getString(R.string.editor_style_font_additionalFontPrimary)
        }

        val bottomImage = binding.bottomImage
        val fontTag = selectedFontThumb
        val imageLoader = ImageLoaders.get(bottomImage.context)
        // The request's data is the thumbnail string itself, and ImageTargets.loadInto sends it
        // through the loader obtained from the image's context.
        val request = RequestBuilder(bottomImage.context)
        request.data = fontTag
        ImageTargets.loadInto(request, bottomImage, imageLoader)
    }
}
