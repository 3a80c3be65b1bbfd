package com.lanrovo.videoeditor.ui.screen.single

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.transition.Transition
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.data.AvailableTextPosition
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import editor.ScreenEditEvent
import editor.ScreenEditState
import r2.AlertDialogs
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/*
 * A scene's edit screen's binding of its view model (ScreenEditFragment: bindViewState, handleEvents,
 * its transitions), which the fragment's file calls and does not hold.
 */

private val tabMediators = WeakHashMap<View, WeakReference<TabLayoutMediator>>()

/**
 * The scene's length, and a tab an area with its page (TextAreaFragment, ImageAreaFragment, VideoAreaFragment),
 * then the lower third's tab for a scene whose lower third can be set (lowerThirdAdjustable) and the text
 * position's for a scene whose text can be placed (iconAdjustable set), as the first commit's pager adapters
 * list them (PlainEntityId, ContentEntityId).
 */
internal fun ScreenEditFragment.bindViewState(state: ScreenEditState) {
    sceneId = state.screen.id?.toString()
    binding.sceneDuration.text = state.durationText
    binding.editDuration.visibility = if (state.canEditDuration) View.VISIBLE else View.GONE
    val areas = state.areas.filter { AreaPagerAdapter.pageOf(it) != null }
    val lowerThird = state.screen.lowerThirdAdjustable == true
    val positions = AvailableTextPosition.of(state.screen)
    val current = binding.pager.adapter as? AreaPagerAdapter
    if (current == null || current.areas.map { it.id } != areas.map { it.id } || current.lowerThird != lowerThird || current.positions != positions) {
        val adapter = AreaPagerAdapter(this, viewModel.screenId, areas, lowerThird, positions)
        tabMediators[binding.pager]?.get()?.detach()
        binding.pager.adapter = adapter
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            val area = areas.getOrNull(position)
            tab.text = if (area != null) area.title ?: getString(R.string.editor_textField) else getString(adapter.titleOf(position))
        }.also { tabMediators[binding.pager] = WeakReference(it) }.attach()
    }
}

/** A refused edit shows its message. */
internal fun ScreenEditFragment.handleEvents(event: events.Event<ScreenEditEvent>) {
    when (val content = event.getContentIfNotHandled() ?: return) {
        is ScreenEditEvent.Message -> AlertDialogs.showMessage(requireActivity(), content.text, true) {}
    }
}

/** The transitions of the scene's edit screen: the scene list's slide as it opens and closes. */
class SceneTransitions {
    var readyToAnimate = false
    var slideUp: Transition? = null
    var slideDown: Transition? = null

    companion object {
        internal val all = WeakHashMap<Fragment, SceneTransitions>()
    }
}

internal val ScreenEditFragment.transitionSet: SceneTransitions
    get() = SceneTransitions.all.getOrPut(this) { SceneTransitions() }

internal fun Fragment.applyEnterTransition(transition: Transition) {
    enterTransition = transition
}

internal fun Fragment.applyExitTransition(transition: Transition) {
    exitTransition = transition
}

/**
 * The pages of the scene [screenId]: its areas' (a text area's TextAreaFragment, an image area's
 * ImageAreaFragment, a video area's VideoAreaFragment), then the lower third's (LowerThirdFragment) if
 * [lowerThird], then the text position's (TextPositionFragment, with the places it offers) if [positions].
 */
class AreaPagerAdapter(
    fragment: Fragment,
    private val screenId: Long,
    val areas: List<Area>,
    val lowerThird: Boolean = false,
    val positions: AvailableTextPosition? = null,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = areas.size + (if (lowerThird) 1 else 0) + (if (positions != null) 1 else 0)

    override fun createFragment(position: Int): Fragment {
        val area = areas.getOrNull(position)
        return when {
            area != null -> pageOf(area)!!.invoke().apply { arguments = bundleOf("areaId" to area.id, "screen_id" to screenId) }
            lowerThird && position == areas.size -> LowerThirdFragment().apply { arguments = bundleOf("screen_id" to screenId) }
            else -> TextPositionFragment(positions!!).apply { requireArguments().putLong("screen_id", screenId) }
        }
    }

    /** The tab title of a page after the areas': the lower third's or the text position's. */
    fun titleOf(position: Int): Int =
        if (lowerThird && position == areas.size) R.string.editor_settings_lts else R.string.editor_settings_textPosition

    companion object {
        /** The page an area of this type opens in; null for a type whose page is not in the build. */
        fun pageOf(area: Area): (() -> Fragment)? = when (area.type.lowercase()) {
            "text" -> { { TextAreaFragment() } }
            "image" -> { { ImageAreaFragment() } }
            "video" -> { { VideoAreaFragment() } }
            else -> null
        }
    }
}
