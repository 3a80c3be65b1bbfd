package app.actions2

/** Navigation event that opens the subscription plans (the premium gate's way when the paywall is off). */
object OpenSubscriptionPlans : NavigationEvent()
