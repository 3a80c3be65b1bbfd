package app.melnovex

/** What the credits screen shows once (CreditStatusHandler emits them on a purchase's outcome). */
sealed class MelnoVexEffect

/** The purchased pack's credits were added: the screen says so and closes. */
object ShowRefillSuccess : MelnoVexEffect()

/** The purchase was not completed: the screen says so and stays. */
object ShowRefillError : MelnoVexEffect()
