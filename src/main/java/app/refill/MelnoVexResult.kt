package app.refill

/**
 * The outcome of handing a store purchase to the backend (MelnoVexTask's purchase): Success once
 * the backend added the credits and the purchase is acknowledged, Error with the message of the
 * step that failed, Unknown for a purchase the store does not report as purchased.
 */
sealed class MelnoVexResult {
    object Success : MelnoVexResult()
    object Unknown : MelnoVexResult()
    data class Error(val message: String?) : MelnoVexResult()
}
