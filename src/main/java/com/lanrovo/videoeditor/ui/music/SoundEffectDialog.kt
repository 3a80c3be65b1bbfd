/*
 * Shows a bottom sheet that mirrors the activity-scoped MusicViewModel's sound-effects flag in a
 * custom switch and lets the user change it. The flag's observer and the switch's position
 * listener are both SoundEffectToggleAction instances that differ only by their second argument.
 * The done button goes through ClickListenerAdapter.
 */
package com.lanrovo.videoeditor.ui.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanrovo.design.databinding.DialogSoundEffectsBinding
import com.lanrovo.jalvomex.R
import editor.ClickListenerAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SoundEffectDialog() : BottomSheetDialogFragment() {

    private lateinit var binding: DialogSoundEffectsBinding
    private var isSwitchUpdating = false
    private val viewModel: MusicViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        inflater.inflate(R.layout.dialog_sound_effects, container, false).run {
            // The binding is kept in a lateinit field set here, so it can be used from
            // onViewCreated onward.
            binding = DialogSoundEffectsBinding.bind(this)
            return this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.soundEffectsEnabled.observe(viewLifecycleOwner, SoundEffectToggleAction(this, 0))

        binding.customSwitcher.setPositionListener(SoundEffectToggleAction(this, 1))

        binding.dialogDoneBtn.setOnClickListener(
            ClickListenerAdapter(25, SoundEffectDialogAction(this, 1))
        )
    }
}
