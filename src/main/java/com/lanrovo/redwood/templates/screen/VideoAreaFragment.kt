/*
 * Shows an area card that opens the video picker when the selected area has no media and otherwise
 * shows an edit dialog. editDialog is a public var; this class only reads it, showing it on area
 * selection or click and dismissing it whenever the audio media flow emits. A picker result that
 * returns RESULT_OK replaces mediaList's contents with the returned Intent. The view binding lives
 * from onCreateView to onDestroyView, so observers reach it through null-safe calls.
 */
package com.lanrovo.redwood.templates.screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import areabinding.ItemCardBinding
import com.lanrovo.redwood.media.MediaSelectionActivity
import com.lanrovo.videoeditor.ui.AreaFragment
import dialogs.CancelableDialog
import app.editor.events.IntroEditorViewModel
import mediaselection.MediaSelectionOption
import mediaselection.SingleSelectionMode
import mediatype.MediaType
import app.media3.MimeType
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.editor.ExportViewModel

@Suppress("TooManyFunctions")
class VideoAreaFragment : AreaFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: ItemCardBinding? = null

    var editDialog: CancelableDialog? = null

    private val editorViewModel: IntroEditorViewModel by activityViewModel()
    private val sheetViewModel: ExportViewModel by viewModel { parametersOf(arguments) }
    private val mediaList = ArrayList<Any>()

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is started.
     */
    private val mediaPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Clearing first keeps at most one Intent in the list; a cancelled pick leaves the
            // previous contents untouched.
            mediaList.clear()
            result.data?.let { mediaList.add(it) }
        }
    }

    override fun getAreaViewModel() = sheetViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ItemCardBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        editorViewModel.scale.observe(viewLifecycleOwner) {
            // A scale change only asks the thumbnail to lay itself out again.
            _binding?.videoAreaThumbBack?.requestLayout()
        }

        requireAreaViewModel().selectedArea.observe(viewLifecycleOwner) {
            if (it != null) {
                editDialog?.let { view ->
                    if (!view.isShowing) {
                        view.show()
                    }
                }
            }
        }

        requireAreaViewModel().mediaFlow(MimeType.Audio).asLiveData().observe(viewLifecycleOwner) {
            editDialog?.dismiss()
        }

        requireAreaViewModel().loading.observe(viewLifecycleOwner) { isLoading ->
            _binding?.loader?.isVisible = isLoading == true
        }
    }

    fun openMediaSelection() {
        val option = MediaSelectionOption(SingleSelectionMode, 20)
        val intent = Intent(requireActivity(), MediaSelectionActivity::class.java)
        // The cast selects the Parcelable overload of putExtra.
        intent.putExtra("media_type_key", MediaType.Video as Parcelable)
        intent.putExtra("media_selection_option_key", option)
        mediaPickerLauncher.launch(intent)
    }

    fun onAreaClicked() {
        val area = requireAreaViewModel().selectedArea.value
        // Both a missing selection and an area without media lead to the picker.
        if (area?.media == null) {
            openMediaSelection()
        } else {
            editDialog?.let { dialog ->
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
        }
    }
}
