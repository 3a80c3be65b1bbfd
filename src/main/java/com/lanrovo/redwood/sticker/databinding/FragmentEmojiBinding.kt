package com.lanrovo.redwood.sticker.databinding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Binds res/layout/fragment_emoji.xml (the emoji page): the views EmojiFragment looks up, the
 * emoji grid under the name it reads it by (cancelButton).
 */
class FragmentEmojiBinding(
    private val rootView: FrameLayout,
    val emojiGenerator: TextView,
    val cancelButton: RecyclerView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
