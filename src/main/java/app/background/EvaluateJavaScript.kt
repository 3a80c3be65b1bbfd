/*
 * Carries a script for the web view to run, as one queued web action.
 */
package app.background

data class EvaluateJavaScript(val script: String) : WebAction
