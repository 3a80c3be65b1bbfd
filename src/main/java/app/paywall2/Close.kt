/*
 * Comparison cell value that bindValueCell renders as a minus image.
 */
package app.paywall2

import app.imaging.ImageUtils

data class Close(
    override val infoText: String?
): ImageUtils()
