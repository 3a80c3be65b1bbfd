/*
 * Event carrying the Uri at which a downloaded item was saved.
 */
package app.gallery.save

import android.net.Uri

data class SavedToGallery(
    val uri: Uri
) : MediaEvent
