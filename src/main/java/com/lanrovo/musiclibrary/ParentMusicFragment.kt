/*
 * Hosts the music picker. It shows one tab per music type from the view model's config, with each
 * page built by the pages adapter, plus a close button and an add button that opens the system
 * audio chooser. The view model is created from this fragment's arguments and scoped to it, so a
 * child page that names this fragment as owner shares it, including its searchMode flag, which
 * hides the add button while true. A picked file goes to browseFile, a child's recorder result
 * goes to uploadRecordedFile, and each track emitted on selections is passed up as fragment
 * results. onCreateView must set binding before onViewCreated reads it.
 */
package com.lanrovo.musiclibrary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.musiclibrary.MusicPickerViewModel as AudioViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrovo.musiclibrary.library.MusicType
import com.lanrovo.jalvomex.R
import databinding.FragmentParentMusicBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.colorpicker.MusicTypePagesAdapter as TabFragmentAdapter
import editor.sheets.closeKeyboard
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.musiclibrary.MusicLibraryItem
import app.musiclibrary.MusicPickerState

class ParentMusicFragment : Fragment() {
    /**
     * Set only in onCreateView; reading it earlier throws, since it is lateinit.
     */
    lateinit var binding: FragmentParentMusicBinding
    /**
     * Koin builds it with this fragment's arguments as its parameter; it is kept across view
     * recreation.
     */
    private val viewModel: AudioViewModel by viewModel { parametersOf(arguments) }
    /**
     * Registered while the fragment is constructed, since the result API needs registration before
     * the fragment is created. Only an OK result passes the picked Uri, which may be null, to
     * browseFile.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) viewModel.browseFile(it.data?.data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every new instance of this fragment starts outside search mode, even when the view model
        // is kept across a configuration change.
        viewModel.searchMode.value = false
    }

    /**
     * Binds the views by hand: each required child is looked up in turn, and the first one missing
     * ends the lookup with an exception naming its resource.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_parent_music, container, false)
        // Holds the id of the view that is looked up, for the error message
        var missingId = R.id.addActionContainer
        val addActionContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.addActionContainer)
        if (addActionContainer != null) {
            missingId = R.id.addMusicBtn
            val addMusicBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.addMusicBtn)
            if (addMusicBtn != null) {
                missingId = R.id.addMusicBtnText
                val addMusicBtnText = ViewBindings.findChildViewById<TextView>(view, R.id.addMusicBtnText)
                if (addMusicBtnText != null) {
                    missingId = R.id.tabCloseBtn
                    val tabCloseBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.tabCloseBtn)
                    if (tabCloseBtn != null) {
                        missingId = R.id.tabLayoutMusic
                        val tabLayoutMusic = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayoutMusic)
                        if (tabLayoutMusic != null) {
                            missingId = R.id.viewPager
                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                            if (viewPager != null) {
                                // Assumes the layout root is a ConstraintLayout; any other root
                                // makes the cast throw.
                                val root = view as ConstraintLayout
                                binding = FragmentParentMusicBinding(root, addActionContainer, addMusicBtn,
                                    addMusicBtnText, tabCloseBtn, tabLayoutMusic, viewPager)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // closeKeyboard runs before super tears the view down.
        closeKeyboard()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets the root's bottom padding to the system bars' bottom inset and keeps its other
        // padding. The insets are returned as they came, so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
            insets
        }
        val types = viewModel.config.types

        // The argument holds a MusicType name; an absent key or an unknown name gives null, which
        // leaves the config order unchanged.
        val preferredFirstTab = arguments?.getString("preferred_first_tab_key")
            ?.let { name -> MusicType.entries.find { it.name == name } }

        // Moves the preferred tab to the front when it is one of the offered types
        val sortedTypes = if (preferredFirstTab != null && types.contains(preferredFirstTab)) {
            // Example: for types [Library, Uploaded, Voiceover] with Voiceover preferred, this
            // gives [Voiceover, Library, Uploaded].
            listOf(preferredFirstTab) + types.filter { it != preferredFirstTab }
        } else {
            types
        }

        val viewPager = binding.viewPager
        // The adapter and the mediator both index sortedTypes, so each tab title matches its page
        // position for position.
        viewPager.adapter = TabFragmentAdapter(this, sortedTypes)

        val tabLayout = binding.tabLayoutMusic
        val tabPageMapper = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = getString(sortedTypes[position].titleRes)
        }
        // attach links tab taps and page swipes in both directions; nothing is linked until this
        // call.
        tabPageMapper.attach()

        // Pops this fragment's back stack to close the picker.
        binding.tabCloseBtn.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.addMusicBtn.setOnClickListener {
            // Opens the system document picker, limited to openable audio files; the result
            // arrives in activityLauncher's callback.
            activityLauncher.launch(
                Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("audio/*")
            )
        }

        val selectionViewModel = viewModel
        // Listens on the child manager, so only a child fragment's result with this key starts the
        // upload. The bundle is ignored, and the listener ends with the view lifecycle.
        childFragmentManager.setFragmentResultListener("voice_recorder_result_key", viewLifecycleOwner) { _, _ ->
            selectionViewModel.uploadRecordedFile()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected for the view's lifetime, so the button follows every searchMode change.
            viewModel.searchMode.collect { inSearchMode -> binding.addMusicBtn.isVisible = !inSearchMode }
        }

        // state is LiveData tied to the view's lifecycle. selections is collected in the view's
        // scope, so a pick emitted after the view is gone is not forwarded here.
        viewModel.state.observe(viewLifecycleOwner, ::bindState)
        viewLifecycleOwner.lifecycleScope.launch { viewModel.selections.collect(::onTrackSelected) }
    }

    /**
     * The add action as the library's state has it: its label, shown where the user may add a
     * sound of their own, not tappable while one uploads.
     */
    fun bindState(state: MusicPickerState) {
        binding.addMusicBtnText.setText(state.addActionRes)
        binding.addActionContainer.isVisible = state.canAdd
        binding.addMusicBtn.isEnabled = !state.isUploading
    }

    /**
     * Hands a picked track to the library's caller ("music_library_result_key", the track under
     * "music_selection"), then tells it the library is done ("music_library_finish_key").
     */
    private fun onTrackSelected(item: MusicLibraryItem) {
        // Both results go to the parent fragment manager, result first and then finish.
        setFragmentResult("music_library_result_key", bundleOf("music_selection" to item))
        setFragmentResult("music_library_finish_key", Bundle.EMPTY)
    }
}
