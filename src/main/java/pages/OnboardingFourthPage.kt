package pages

import com.lanrovo.jalvomex.R

/**
 * Onboarding page 4 of 4.
 */
class OnboardingFourthPage : OnboardingPage(R.string.onboarding_step4_title, R.string.onboarding_step4_description)
