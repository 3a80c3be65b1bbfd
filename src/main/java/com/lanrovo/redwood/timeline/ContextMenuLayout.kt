/*
 * Inflates the context menu layout into this FrameLayout and keeps its generated binding.
 * menuHeight and borderWidth hold 40 dp and 1 dp as pixels.
 */
package com.lanrovo.redwood.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.lanrovo.jalvomex.R
import app.binding.ContextMenuLayoutBinding
import dimension.dp

class ContextMenuLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    private val menuHeight = 40.dp
    private val borderWidth = 1.dp

    private val binding = ContextMenuLayoutBinding.bind(View.inflate(context, R.layout.context_menu_layout, this))
}
