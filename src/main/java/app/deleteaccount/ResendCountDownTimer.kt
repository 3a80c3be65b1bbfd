package app.deleteaccount

import android.os.CountDownTimer

import com.lanrovo.myprofile.ui.DeleteAccountVerificationFragment
import com.lanrovo.jalvomex.R

import app.ui.holders.FragmentUtils

/**
 * Counts down 60 seconds, ticking every second, while resend is disabled.
 */
class ResendCountDownTimer(val fragment: DeleteAccountVerificationFragment) : CountDownTimer(
    60000,
    1000
) {
    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds, truncated: 59500 ms gives 59.
        val seconds = millisUntilFinished / 1000
        String.format("%02d", seconds)
        fragment.binding4.resend.text = fragment.getString(
            R.string.resend_in,
            FragmentUtils.concatLongAndString(seconds, "00:")
        )
    }

    /**
     * Re-enables the resend view that the click disabled and restores its colour and label.
     */
    override fun onFinish() {
        fragment.run {
            binding4.resend.isEnabled = true
            binding4.resend.setTextColor(resources.getColor(R.color.v300, null))
            binding4.resend.text = getString(R.string.resend)
        }
    }
}
