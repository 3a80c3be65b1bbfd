package com.lanrovo.paywall.viewmodel

import com.lanrovo.jalvomex.R

/** The billing period of a plan, with the price formats the paywall shows for it. */
enum class SubscriptionPeriod {
    Monthly,
    Yearly;

    /** The format of the period's price ("%1$s/month", "%1$s/year"). */
    fun priceFormat(): Int = when (this) {
        Monthly -> R.string.purchases_subscriptions_month
        Yearly -> R.string.purchases_subscriptions_year
    }

    /** The format of the price a month, null when the period is a month. */
    fun perMonthFormat(): Int? = when (this) {
        Monthly -> null
        Yearly -> R.string.purchases_subscriptions_month
    }

    /** The months the period lasts. */
    fun months(): Int = when (this) {
        Monthly -> 1
        Yearly -> 12
    }
}
