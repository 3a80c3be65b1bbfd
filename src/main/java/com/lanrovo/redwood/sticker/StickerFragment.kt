/*
 * Shows a sticker picker as a fragment: a tab strip of three icons over a pager of three pages,
 * and a view that completes the pick when tapped. The StickerStore built in the constructor holds
 * the completion block, which passes on what viewModel.take() returns and then notifies
 * onDismissListener. Both a tap and a Store result from the view model call into that store.
 * onCreateView must succeed before onViewCreated runs, since binding is set only on its success
 * path.
 */
package com.lanrovo.redwood.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.internal.measurement.z3_2
import com.google.android.material.tabs.TabLayout
import com.lanrovo.redwood.sticker.fragment.EmojiFragment
import com.lanrovo.redwood.sticker.fragment.GifFragment
import com.lanrovo.jalvomex.R
import com.lanrovo.redwood.sticker.databinding.FragmentStickerBinding
import com.lanrovo.redwood.sticker.StickerStore
import com.lanrovo.redwood.sticker.StickerCallback
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import sync.SyncViewModel
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.listeners.StickerPagesAdapter
import androidx.viewbinding.ViewBindings

/**
 * [dependency] is the caller's, given when it opens the picker; a picker the system recreates has
 * none, and its sticker then goes nowhere.
 */
class StickerFragment(
    private val dependency: StickerCallback? = null
) : Fragment() {

    /**
     * Koin resolves this lazily on first use, so the init block reads it only when the store's
     * block runs.
     */
    private val viewModel: SyncViewModel by viewModel()

    /**
     * Set in init, so it is ready before any view callback calls onResult.
     */
    lateinit var stickerStore: StickerStore

    private lateinit var binding: FragmentStickerBinding

    /** Told when the picker is done (a sticker handed on), so that its host closes it. */
    var onDismissListener: ((StickerFragment) -> Unit)? = null

    init {
        // Hands the sticker the pages picked (if any) to the caller, then tells the host.
        stickerStore = StickerStore {
            viewModel.take()?.let { dependency?.invoke(it) }
            onDismissListener?.invoke(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_sticker, container, false)
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        var id = R.id.body
        // The binding keeps only body, pipe, submit, tabs and the pager; header is checked for
        // presence but not stored.
        val body = ViewBindings.findChildViewById<FrameLayout>(view, R.id.body)
        if (body != null) {
            id = R.id.header
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.header) != null) {
                id = R.id.pipe
                val pipe = ViewBindings.findChildViewById<View>(view, R.id.pipe)
                if (pipe != null) {
                    id = R.id.submit
                    val submit = ViewBindings.findChildViewById<ImageView>(view, R.id.submit)
                    if (submit != null) {
                        id = R.id.tabs
                        val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabs)
                        if (tabs != null) {
                            id = R.id.viewPager
                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                            if (viewPager != null) {
                                val root = view as ConstraintLayout
                                binding = FragmentStickerBinding(root, body, pipe, submit, tabs, viewPager)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last lookup tried (R.id.pipe if pipe was missing), so the message
        // names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        z3_2.f(binding.root) { }

        // Icons are chosen by page position, so this list must match the pages below in length and
        // order: 0 is the GIF icon for GifFragment.instance(0), 1 the sticker icon for
        // GifFragment.instance(1), and 2 the emoji icon for EmojiFragment. An extra page would
        // make titles[position] throw.
        val titles = listOf(
            R.drawable.ic_gif,
            R.drawable.ic_sticker,
            R.drawable.emoji
        )

        binding.videoUrlLabel.adapter = StickerPagesAdapter(this, listOf<Fragment>(
            GifFragment.instance(0),
            GifFragment.instance(1),
            EmojiFragment(),
        ))

        TabLayoutMediator(binding.saveButton, binding.videoUrlLabel) { tab, position ->
            tab.setIcon(titles[position])
        }.attach()

        // Unlike the Store result below, a tap does not pop the back stack itself.
        binding.inputLayout.setOnClickListener {
            stickerStore.onResult()
        }

        // Results stop once the view is destroyed. Init does nothing, Back closes without passing
        // anything on, and Store passes the sticker on before popping.
        viewModel.onResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                StickerState.Init -> {}

                StickerState.Back -> parentFragmentManager.popBackStack()

                StickerState.Store -> {
                    stickerStore.onResult()
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }

}
