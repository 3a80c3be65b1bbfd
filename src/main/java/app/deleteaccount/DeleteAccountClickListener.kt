/*
 * Handles taps on the account deletion verification screen, choosing a branch by the fixed action
 * code. One branch opens help. Another restarts the resend cooldown and asks the view model for a
 * new code. The third submits the entered code together with the deletion reason and note taken
 * from the fragment arguments. All branches work through the fragment's own state, binding and
 * view model.
 */
package app.deleteaccount

import android.content.Intent
import android.view.View

import com.lanrovo.myprofile.ui.DeleteAccountVerificationFragment
import com.lanrovo.myprofile.ui.WebViewsActivity

// actionIs picks the action: 0 opens help, 1 resends the code, anything else confirms the deletion
class DeleteAccountClickListener
    (val fragment: DeleteAccountVerificationFragment,
     val actionIs: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionIs) {
            1 -> {
                fragment.run {
                    with(binding4) {
                        resend.isEnabled = false
                        // A new ResendCountDownTimer is stored on the fragment and started before
                        // the code request is sent.
                        resendTimer = ResendCountDownTimer(fragment)
                        resendTimer!!.start()

                        viewModel.sendCode()
                    }
                }
            }
            0 -> {
                fragment.run {
                    val intent = Intent(requireActivity(), WebViewsActivity::class.java)
                    intent.putExtra("more_page_key", "Help and Support")
                    startActivity(intent)
                }
            }
            else -> {
                fragment.run {

                    // Bundle.getInt returns 0 when the key is absent, so index is null only when
                    // the fragment has no arguments at all. In that case no deletion request is
                    // made.
                    val index = arguments?.getInt("deletion_reason_id")
                    val note = arguments?.getString("deletion_note") ?: ""
                    var enteredCode = ""
                    // Digits are joined in list order, so 4, 0, 7, 1, 9, 2 becomes "407192".
                    codeDigits.forEach { item ->
                        enteredCode += item
                    }
                    binding4.progressBar.visibility = View.VISIBLE
                    if (index != null) viewModel.deleteAccount(
                        enteredCode,
                        index,
                        note
                    )
                }
            }
        }
    }
}
