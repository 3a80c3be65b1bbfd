/*
 * Lets the user pick a reason for deleting the account from a list supplied by the deletion view
 * model, or type one, then moves on to code verification carrying the chosen text. reasonText
 * holds whatever was chosen last, and the send button swaps places with the cancel button as input
 * arrives. The adapter is created before the view model is observed, since bindView hands every
 * list straight to it.
 */
package com.lanrovo.myprofile.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator
import com.lanrovo.myprofile.viewmodel.DeletionReasons
import app.binding.FragmentDeleteAccountReasonBinding
import com.lanrovo.myprofile.viewmodel.DeletionAccountViewModel
import com.lanrovo.jalvomex.R
import keyboard.hideKeyboard
import fragment.FragmentHost
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewutil.viewBinding

class DeleteAccountReasonFragment :
    FragmentHost(R.layout.fragment_delete_account_reason) {

    private val binding by viewBinding(this, FragmentDeleteAccountReasonBinding::bind)
    private lateinit var deletionReasonsAdapter: DeletionReasonsAdapter
    private var selectedReasonIndex = -1
    private var reasonText = ""
    private val viewModel: DeletionAccountViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener {
            NavigationUtils.navigateBack(findNavController())
        }
        binding.close.setOnClickListener {
            NavigationUtils.navigateBack(findNavController())
        }
        // Passes reasonText to the verification screen under the key read from this fragment's own
        // reason argument.
        binding.sendVerificationCode.setOnClickListener {
            NavigationUtils.navigate(
                actionId = R.id.action_deleteAccountReasonFragment_to_deleteAccountVerificationFragment,
                navController = findNavController(),
                bundle = bundleOf(
                    DeleteAccountReasonFragmentArgs.fromBundle(
                        requireArguments()
                    ).reason to reasonText
                )
            )
        }
        binding.otherInput.addTextChangedListener {
            // Blank or cleared text hides and disables send and brings cancel back, so an empty
            // typed reason cannot be sent.
            if (it.isNullOrBlank()) {
                binding.sendVerificationCode.isEnabled = false
                binding.sendVerificationCode.visibility = View.GONE
                binding.cancelButton.visibility = View.VISIBLE
            } else {
                binding.sendVerificationCode.isEnabled = true
                binding.sendVerificationCode.visibility = View.VISIBLE
                binding.cancelButton.visibility = View.GONE
            }
            // Typed text overwrites any list choice, so the last action, tapping or typing,
            // decides what is sent.
            reasonText = it.toString()
        }
        deletionReasonsAdapter = DeletionReasonsAdapter(::onItemClick)
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.recyclerview.apply {
            adapter = deletionReasonsAdapter
            setLayoutManager(layoutManager)
            itemAnimator = DefaultItemAnimator().apply {
                // Turning off change animations keeps rows from cross-fading when a new list is
                // submitted.
                supportsChangeAnimations = false
            }
        }
        viewModel.loadedData.observe(viewLifecycleOwner, ::bindView)
    }

    private fun onItemClick(reason: DeletionReasons) {
        // Only the reason whose id is "5" reveals the text input, focusing it with the cursor
        // after any earlier text; null text puts the cursor at 0.
        if (reason.id == "5") {
            binding.reasonInput.visibility = View.VISIBLE
            binding.otherInput.requestFocus()
            binding.otherInput.setSelection(binding.otherInput.text?.length ?: 0)
            binding.sendVerificationCode.visibility = View.VISIBLE
            binding.sendVerificationCode.isEnabled = true
            binding.cancelButton.visibility = View.GONE
        } else {
            // Any other reason hides the input, the keyboard and focus, since the item's own text
            // is what gets sent.
            binding.reasonInput.visibility = View.GONE
            binding.sendVerificationCode.visibility = View.VISIBLE
            binding.sendVerificationCode.isEnabled = true
            binding.cancelButton.visibility = View.GONE
            hideKeyboard(this)
            binding.root.clearFocus()
        }
        // Set on every tap, so after choosing id "5" the item's text is sent until the user types
        // something.
        reasonText = reason.reason
    }

    private fun bindView(data: DeletionAccountViewModel.LoadedData) {
        deletionReasonsAdapter.submitList(data.deletionReasons)
    }
}
