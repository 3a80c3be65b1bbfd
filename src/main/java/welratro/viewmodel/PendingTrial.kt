package welratro.viewmodel

/** Ожидающий trial: hash и ключ. */
data class PendingTrial(
    val hash: String,
    val key: TrialKey,
)
