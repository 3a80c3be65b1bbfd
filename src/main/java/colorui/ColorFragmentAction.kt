package colorui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.ui.colors.ColorFragment
import com.lanrovo.videoeditor.ui.colors.ColorPresetsFragment
import com.lanrovo.videoeditor.ui.colors.ColorViewState
import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment

/**
 * The Color tab's observers (kind 0: the preview, kind 1: the tab's state). The preview loads the pages
 * queued for the preview's web view, then the template's picture; the first state sets up the tab's
 * pages (the presets, the custom colours) and hides the loader.
 */
class ColorFragmentAction(private val fragment: ColorFragment, private val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        val binding = fragment.binding
        when (kind) {
            0 -> {
                val preview = value as ColorPreview
                while (fragment.pendingUrls.isNotEmpty()) binding.webView.loadUrl(fragment.pendingUrls.removeFirst())
                preview.svgPath?.let { binding.colorWebView.loadUrl(it) }
            }
            else -> {
                value as ColorViewState
                if (!fragment.initialized) {
                    fragment.initialized = true
                    // The presets page only when the template has presets; the custom colours always, last.
                    val pages = buildList<Pair<Int, () -> Fragment>> {
                        if (value.presets.isNotEmpty()) add(R.string.editor_colors_presets to { ColorPresetsFragment() })
                        add(R.string.editor_colors_custom to { CustomColorsFragment() })
                    }
                    binding.colorViewPager.adapter = object : FragmentStateAdapter(fragment) {
                        override fun getItemCount() = pages.size
                        override fun createFragment(position: Int): Fragment = pages[position].second()
                    }
                    TabLayoutMediator(binding.tabs, binding.colorViewPager) { tab, position -> tab.setText(pages[position].first) }.attach()
                    binding.loader.visibility = View.GONE
                }
            }
        }
    }
}
