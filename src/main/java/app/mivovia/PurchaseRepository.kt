package app.mivovia

/**
 * The repository LanrovoAppViewModel and the AI screens' view models are handed
 * (app/feed/DraftCollector implements it). No caller calls a member through this type.
 */
interface PurchaseRepository
