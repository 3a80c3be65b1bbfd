package onboarding

import com.lanrovo.lanrovo.OnboardingActivity

/**
 * Skip: leaves onboarding for the main screen from any page.
 */
class SkipAction(val activity: OnboardingActivity) : () -> Unit {

    override fun invoke() {
        OnboardingActivity.goToMain(activity)
    }
}
