/*
 * Shows a media library inside a bottom sheet dialog. onCreateDialog builds the dialog and
 * attaches a show listener. onCreateView inflates the layout and looks up each required child in
 * turn, and it assigns the lateinit binding only when every lookup succeeds. onViewCreated then
 * reads that binding to wire the close button and configure the library view, so it relies on
 * onCreateView having returned normally rather than throwing.
 */
package com.lanrovo.videoeditor.ui.simple

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.CallbackReference
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanrovo.redwood.media.medialib.MediaLibraryView
import com.lanrovo.jalvomex.R
import databinding.SlidesMediaLibBinding
import mediaclicks.MediaClickHandler
import medialib.MediaType
import sheetdialog.CancelableDialog
import app.ui.dialog.BottomSheetShowListener
import viewlookup.ViewLookup

class SlidesMediaLibFragment : BottomSheetDialogFragment() {

  private lateinit var binding: SlidesMediaLibBinding

  var callback: CallbackReference? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return CancelableDialog(requireContext(), R.style.CustomBottomSheetDialog).apply {
      setOnShowListener(
          BottomSheetShowListener(
              11, this
          )
      )
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val rootView = inflater.inflate(
        R.layout.fragment_slides_media_lib, container, false
    )
    // Tracks the id reported when a required child view is missing
    var missingId = R.id.closeButton
    // Each successful lookup moves missingId on to the next id before that id is looked up, so a
    // failure reports the first absent view. For example, if the close button is found but the
    // library view is not, the message names mediaLibraryCustomView.
    val closeButton = ViewLookup.findChildViewById<TextView>(rootView, R.id.closeButton)
    if (closeButton != null) {
      missingId = R.id.mediaLibraryCustomView
      val mediaLibraryCustomView =
        ViewLookup.findChildViewById<MediaLibraryView>(rootView, R.id.mediaLibraryCustomView)
      if (mediaLibraryCustomView != null) {
        missingId = R.id.webViewsTitle
        val webViewsTitle = ViewLookup.findChildViewById<TextView>(rootView, R.id.webViewsTitle)
        if (webViewsTitle != null) {
          // This is reached only when all three lookups succeed. The cast throws
          // ClassCastException if the layout root is not a ConstraintLayout.
          val root = rootView as ConstraintLayout
          binding =
            SlidesMediaLibBinding(
                root,
                closeButton,
                mediaLibraryCustomView
            )
          return root
        }
      }
    }
    // Any failed lookup falls through to here. getResourceName turns the stored id into its full
    // resource name for the exception message.
    val resourceName = rootView.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binding) {
      closeButton.setOnClickListener { dismiss() }

      // The library is set to list every media type with signedIn true, and it is made visible
      // after its listener and options are in place.
      binding.mediaLibraryCustomView.setClickListener(MediaClickHandler(17, this@SlidesMediaLibFragment))
      binding.mediaLibraryCustomView.type = MediaType.All
      binding.mediaLibraryCustomView.signedIn = true
      binding.mediaLibraryCustomView.visibility = View.VISIBLE
    }
  }
}
