package app.account.screen

/**
 * Sealed, so a when over these actions can cover every subclass without an else branch.
 */
sealed class MyAccountAction
