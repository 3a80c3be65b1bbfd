package app.refill

/**
 * Where a pack's purchase stands (CreditStatusHandler's last kind): started (the store's sheet is
 * open), pending (the store holds it), completed (the backend added the credits), failed, or idle.
 */
sealed class PurchaseStatus

object PurchaseIdle : PurchaseStatus()

object PurchaseStarted : PurchaseStatus()

object PurchasePending : PurchaseStatus()

object PurchaseCompleted : PurchaseStatus()

data class PurchaseFailed(val message: String?) : PurchaseStatus()
