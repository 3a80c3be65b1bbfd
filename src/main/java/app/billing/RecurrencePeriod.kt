package app.billing

/**
 * How often a subscription renews.
 */
enum class RecurrencePeriod {
    Weekly,
    Monthly,
    Yearly,
}
