package app.billing

/** How a purchase relates to the user's plan: a new subscription, or an upgrade of the one held. */
enum class SubscriptionMode {
    None,
    Upgrade,
}
