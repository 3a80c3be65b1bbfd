package pages

import com.lanrovo.jalvomex.R

/**
 * Onboarding page 2 of 4.
 */
class OnboardingSecondPage : OnboardingPage(R.string.onboarding_step2_title, R.string.onboarding_step2_description)
