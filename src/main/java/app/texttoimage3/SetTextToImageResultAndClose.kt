/*
 * Effect delivering the generated image URIs and asking the screen to close.
 */
package app.texttoimage3

import android.net.Uri

data class SetTextToImageResultAndClose(val result: List<Uri>) : Effect()
