/*
 * Comparison cell value that bindValueCell renders as a check-mark image.
 */
package app.paywall2

import app.imaging.ImageUtils

data class Check(
    override val infoText: String?
): ImageUtils()
