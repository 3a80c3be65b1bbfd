package app.upgrade

/**
 * The plan a user may move up to for more credits (missing from the tree; written from its callers,
 * the generator's state and the upgrade banner, which shows its name).
 */
data class UpgradeTarget(val displayName: String)
