/*
 * A bottom sheet for adding music to the project, either from an audio file the user picks on the
 * device or from a track chosen on one of its tabbed pages. Both paths end in the activity-scoped
 * MusicViewModel, which is shared with the host screen: a picked file goes to onUploadMusicClick,
 * and a page's pick goes from pagesViewModel.picked to addMusic. The shared model's selection then
 * decides the outcome: a non-empty selection closes the sheet, and an empty one shows a snackbar.
 * Selecting a tab moves the view pager to the same page.
 */
package com.lanrovo.videoeditor.ui.music.addmusic

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import musicui.MusicViewModel
import voiceoverui.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.lanrovo.videoeditor.databinding.FragmentAddMusicBinding
import com.lanrovo.jalvomex.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import app.music2.VoiceoverPlayerViewModel
import app.ui6.AddMusicPagesObserver

class AddMusicFragment : BottomSheetDialogFragment() {

    private val musicViewModel: MusicViewModel by viewModel()
    var tabSelected = false
    lateinit var binding: FragmentAddMusicBinding
    /**
     * Scoped to the activity, so it is the same instance the host screen gets; uploads, added
     * tracks and the selection all pass through it.
     */
    private val sharedViewModel: MusicViewModel by activityViewModel()
    /** The pages' view model (the library's tracks, the track picked on a page). */
    val pagesViewModel: VoiceoverPlayerViewModel by viewModel()
    /** Set once the pages are made. */
    var isPendingDismiss = false
    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being created, as the Activity Result API requires; GetContent returns null when the user
     * cancels, and nothing is sent then.
     */
    val pickAudioLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                sharedViewModel.onUploadMusicClick(uri, requireContext(), requireActivity())
            }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener is given the dialog itself.
        return BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog).apply {
            setOnShowListener(BottomSheetShowListener(this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container.
        binding = FragmentAddMusicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every selection emission: a non-empty list leaves the sheet through a back
        // press, and an empty one keeps the sheet open with a snackbar.
        sharedViewModel.selection.observe(viewLifecycleOwner, {
            if (it.isNotEmpty()) requireActivity().onBackPressed()
            else Snackbar.make(requireView(), "Nothing selected", Snackbar.LENGTH_SHORT)
                .show()
        })

        binding.closeMusicDialog.setOnClickListener { dismiss() }

        // The pages, as the Music tab's state has them; a track picked on a page becomes the
        // project's music (at the sheet's index), and the selection then closes the sheet.
        sharedViewModel.soundsScreenState.observe(viewLifecycleOwner, AddMusicPagesObserver(this))
        pagesViewModel.picked.observe(viewLifecycleOwner) {
            // The index is read from the arguments on each pick; requireArguments throws if the
            // fragment has no arguments, and a missing "index" key becomes null through the
            // nullable cast.
            sharedViewModel.addMusic(it.attributes, requireArguments().get("index") as Int?)
        }

        // Only a tab selection moves the pager; reselecting or leaving a tab does nothing.
        binding.tabLayoutMusic.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (null != tab) {
                    binding.musicViewPager.currentItem = tab.position
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })

    }

    override fun onStop() {
        super.onStop()
        Timber.d("STOP")
    }
}
