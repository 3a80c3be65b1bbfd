package pages

import com.lanrovo.jalvomex.R

/**
 * Onboarding page 3 of 4.
 */
class OnboardingThirdPage : OnboardingPage(R.string.onboarding_step3_title, R.string.onboarding_step3_description)
