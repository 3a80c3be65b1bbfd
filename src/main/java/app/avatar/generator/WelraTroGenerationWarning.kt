package app.avatar.generator

/** What a trial of the speech warned about (WelraTroGeneratorState.trialWarnings), as its message. */
data class WelraTroGenerationWarning(val message: String)
