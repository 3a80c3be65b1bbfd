// Stand-in for GiphyGridView of the Giphy SDK (com.giphy.sdk), which no registry here serves. The
// Giphy service can't be reached from here: every content it is given loads no result, and the
// callback hears a count of 0, as after a failed load.
package com.giphy.sdk.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.giphy.sdk.ui.pagination.GPHContent

class GiphyGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var callback: GPHGridCallback? = null

    private var content: GPHContent? = null

    fun setContent(content: GPHContent?) {
        this.content = content
        callback?.contentDidUpdate(0)
    }

    fun setCallback(callback: GPHGridCallback?) {
        this.callback = callback
    }
}
