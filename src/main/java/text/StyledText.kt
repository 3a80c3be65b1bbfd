package text

import androidx.core.text.HtmlCompat

/** A string resource's text with its markup (bold, line breaks) applied. */
fun String.toStyledText(): CharSequence = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
