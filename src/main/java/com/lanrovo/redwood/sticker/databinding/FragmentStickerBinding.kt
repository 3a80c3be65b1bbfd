package com.lanrovo.redwood.sticker.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * Binds res/layout/fragment_sticker.xml (the sticker picker): the views StickerFragment looks up,
 * under the names it reads them by (the submit button as inputLayout, the tabs as saveButton, the
 * pager as videoUrlLabel).
 */
class FragmentStickerBinding(
    private val rootView: ConstraintLayout,
    val body: FrameLayout,
    val pipe: View,
    val inputLayout: ImageView,
    val saveButton: TabLayout,
    val videoUrlLabel: ViewPager2,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
