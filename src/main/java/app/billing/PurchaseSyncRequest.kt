package app.billing

/** What BillingManager.purchaseFlow carries: a store purchase is being sent to the backend. */
object PurchaseSyncRequest
