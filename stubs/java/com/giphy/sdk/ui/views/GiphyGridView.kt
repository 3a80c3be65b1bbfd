// Stand-in for GiphyGridView of the Giphy SDK (com.giphy.sdk), which no registry here serves. The
// Giphy service can't be reached from here: the grid shows what the stand-in holds (GiphyLibrary)
// for the content it is given, trending or a search by the typed words, each GIF with its title
// under it, tells the callback how many it found, and hands a tapped one to the callback.
package com.giphy.sdk.ui.views

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GiphyLibrary
import com.giphy.sdk.ui.pagination.GPHContent
import java.io.File
import java.net.URI

class GiphyGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var callback: GPHGridCallback? = null

    private var content: GPHContent? = null

    private val grid = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    /** The media the grid shows now. */
    var results: List<Media> = emptyList()
        private set

    var spanCount: Int = 3

    init {
        addView(grid, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setContent(content: GPHContent?) {
        this.content = content
        results = if (content == null) emptyList() else GiphyLibrary.find(context, content)
        grid.removeAllViews()
        results.chunked(spanCount).forEach { row ->
            val line = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            row.forEach { media -> line.addView(cell(media), LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
            grid.addView(line, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        callback?.contentDidUpdate(results.size)
    }

    fun setCallback(callback: GPHGridCallback?) {
        this.callback = callback
    }

    private fun cell(media: Media): LinearLayout {
        val original = media.images.original
        val picture = GifView(context).apply {
            BitmapFactory.decodeFile(File(URI(original.gifUrl)).path)?.let { setImageBitmap(it) }
            adjustViewBounds = true
            contentDescription = media.title
        }
        val title = TextView(context).apply {
            text = media.title
            gravity = Gravity.CENTER
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(picture, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            addView(title, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            val pick = OnClickListener { callback?.didSelectMedia(media) }
            setOnClickListener(pick)
            picture.setOnClickListener(pick)
            title.setOnClickListener(pick)
        }
    }
}
