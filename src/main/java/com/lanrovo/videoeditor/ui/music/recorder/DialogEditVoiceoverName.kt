/*
 * Lets the user type a voice-over name: save hands non-empty text to nameSource or, if the text is
 * empty, shows the textHintMax hint. Clear empties the field, close dismisses the dialog, and
 * focus is requested on the field 100 ms after the view is set up.
 */
package com.lanrovo.videoeditor.ui.music.recorder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import callbacks.Callback
import com.bumptech.glide.c_2
import com.lanrovo.design.databinding.DialogEditVoiceoverNameBinding
import com.lanrovo.jalvomex.R
import runnables.FocusRunnable
import textwatchers.NameTextWatcher

class DialogEditVoiceoverName :
    DialogFragment(R.layout.dialog_edit_voiceover_name) {

    private val binding by c_2.v(this, DialogEditVoiceoverNameBinding::bind)

    /**
     * While this is null, saving a non-empty name does nothing.
     */
    var nameSource: Callback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.apply {


            val value = binding.nameEditText
            val id  = binding.saveButton
            val close = binding.closeButton
            val delete = binding.clearButton
            val textHintMax = binding.textHintMax

            value.addTextChangedListener(NameTextWatcher(delete, value, textHintMax))

            id.setOnClickListener {
                val reName = value.text.toString()
                if (reName.isEmpty()) {
                    textHintMax.visibility = View.VISIBLE
                } else {
                    // The dialog stays open here, so closing it after a save is up to the
                    // callback.
                    nameSource?.invoke(reName)
                }
            }

            delete.setOnClickListener {
                value.text.clear()
            }

            close.setOnClickListener {
                dismiss()
            }

            // The 100 ms delay lets the field be laid out before FocusRunnable acts on it.
            value.postDelayed(FocusRunnable(value), 100)

        }

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
    }

    companion object

}
