package com.lanrovo.paywall.viewmodel

/**
 * The three plans the paywall offers, by the backend's plan id (the ids the subscription screens
 * give them: 27, 28, 29).
 */
enum class SubscriptionPlan(val planId: Int) {
    Lite(27),
    Premium(28),
    PremiumXL(29),
}
