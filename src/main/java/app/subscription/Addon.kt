package app.subscription

/** An add-on bought with a subscription (extra storage, premium website add-ons): its kind and how many. */
data class Addon(val type: String, val quantity: Int)
