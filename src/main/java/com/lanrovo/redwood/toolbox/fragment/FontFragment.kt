/*
 * Shows the tool's fonts in a snapping list and keeps it in step with a font picker view model.
 * Once the view is laid out, padding lets the end items reach the middle and observation of the
 * view model's state begins; each state then goes through bindState, which lights the active tab,
 * shows or hides sign-in, submits the list and centres the chosen font. onStatusChanged writes the
 * chosen tab and font back into the view model's flows. The binding must be set in onCreateView
 * before any other method uses it.
 */
package com.lanrovo.redwood.toolbox.fragment

import app.ui.dispatch.FontDiffCallback
import app.billing.diff.FontAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanrovo.redwood.toolbox.databinding.FragmentFontBinding as FontFragmentBinding
import app.editor6.LoadedData
import app.ui.callbacks.FontClickListener
import com.lanrovo.redwood.toolbox.view.ScaleLayoutManager
import com.lanrovo.jalvomex.R
import dimens.DpConverter
import kotlinx.coroutines.flow.update
import app.ui.dispatch.FontLayoutListener
import app.ui.callbacks.FontFragmentProvider
import app.ui.dispatch.FontScrollListener
import androidx.recyclerview.widget.LinearSnapHelper
import fonts.FontType
import app.editor6.FontPickerViewModel

class FontFragment(id : Int) : ToolFragment(id) {
    lateinit var binding: FontFragmentBinding
    lateinit var adapter: FontAdapter

    /**
     * Built on first access with no locking, so that first access must come from a single thread,
     * the main thread here.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) { FontPickerViewModel.create(this@FontFragment, id) }

    /**
     * Starts at -1, below every valid adapter index.
     */
    var selectedPosition = -1
    val snapHelper = LinearSnapHelper()
    val lazyHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FontFragmentProvider(this, 0))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FontFragmentBinding.inflate(inflater, container, false).let {
        // Kept here because onViewCreated and later binding calls read it.
        binding = it
        it.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        adapter = FontAdapter(FontDiffCallback())
        requireContext()
        binding.recyclerView.layoutManager = ScaleLayoutManager(1)
        binding.recyclerView.adapter = adapter
        // The snap helper settles each scroll on the item nearest the list's centre.
        snapHelper.attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.addOnScrollListener(FontScrollListener(this))

        binding.fontsSignInBtn.setOnClickListener(FontClickListener(this, 0))
        binding.fontLibrary.setOnClickListener(FontClickListener(this, 1))
        binding.uploaded.setOnClickListener(FontClickListener(this, 2))

        // Heights are only known once a layout pass has finished. Without one, the layout listener
        // is registered instead. Example: a 600 px container with a 20 dp allowance of 50 px gives
        // 250 px top and bottom padding.
        if (view.isLaidOut && !view.isLayoutRequested) {
            // Lets the first and last items scroll to the middle of the container
            val padding = binding.fontContainer.height / 2 - DpConverter.dpToPx(20)
            binding.recyclerView.setPadding(0, padding, 0, padding)
            // Observation starts only after the padding is set, so the first scroll is measured
            // against the padded list.
            viewModel.stateJob.observe( viewLifecycleOwner, ::bindState )
            return
        }
        view.addOnLayoutChangeListener( FontLayoutListener(this) )
    }

    fun onStatusChanged( status: FontType ) {
        viewModel.fontQuery.update { status }
        val fonts = viewModel.fontRepository.fonts.value
        // On the uploaded tab this picks the first uploaded font, or null if there is none. On any
        // other tab it picks the default font, but only when at least one uploaded font exists;
        // otherwise it returns and leaves fontsState unchanged.
        val font = when( status ) {
            FontType.Uploaded -> fonts.firstOrNull { it.fontType == FontType.Uploaded }
            else -> {
                val hasUploaded = fonts.any { it.fontType == FontType.Uploaded }
                if (!hasUploaded) return
                viewModel.defaultFont
            }
        }
        viewModel.fontsState.update { font }
    }

    fun applyTextColors(status: FontType) {
        var libraryTextColor: Int
        var uploadedTextColor: Int

        // The active tab's label turns white and the other turns n400_old.
        when( status ) {
            FontType.Uploaded -> {
                libraryTextColor = requireContext().getColor(R.color.n400_old)
                uploadedTextColor = requireContext().getColor(R.color.white)
            }

            else -> {
                libraryTextColor = requireContext().getColor(R.color.white)
                uploadedTextColor = requireContext().getColor(R.color.n400_old)
            }
        }
        binding.fontLibrary.setTextColor(libraryTextColor)
        binding.uploaded.setTextColor( uploadedTextColor)
    }

    /**
     * Shows the tab's fonts (a guest is offered sign-in on the uploaded tab), the tab's name lit,
     * and brings the picked font, else the text's, to the centre.
     */
    fun bindState(state: LoadedData?) {
        // A null state changes nothing on screen.
        state ?: return
        applyTextColors(state.selectedFontTab)
        binding.fontsSignInBtn.visibility =
            if (state.selectedFontTab == FontType.Uploaded && !state.isSignedIn) View.VISIBLE else View.GONE
        // The scroll runs in the commit callback, so the index refers to the list that has just
        // been applied.
        adapter.submitList(state.list) {
            val font = state.selectedFont ?: state.initialFont ?: return@submitList
            val position = state.list.indexOfFirst { it.id == font.id }
            // indexOfFirst gives -1 when the font is missing from the list, and then no scroll is
            // made.
            if (position >= 0) binding.recyclerView.scrollToPosition(position)
        }
    }
}
