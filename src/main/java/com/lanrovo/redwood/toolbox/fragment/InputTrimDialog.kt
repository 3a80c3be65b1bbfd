/*
 * Asks for a decimal length in a bottom sheet and passes it to a callback only if it doesn't
 * exceed maxValue. Setup follows the same order as the other input sheet: style in onCreate,
 * binding in onCreateView, then hint, input type, listeners and the confirm button's transition in
 * onViewCreated. The editor action, text watcher and confirm button are given this dialog through
 * listener objects.
 */
package com.lanrovo.redwood.toolbox.fragment

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.InputFieldBinding
import app.toolbox.listeners.TrimSubmitClickListener
import app.toolbox.listeners.TrimInputCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanrovo.jalvomex.R
import app.toolbox.listeners.TrimEditorActionListener
import app.ui.throttle.KeyboardShower
import app.toolbox.listeners.TrimTextWatcher

class InputTrimDialog : BottomSheetDialogFragment() {

    /**
     * It stays 0 unless the caller sets it, and then only 0 or less passes submitValue.
     */
    var maxValue = 0f
    lateinit var binding: InputFieldBinding
    lateinit var transition: TransitionDrawable
    var callback: TrimInputCallback? = null

    fun animateTransition(hasText: Boolean) =
        when {
            hasText -> transition.resetTransition()
            else -> transition.startTransition(100)
        }


    fun submitValue() {
        // An empty field or text that won't parse as a float both count as 0.
        val newLength = when( binding.cancelButton.text.isEmpty() ) {
            true -> 0f
            false -> binding.cancelButton.text.toString().toFloatOrNull() ?: 0f
        }

        // Example: with maxValue 5, "2.5" calls the callback with 2.5, while "7.5" is dropped. The
        // sheet is dismissed in both cases.
        if ( newLength <= maxValue ) callback?.invoke(newLength)

        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog_InputField)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = InputFieldBinding.inflateWithGroup(inflater, container).let {
        binding = it
        it.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        transition = binding.confirmButton.background as TransitionDrawable

        binding.cancelButton.setHint( "0.0" )
        // Gives a numeric keyboard with a decimal point and no sign key.
        binding.cancelButton.setInputType( InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL )

        binding.cancelButton.postDelayed( KeyboardShower(binding.cancelButton, 1),100 )

        // The field starts empty, so the button fades to its second layer.
        animateTransition(false)

        binding.cancelButton.setOnEditorActionListener( TrimEditorActionListener(2, this) )

        binding.cancelButton.addTextChangedListener( TrimTextWatcher(4, this) )
        binding.confirmButton.setOnClickListener(TrimSubmitClickListener(0, this))
    }
}
