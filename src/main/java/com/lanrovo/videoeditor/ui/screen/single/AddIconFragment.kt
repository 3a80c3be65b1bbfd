/*
 * Shows a four-column grid of items from the export view model's templates and wires two header
 * views to actions. Each emission of templates replaces the adapter's items, and grid clicks come
 * back through onIconClick; the text view and the frame view start their own flows when tapped.
 */
package com.lanrovo.videoeditor.ui.screen.single

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.ExportViewModel
import app.tasks2.MultiTypeAdapter
import com.bumptech.glide.c_2
import com.lanrovo.design.databinding.FragmentAddIconBinding
import com.lanrovo.jalvomex.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddIconFragment : Fragment(R.layout.fragment_add_icon) {

    private val viewModelLazy: ExportViewModel by viewModel()
    private lateinit var iconsAdapter: MultiTypeAdapter
    private val binding: FragmentAddIconBinding by c_2.v(this, FragmentAddIconBinding::bind)
    private val adapterLazy = lazy {
        MultiTypeAdapter(
            this::onIconClick
        )
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter lets the RecyclerView release its view holders, since iconsAdapter
        // is a field that outlives the view.
        view?.findViewById<RecyclerView?>(R.id.recyclerView)?.adapter = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewModelLazy.templates.observe(viewLifecycleOwner) { list ->

            iconsAdapter.items = list
        }

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)

        iconsAdapter = MultiTypeAdapter(this::onIconClick)

        binding.recyclerView.adapter = iconsAdapter

        binding.text.setOnClickListener {
            onAddTextClicked()

        }

        binding.frame.setOnClickListener {
            browseImage()
        }

    }

    companion object
}
