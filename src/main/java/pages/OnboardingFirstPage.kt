package pages

import com.lanrovo.jalvomex.R

/**
 * Onboarding page 1 of 4.
 */
class OnboardingFirstPage : OnboardingPage(R.string.onboarding_step1_title, R.string.onboarding_step1_description)
