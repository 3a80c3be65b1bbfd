/*
 * Carries a URL and extra HTTP headers for the web view to load, as one queued web action.
 */
package app.background

data class LoadUrl(val url: String, val additionalHttpHeaders: Map<String, String>) : WebAction
