package ui

/** The user must sign in first. */
object OpenSignIn : TemplatesDetailScreenPageEffect()
