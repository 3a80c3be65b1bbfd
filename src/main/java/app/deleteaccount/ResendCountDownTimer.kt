/*
 * Counts down a one-minute resend cooldown in one-second ticks, showing the remaining seconds on
 * the fragment's resend button, then re-enables and restyles that button when time runs out.
 */
package app.deleteaccount

import android.os.CountDownTimer

import com.lanrovo.myprofile.ui.DeleteAccountVerificationFragment
import com.lanrovo.jalvomex.R


class ResendCountDownTimer(val fragment: DeleteAccountVerificationFragment) : CountDownTimer(
    60000,
    1000
) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59400 ms shows as 00:59 and 4200 ms as 00:04.
        val seconds = millisUntilFinished / 1000
        val formatted = String.format("%02d", seconds)
        fragment.binding.resendButton.text = fragment.getString(
            R.string.resend_in,
            "00:" + formatted
        )
    }

    override fun onFinish() {
        fragment.run {
            binding.resendButton.isEnabled = true
            binding.resendButton.setTextColor(resources.getColor(R.color.v300, null))
            binding.resendButton.text = getString(R.string.resend)
        }
    }
}
