/*
 * Collects a six-digit confirmation code in six single-character fields and submits it to delete
 * the account. Each field's text watcher first trims input to one character and moves focus
 * forward, then records the digit in codeDigits, which must already hold six entries and drives
 * the submit button, clear button and keyboard. Backspace links each field to the one before it,
 * resend blanks the digits and restarts the countdown, and deletion status arrives from the view
 * model's state after it is reset.
 */
package com.lanrovo.myprofile.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import app.binding.FragmentDeleteAccountVerificationBinding
import com.lanrovo.myprofile.viewmodel.DeleteAccountVerificationViewModel
import com.lanrovo.jalvomex.R
import keyboard.hideKeyboard
import fragment.FragmentHost
import java.util.NoSuchElementException
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.deleteaccount.DeleteAccountCodeKeyListener
import app.deleteaccount.ResendCountDownTimer
import viewutil.viewBinding

class DeleteAccountVerificationFragment :
    FragmentHost(R.layout.fragment_delete_account_verification) {

    private val viewModel: DeleteAccountVerificationViewModel by viewModel()
    val binding by viewBinding(this, FragmentDeleteAccountVerificationBinding::bind)
    private var resendTimer: ResendCountDownTimer? = null
    private val codeDigits = ArrayList<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fills indexes 0 to 5 with empty strings before any watcher is attached, since
        // onDigitChanged writes by index.
        repeat(6) {
            codeDigits.add("")
        }
        binding.submitButton.isEnabled = false
        // Kept in a field so resend and onDestroyView can cancel this countdown.
        resendTimer = ResendCountDownTimer(this).apply { start() }
        binding.closeButton.setOnClickListener {
            // Pops back to profileSettingsFragment without removing it, leaving the whole deletion
            // flow at once.
            NavigationUtils.popBackStack(findNavController(), R.id.profileSettingsFragment, false)
        }
        binding.resendButton.setOnClickListener {
            it.isEnabled = false
            // Resend order: clear the error look, blank the digits, request a new code, empty the
            // fields, then replace the countdown, cancelling the old one first so two never run
            // together.
            resetErrorState()
            codeDigits.clear()
            repeat(6) {
                codeDigits.add("")
            }
            viewModel.getCode()
            clearFields()
            resendTimer?.cancel()
            resendTimer = ResendCountDownTimer(this).apply { start() }
        }
        binding.submitButton.setOnClickListener {
            // Joins digits in field order, e.g. 1,2,3,4,5,6 gives "123456".
            viewModel.deleteAccount(codeDigits.joinToString(""))
        }
        binding.codeLayout.isClickable = false
        binding.codeLayout.setOnClickListener {
            resetErrorState()
        }
        // Reset the deletion status before the code is entered
        viewModel.accountState.deletionStatus.value = "UNKNOWN"
        binding.digitOne.addTextChangedListener(getTextWatcher(0))
        binding.digitTwo.addTextChangedListener(getTextWatcher(1))
        binding.digitThree.addTextChangedListener(getTextWatcher(2))
        binding.digitFour.addTextChangedListener(getTextWatcher(3))
        binding.digitFive.addTextChangedListener(getTextWatcher(4))
        binding.digitSix.addTextChangedListener(getTextWatcher(5))
        // Only fields two to six get a backspace listener, each paired with the field before it.
        setBackspaceListener(binding.digitTwo, binding.digitOne)
        setBackspaceListener(binding.digitThree, binding.digitTwo)
        setBackspaceListener(binding.digitFour, binding.digitThree)
        setBackspaceListener(binding.digitFive, binding.digitFour)
        setBackspaceListener(binding.digitSix, binding.digitFive)
        resetErrorState()
        viewModel.email.observe(viewLifecycleOwner, ::bindView)
        // Because the status was reset above, this observer starts from "UNKNOWN" rather than a
        // status left from an earlier attempt.
        viewModel.accountState.deletionStatus.asLiveData().observe(viewLifecycleOwner, ::onDeletionStatus)
    }

    /**
     * Helpers take the fragment explicitly and run inside with(fragment) to reach its fields and
     * private methods.
     */
    private companion object {
        private fun onDigitChanged(
            fragment: DeleteAccountVerificationFragment,
            editable: Editable?,
            index: Int
        ) {
            with(fragment) {
                codeDigits[index] = editable.toString()
                // Submit is enabled only when no entry is empty; with five digits typed one entry
                // is still empty, so it stays disabled and clear shows.
                binding.submitButton.isEnabled = codeDigits.none { it == "" }
                if (codeDigits.any { it == "" }) {
                    binding.clearButton.visibility = View.VISIBLE
                } else {
                    // All digits are entered
                    binding.clearButton.visibility = View.GONE
                    hideKeyboard(fragment)
                }
            }
        }

        private fun onDigitInput(
            fragment: DeleteAccountVerificationFragment,
            editable: Editable?,
            nextDigit: EditText?,
            currentDigit: EditText
        ) {
            with(fragment) {
                resetErrorState()
                editable?.let { editableText ->
                    // Limit length to 1 character
                    if (editableText.length > 1) {
                        if (editableText.length == 0) {
                            throw NoSuchElementException("Char sequence is empty.")
                        }
                        currentDigit.setText(editableText[0].toString())
                    }
                    // Move to the next field once a digit is entered
                    if (editableText.isNotEmpty()) {
                        // The next field becomes focusable and takes focus while the current one
                        // stops being focusable; the sixth field has no next, so focus stays
                        // there.
                        nextDigit?.apply {
                            isFocusableInTouchMode = true
                            currentDigit.isFocusable = false
                            requestFocus()
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps index to its field and the next one, e.g. 0 gives digitOne and digitTwo, while 5 gives
     * digitSix and no next field.
     */
    private fun getTextWatcher(index: Int) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            onDigitInput(
                fragment = this@DeleteAccountVerificationFragment,
                editable = editable,
                nextDigit = when (index) {
                    0 -> binding.digitTwo
                    1 -> binding.digitThree
                    2 -> binding.digitFour
                    3 -> binding.digitFive
                    4 -> binding.digitSix
                    else -> null
                },
                currentDigit = when (index) {
                    0 -> binding.digitOne
                    1 -> binding.digitTwo
                    2 -> binding.digitThree
                    3 -> binding.digitFour
                    4 -> binding.digitFive
                    5 -> binding.digitSix
                    else -> binding.digitOne
                }
            )
            // Runs after onDigitInput, so trimming and focus moves happen before the digit is
            // recorded.
            onDigitChanged(fragment = this@DeleteAccountVerificationFragment, editable = editable, index = index)
        }
    }

    private fun setBackspaceListener(
        currentDigit: EditText,
        previousDigit: EditText
    ) {
        currentDigit.setOnKeyListener(
            DeleteAccountCodeKeyListener(currentDigit, previousDigit, this)
        )
    }

    /**
     * Clearing each field fires its watcher, which writes an empty entry into codeDigits and keeps
     * submit disabled.
     */
    private fun clearFields() {
        binding.digitOne.text?.clear()
        binding.digitTwo.text?.clear()
        binding.digitThree.text?.clear()
        binding.digitFour.text?.clear()
        binding.digitFive.text?.clear()
        binding.digitSix.text?.clear()
    }

    /**
     * Restores the default selector background on all six fields and hides the error message; it
     * runs on every input, on resend and on a tap on the code layout.
     */
    private fun resetErrorState() {
        binding.errorMessage.visibility = View.GONE
        binding.digitOne.setBackgroundResource(
            com.lanrovo.jalvomex.R.drawable.edittext_selector
        )
        binding.digitTwo.setBackgroundResource(
            com.lanrovo.jalvomex.R.drawable.edittext_selector
        )
        binding.digitThree.setBackgroundResource(
            com.lanrovo.jalvomex.R.drawable.edittext_selector
        )
        binding.digitFour.setBackgroundResource(
            com.lanrovo.jalvomex.R.drawable.edittext_selector
        )
        binding.digitFive.setBackgroundResource(
            com.lanrovo.jalvomex.R.drawable.edittext_selector
        )
        binding.digitSix.setBackgroundResource(
            com.lanrovo.jalvomex.R.drawable.edittext_selector
        )
    }

    private fun bindView(magicCodeLength: String) {
        // Shows the value emitted by viewModel.email in the email text view.
        binding.emailText.text = magicCodeLength
    }

    override fun onDestroyView() {
        // Marks the base implementation as called
        called = true
        // Stops the countdown so it does not keep running after the view is gone.
        resendTimer?.cancel()
    }
}
