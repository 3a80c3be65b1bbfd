package models

import app.collect.dpToPx

/** The timeline's fixed sizes: the padding kept on either side of its tracks. */
object TimelineDimens {
    val horizontalPadding: Int get() = 20.dpToPx
}
