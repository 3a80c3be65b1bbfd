/*
 * Timeline content holding an image URI, defaulting to Uri.EMPTY.
 */
package app.timeline

import android.net.Uri

data class Image(
    val uri: Uri? = Uri.EMPTY
) : Content
