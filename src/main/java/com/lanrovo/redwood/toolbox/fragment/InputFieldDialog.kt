/*
 * Shows a bottom-sheet text field that opens with `text` already filled in. The confirm button's
 * background cross-fades between two layers depending on whether the field holds text. The field
 * gets the style set in onCreate and its listeners in onViewCreated, after the binding is stored
 * in onCreateView.
 */
package com.lanrovo.redwood.toolbox.fragment

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.InputFieldBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanrovo.jalvomex.R
import app.ui.throttle.KeyboardShower
import clicks.FragmentClickListener
import textwatch.TextWatcherAdapter

internal class InputFieldDialog : BottomSheetDialogFragment() {
    lateinit var binding: InputFieldBinding
    internal var callback: Any? = null
    internal var text: String = ""
    internal var position: Int = -1
    lateinit var transition: TransitionDrawable

    /**
     * resetTransition shows the first layer at once. startTransition fades to the second layer
     * over 100 ms, so an empty field shows the second layer.
     */
    internal fun animateTransition(hasText: Boolean) =
        when {
            hasText -> transition.resetTransition()
            else -> transition.startTransition(100)
        }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setStyle( STYLE_NORMAL, R.style.BottomSheetDialog_InputField )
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
        // Throws ClassCastException if the button's background isn't a TransitionDrawable.
        transition = binding.confirmButton.background as TransitionDrawable

        binding.cancelButton
            .postDelayed( KeyboardShower( binding.cancelButton, 1 ),100 )
        binding.cancelButton.setText( text )
        animateTransition(text.isNotEmpty())
        // Puts the cursor after the pre-filled text.
        binding.cancelButton.setSelection( binding.cancelButton.length() )
        // Added after setText, so filling in the text does not trigger the watcher.
        binding.cancelButton.addTextChangedListener( TextWatcherAdapter(3, this) )
        binding.confirmButton.setOnClickListener( FragmentClickListener(29, this) )
    }

}
