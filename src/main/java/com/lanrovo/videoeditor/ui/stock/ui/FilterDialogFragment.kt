/*
 * Shows stock filter choices as a bottom sheet dialog. onCreateView checks that five required
 * children exist, in a fixed order, and builds the lateinit DialogBinding from them, throwing an
 * exception that names the first one missing. onViewCreated then attaches a FilterClickListener to
 * five views from that binding, and the listeners differ only in an index from 0 to 4. viewModel
 * is created on its first read rather than when the fragment is constructed.
 */
package com.lanrovo.videoeditor.ui.stock.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.templates.binding.DialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanrovo.jalvomex.R
import lambdas.FragmentCallback
import lambdas.ViewModelInitializer
import sheetdialog.CancelableDialog
import app.ui.dialog.BottomSheetShowListener
import stocklisteners.FilterClickListener
import viewlookup.ViewLookup

class FilterDialogFragment : BottomSheetDialogFragment() {

  private lateinit var binding: DialogBinding

  /**
   * With LazyThreadSafetyMode.NONE there is no locking. If the first reads came from several
   * threads at once, the initializer could run more than once, so reads are expected on a single
   * thread.
   */
  val viewModel by lazy(
      LazyThreadSafetyMode.NONE,
      ViewModelInitializer(this, 12, FragmentCallback(23, this))
  )


  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return CancelableDialog(requireContext(), R.style.CustomBottomSheetDialog).apply {
      setOnShowListener(
              BottomSheetShowListener(
                      12, this
              )
      )
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val rootView = layoutInflater.inflate(R.layout.fragment_stock_filter, container, false)
    // Tracks the id reported when a required child view is missing
    var missingId = R.id.anyOrientation
    // The lookups run in the order anyOrientation, cancel, horizontal, square, vertical, and
    // missingId is updated just before each one. For example, if horizontal and the views before
    // it are found but square is absent, the message names square.
    val anyOrientation = ViewLookup.findChildViewById<LinearLayout>(rootView, R.id.anyOrientation)
    if (anyOrientation != null) {
      missingId = R.id.cancel
      val cancelButton = ViewLookup.findChildViewById<TextView>(rootView, R.id.cancel)
      if (cancelButton != null) {
        missingId = R.id.horizontal
        val horizontal = ViewLookup.findChildViewById<LinearLayout>(rootView, R.id.horizontal)
        if (horizontal != null) {
          missingId = R.id.square
          val square = ViewLookup.findChildViewById<LinearLayout>(rootView, R.id.square)
          if (square != null) {
            missingId = R.id.vertical
            val vertical = ViewLookup.findChildViewById<LinearLayout>(rootView, R.id.vertical)
            if (vertical != null) {
              // The cast assumes the inflated root is a LinearLayout and throws ClassCastException
              // if it is not.
              val root = rootView as LinearLayout
              binding = DialogBinding(
                      root,
                      anyOrientation,
                      cancelButton,
                      horizontal,
                      square, vertical)
              return root
            }
          }
        }
      }
    }
    // Every failed lookup ends here. The stored id is turned into its full resource name for the
    // message.
    val resourceName = rootView.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Each binding property is cast to LinearLayout or TextView before its listener is set, and
    // each listener is created with this fragment and its own index, from 0 to 4.
    with(binding) {
      (doneButton as LinearLayout).setOnClickListener(FilterClickListener(this@FilterDialogFragment, 0))
      (cleanButton as LinearLayout).setOnClickListener(FilterClickListener(this@FilterDialogFragment, 1))
      (editText as LinearLayout).setOnClickListener(FilterClickListener(this@FilterDialogFragment, 2))
      (root as LinearLayout).setOnClickListener(FilterClickListener(this@FilterDialogFragment, 3))
      (label as TextView).setOnClickListener(FilterClickListener(this@FilterDialogFragment, 4))
    }
  }

}
