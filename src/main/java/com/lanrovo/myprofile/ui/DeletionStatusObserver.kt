package com.lanrovo.myprofile.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.lanrovo.jalvomex.R

/**
 * What the verification page does with the deletion's outcome (as the merged
 * app/ui/dispatch/UiEventDispatcher's onVerificationResult does for another version of the page):
 * a wrong code marks all six digits red and says so; a deleted account hands "SUCCESS" back under
 * delete_account_result_key (deletion_status_key) and leaves the delete-account pages. Any other
 * status changes nothing.
 */
fun DeleteAccountVerificationFragment.onDeletionStatus(status: String) {
    when (status) {
        "INVALID_TOKEN" -> {
            binding.errorMessage.visibility = View.VISIBLE
            for (digit in listOf(binding.digitOne, binding.digitTwo, binding.digitThree, binding.digitFour, binding.digitFive, binding.digitSix)) {
                digit.setBackgroundResource(R.drawable.shape_delete_account_red)
            }
        }
        "SUCCESS" -> {
            setFragmentResult("delete_account_result_key", bundleOf("deletion_status_key" to "SUCCESS"))
            findNavController().popBackStack(R.id.nav_delete_account, true)
        }
    }
}
