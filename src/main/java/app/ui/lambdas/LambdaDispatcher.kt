/*
 * Routes one two-argument callback to one of many small handlers, chosen by an integer tag and
 * given a single captured object. Each branch casts the captured object and both arguments to the
 * types it expects, so a tag paired with the wrong object or arguments fails with a
 * ClassCastException. Many branches are composable bodies that read the composer's change flags
 * and then either emit text or icons or skip their body. The other branches handle pasting, video
 * trimming, delimiter search, drag tracking, saved-state flattening, change notifications,
 * navigation, toolbox selection, alignment offsets and lifecycle events. The tag is fixed at
 * construction and never changes.
 */
package app.ui.lambdas

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import app.animation.AssetImageLoader
import app.animation.AssetImageLoaderEffect

import app.audioeffects.CoroutineLauncher
import app.audioeffects.TrackViewModel

import app.clipboard.ClipBoardHelper

import app.color.ColorValue

import app.di.ScopeHolder
import app.di.ScopeLocals

import app.dispatch.DispatchingThunk

import app.duration.DurationLabel

import app.fontscale.FontScale

import app.icons.EditorEffect
import app.icons.ImageItem

import app.inspiration.ImageHolder
import app.inspiration.InspirationCategory

import app.player.ItemKind

import app.labels.LabelItem

import app.layout.BoxAlign
import app.layout.HorizontalAlign
import app.layout.ModifierKind
import app.layout.VerticalAlign

import app.locale.LocaleHolder

import app.mediautil.CommonUtils

import app.navigation.FragmentHostArg

import app.observation.ObserverHolder
import app.observation.ObserverNotify

import app.options.OptionSource
import app.options.TextSource

import app.padding.Paddings

import app.projects.AudioPlayer
import app.projects.EditState

import app.refill.MelnoVexContent

import app.resources.TextProvider

import app.saveable.SaveScope

import app.saving.MapProducer

import app.scopes.ScopeRegistry

import app.screens.ThunkScreen

import app.selection.SelectionSample

import app.tasks3.TaskRunner

import app.templates.AspectRatio
import app.templates.PlaybackRequest

import app.templatescreen.VideoTemplateScreen

import app.text.TextCase

import app.timeline.MainTrackViewEditingState
import app.timeline.TimedItem
import app.timeline.TimelineManager

import app.toolbox.ColorRawItem
import app.toolbox.ToolItem2
import app.toolbox.ToolItemMotion
import app.toolbox.ToolItemTransition

import app.transfer.TransferSource
import app.transfer.TransferableContent

import app.ui.progress.RenderIcon

import app.ui.runtime.CompositionHelpers
import app.util3.CoreHelpers
import app.ui.runtime.UiComposer

import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.layout2.ResourceLabel
import app.layout2.TextComposable

import app.ui.wrappers.ComposeComponents

import app.units.PackedOffset
import app.units.PackedSize
import app.units.UiDirection

import app.values.ColorValueHolder

import app.gartevia.VideoTemplateComponents

import com.quararo.lanrovo.templatesseeall.templateslist.navigation.TemplatesListNavigator
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.design.view.RedwoodColorPicker
import com.lanrovo.redwood.toolbox.fragment.ColorsFragment
import com.lanrovo.redwood.toolbox.fragment.MotionFragment
import com.lanrovo.redwood.toolbox.fragment.TransitionFragment
import com.lanrovo.redwood.toolbox.fragment.TrimFragment
import com.lanrovo.lanrovo.redwood.RedwoodMelnoVexFragment
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment

import export.state.LowerCaseTextItem

import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

import kotlinx.coroutines.launch

/**
 * One instance stands for one callback: tag picks the branch in invoke and captured is the value
 * that branch works on. Both fields are set once and read on every call.
 */
class LambdaDispatcher(
    @JvmField val tag: Int,
    @JvmField val captured: Any?
) : Function2<Any?, Any?, Any?> {

    // The middle argument is not used.
    constructor(captured: Any?, ignored: Int, tag: Int) : this(tag, captured)

    /**
     * The return value depends on the tag: Unit for most branches, true for tags 4 and 9, a
     * (start, length) pair or null for tags 6 and 7, a flat list for tag 11, and a PackedOffset
     * for tags 26 to 28.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Tag 28 is the last explicit case, so any other tag value, negative ones included, runs
        // the lifecycle branch under else.
        return when (tag) {
            // Shows a duration in seconds in the secondary text color with the label style.
            0 -> {
                val label = captured as DurationLabel
                val composer = p1 as UiComposer
                val flags = p2 as Int

                // Every composable branch uses this same flag test. Bit 0 of flags goes in as the
                // first argument, and the second argument is false only when the two low bits
                // equal 2. For example, flags = 2 gives (0, false), while flags = 3 gives (1,
                // true). When the test fails, the body is skipped instead of emitted.
                if (composer.shouldRunBody(flags and 1, (flags and 3) != 2)) {
                    // The seconds value is followed by a literal "s", so 12 becomes "12s".
                    val text = "${label.seconds}s"
                    val style = CommonUtils.getLabelStyle(composer.read(LocalAppTypography))
                    TextComposable(
                        text,
                        null,
                        CommonUtils.getSecondaryColor(composer.read(LocalAppColors)),
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        FontScale(5),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        0,
                        0,
                        130042
                    )
                } else {
                    composer.skipBody()
                }
                Unit
            }
            // Passes the captured object straight to ThunkScreen.content. The incoming flags are
            // cast but not forwarded; fresh flags from changedFlags(1) are passed instead.
            1 -> {
                val player = captured as DispatchingThunk
                val composer = p1 as UiComposer
                p2 as Int

                ThunkScreen.content(player, composer, CompositionHelpers.changedFlags(1))
                Unit
            }
            // Shows the category title in the theme's text color. A null title is shown as an
            // empty string, not as "null".
            2 -> {
                val category = captured as InspirationCategory
                val composer = p1 as UiComposer
                val flags = p2 as Int

                if (composer.shouldRunBody(flags and 1, (flags and 3) != 2)) {
                    val text = category.title ?: ""
                    val style = CommonUtils.getLabelStyle(composer.read(LocalAppTypography))
                    TextComposable(
                        text,
                        null,
                        composer.read(LocalAppColors).textColor,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        0,
                        0,
                        131066
                    )
                } else {
                    composer.skipBody()
                }
                Unit
            }
            // Draws the held icon and hands its click handler to imageItem.
            3 -> {
                val item = captured as ImageHolder
                val composer = p1 as UiComposer
                val flags = p2 as Int

                if (composer.shouldRunBody(flags and 1, (flags and 3) != 2)) {
                    ComposeComponents.imageItem(item.icon, item.onClick, null, composer, 0, 4)
                } else {
                    composer.skipBody()
                }
                Unit
            }
            // Handles content pasted into a text field. Input state and the current selection are
            // cleared before the clip is read, so this happens even when the clip holds no text.
            4 -> {
                val player = captured as AudioPlayer
                val content = p1 as TransferableContent
                p2 as TransferSource

                player.resetInput()
                player.selectionState.clear()
                val clipItems = content.clipData
                val numItems = clipItems.itemCount
                var hasText = false
                // The first pass only decides whether any clip item has text. If none does, no
                // builder is created and pastedText stays null.
                for (i in 0 until numItems) {
                    hasText = hasText || clipItems.getItemAt(i).text != null
                }
                // Joins all text items of the clip with line breaks
                val pastedText = if (hasText) {
                    val builder = StringBuilder()
                    val count = clipItems.itemCount
                    var appended = false
                    // Items with null text are skipped without adding a separator. For example,
                    // items "a", a non-text item and "b" join to "a\nb".
                    for (i in 0 until count) {
                        val text = clipItems.getItemAt(i).text
                        if (text != null) {
                            if (appended) {
                                builder.append("\n")
                            }
                            builder.append(text)
                            appended = true
                        }
                    }
                    builder.toString()
                } else {
                    null
                }
                // afterPaste runs whether or not text was found. The text is replaced only when at
                // least one item had text. The branch reports true in both cases.
                ClipBoardHelper.afterPaste(player)
                if (pastedText != null) {
                    EditState.replaceText(player.textState, pastedText, false, 14)
                }
                true
            }
            // Trims the current media item to the start and end times, given in seconds, then
            // restarts playback from the rebuilt item.
            5 -> {
                val fragment = captured as VideoTrimmerFragment
                val start = p1 as Double
                val end = p2 as Double

                // The !! makes this throw a NullPointerException when the player has no current
                // item, before any state changes.
                val currentItem = fragment.getPlayer().getCurrentItem()!!
                val builder = currentItem.toBuilder()
                val millisPerSecond = 1000.0
                // Seconds become milliseconds by multiplying by 1000 and rounding to the nearest
                // long. For example, start 1.5 and end 2.25 give a clip from 1500 to 2250 ms.
                builder.clipping.setStartMs((start * millisPerSecond).roundToLong())
                builder.clipping.setEndMs((end * millisPerSecond).roundToLong())
                val trimmedItem = builder.build()
                // The start in seconds is stored before the player gets the new item. The item is
                // then set, prepared and played, in that order.
                fragment.trimStart.value = start
                fragment.getPlayer().setItem(trimmedItem)
                fragment.getPlayer().prepare()
                fragment.getPlayer().play()
                Unit
            }
            // Finds the earliest occurrence of any delimiter string at or after startIndex,
            // matching case exactly. It returns the position and the delimiter's length, or null
            // when nothing matches.
            6 -> {
                val delimiters = captured as List<String>
                val input = p1 as CharSequence
                val startIndex = p2 as Int

                // Finds the first delimiter that occurs at or after startIndex
                val match: Pair<Int, String>? = if (delimiters.size == 1) {
                    val delimiter = delimiters.single()
                    val delimiterPos = input.indexOf(delimiter, startIndex, false)
                    if (delimiterPos < 0) null else Pair(delimiterPos, delimiter)
                } else {
                    // The range runs up to input.length inclusive and starts at 0 if startIndex is
                    // negative. An empty delimiter therefore matches at the first index tested,
                    // with length 0.
                    val indices = startIndex.coerceAtLeast(0)..input.length
                    var found: Pair<Int, String>? = null
                    if (input is String) {
                        for (index in indices) {
                            // At each index, delimiters are tried in list order and the first one
                            // that matches wins. For example, ["a", "ab"] on "xab" gives index 1
                            // with "a", length 1, not "ab". regionMatches returns false for a
                            // delimiter that would run past the end of the input.
                            val matchingDelimiter = delimiters.firstOrNull {
                                it.regionMatches(0, input, index, it.length, false)
                            }
                            if (matchingDelimiter != null) {
                                found = Pair(index, matchingDelimiter)
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val matchingDelimiter = delimiters.firstOrNull {
                                it.regionMatches(0, input, index, it.length, false)
                            }
                            if (matchingDelimiter != null) {
                                found = Pair(index, matchingDelimiter)
                                break
                            }
                        }
                    }
                    found
                }
                // Only the delimiter's length is returned, not the delimiter itself. For example,
                // ["ab", "cd"] on "xxcdab" from index 0 gives (2, 2).
                match?.let { Pair(it.first, it.second.length) }
            }
            // Single-character version of the search in tag 6. It returns the first index of any
            // listed character, with a fixed length of 1.
            7 -> {
                val delimiters = captured as CharArray
                val input = p1 as CharSequence
                val startIndex = p2 as Int

                // For example, delimiters [';', ','] in "a,b;c" from index 0 give index 1, so the
                // result is (1, 1). A miss gives -1, which becomes null.
                val index = input.indexOfAny(delimiters, startIndex, false)
                if (index < 0) {
                    null
                } else {
                    Pair(index, 1)
                }
            }
            // Drag callback. It consumes the pointer change so other handlers do not act on it,
            // and records the drag amount in the shared float ref. The caller reads that ref after
            // the gesture callback returns.
            8 -> {
                val dragAmount = captured as Ref.FloatRef
                val change = p1 as SelectionSample
                val value = p2 as Float

                change.consume()
                dragAmount.element = value
                Unit
            }
            // Starts a coroutine on the view model's scope with the start and end values. It
            // returns true at once, without waiting for the coroutine to finish.
            9 -> {
                val viewModel = captured as TrackViewModel
                val start = p1 as Float
                val end = p2 as Float

                viewModel.getCoroutineScope().launch(block = CoroutineLauncher(viewModel, start, end, null))
                true
            }
            // Draws the icon for an item kind. Image-library items get RenderIcon, effects get the
            // editor effect icon, and every other kind, including a null captured kind, gets the
            // image item icon.
            10 -> {
                val itemType = captured as ItemKind?
                val composer = p1 as UiComposer
                val flags = p2 as Int

                if (composer.shouldRunBody(flags and 1, (flags and 3) != 2)) {
                    when (itemType) {
                        ItemKind.IMAGE_LIBRARY -> {
                            // Each branch opens its own group with a distinct key and closes it
                            // before leaving. This lets the composer tell which branch ran on
                            // earlier passes.
                            composer.startGroup(1846375779)
                            RenderIcon(null, composer.read(LocalAppColors).textColor, 0, composer, 0, 5)
                            composer.endGroup(false)
                        }
                        ItemKind.EFFECTS -> {
                            composer.startGroup(1846521386)
                            val icon = EditorEffect.getIcon()
                            val iconName = EditorEffect.getIcon().name
                            ResourceLabel(3072, 4, ColorValue.DEFAULT, null, iconName, composer, icon)
                            composer.endGroup(false)
                        }
                        else -> {
                            composer.startGroup(1846704844)
                            val icon = ImageItem.getIcon()
                            val iconName = ImageItem.getIcon().name
                            ResourceLabel(3072, 4, ColorValue.DEFAULT, null, iconName, composer, icon)
                            composer.endGroup(false)
                        }
                    }
                } else {
                    composer.skipBody()
                }
                Unit
            }
            // Turns the map produced for a save scope into a flat list of alternating keys and
            // values, in the map's iteration order.
            11 -> {
                val extractor = captured as MapProducer
                val scope = p1 as SaveScope

                val result = extractor.invoke(scope, p2) as Map<*, *>
                val list = ArrayList<Any?>()
                // For example, {"a"=1, "b"=2} becomes ["a", 1, "b", 2]. The list is always twice
                // the number of entries long, and an empty map gives an empty list.
                for (entry in result.entries) {
                    list.add(entry.key)
                    list.add(entry.value)
                }
                list
            }
            // Shows the aspect ratio's label with the label style, passing 0L in place of an
            // explicit color.
            12 -> {
                val ratio = captured as AspectRatio
                val composer = p1 as UiComposer
                val flags = p2 as Int

                if (composer.shouldRunBody(flags and 1, (flags and 3) != 2)) {
                    TextComposable(
                        ratio.label,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        CommonUtils.getLabelStyle(composer.read(LocalAppTypography)),
                        composer,
                        0,
                        0,
                        131070
                    )
                } else {
                    composer.skipBody()
                }
                Unit
            }
            // Same pattern as tag 1: the incoming flags are not forwarded, and changedFlags(1) is
            // passed to VideoTemplateScreen.content.
            13 -> {
                val templates = captured as VideoTemplateComponents
                val composer = p1 as UiComposer
                p2 as Int

                VideoTemplateScreen.content(templates, composer, CompositionHelpers.changedFlags(1))
                Unit
            }
            // Resolves the item's text resource through the composer and draws it in the body
            // style with FontScale(3).
            14 -> {
                val item = captured as LabelItem
                val composer = p1 as UiComposer
                val flags = p2 as Int

                if (composer.shouldRunBody(flags and 1, (flags and 3) != 2)) {
                    val text = TextProvider.resolve(item.textRes, composer)
                    val style = composer.read(LocalAppTypography).bodyStyle
                    TextComposable(
                        text,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        FontScale(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        0,
                        0,
                        130046
                    )
                } else {
                    composer.skipBody()
                }
                Unit
            }
            // Draws a resolved title in the title style with a padding modifier. Tag 25 does the
            // same for an OptionSource.
            15 -> {
                val source = captured as TextSource
                val composer = p1 as UiComposer
                val flags = p2 as Int

                if (composer.shouldRunBody(flags and 1, (flags and 3) != 2)) {
                    val modifier = Paddings.withPadding(ModifierKind.EMPTY, 0.0f, 8, 1)
                    TextComposable(
                        TextProvider.resolve(source.titleRes(), composer),
                        modifier,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        composer.read(LocalAppTypography).titleStyle,
                        composer,
                        48,
                        0,
                        131068
                    )
                } else {
                    composer.skipBody()
                }
                Unit
            }
            // Same as tag 8, except the picked holder's value is stored in a shared object ref
            // instead of a float.
            16 -> {
                val target = captured as Ref.ObjectRef<Any?>
                val change = p1 as SelectionSample
                val item = p2 as ColorValueHolder

                change.consume()
                target.element = item.value
                Unit
            }
            // Queues the applied change set on the holder and, when drainChanges reports true,
            // schedules a task through the holder's executor.
            17 -> {
                val holder = captured as ObserverHolder
                val applied = p1 as Set<*>
                p2 as ObserverNotify

                // Adds the applied set to the pending changes with a compare-and-set loop
                val pending = holder.pendingChanges
                while (true) {
                    val old = pending.get()
                    // The pending value grows by type. Null becomes the set itself, a single set
                    // becomes a two-element list, and a list gets the new set appended. For
                    // example, S1, then S2, then S3 give S1, then [S1, S2], then [S1, S2, S3]. Any
                    // other stored type ends in CoreHelpers.fail.
                    val updated: Collection<*> = when (old) {
                        null -> applied
                        is Set<*> -> listOf(old, applied)
                        is List<*> -> old + listOf(applied)
                        else -> CoreHelpers.fail("Unexpected notification")
                    }
                    // The inner loop retries the swap while the reference still holds old. Once
                    // another thread has replaced it, the outer loop reads the new value and
                    // builds the update again, so no set is lost.
                    do {
                        if (pending.compareAndSet(old, updated)) {
                            if (holder.drainChanges()) {
                                holder.onChangedExecutor.invoke(TaskRunner(9, holder))
                            }
                            // This returns from invoke itself, which is the only way out of the
                            // otherwise endless loop.
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }
            // Forwards the host, screen source and playback request unchanged to the templates
            // list navigator.
            18 -> {
                val host = captured as FragmentHostArg
                val source = p1 as TemplateDetailScreenSource
                val request = p2 as PlaybackRequest

                TemplatesListNavigator.navigate(host, source, request)
                Unit
            }
            // Shows caption text in the caption style. The resolved string is lowercased before
            // TextCase.capitalize receives it with the primary locale of the current locale list.
            19 -> {
                val item = captured as LowerCaseTextItem
                val composer = p1 as UiComposer
                val flags = p2 as Int

                if (composer.shouldRunBody(flags and 1, (flags and 3) != 2)) {
                    val lowerCase = TextProvider.resolve(item.textRes, composer).lowercase()
                    val text = TextCase.capitalize(lowerCase, LocaleHolder.current.getLocaleList().primary())
                    val style = composer.read(LocalAppTypography).captionStyle
                    TextComposable(
                        text,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        FontScale(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        0,
                        0,
                        130046
                    )
                } else {
                    composer.skipBody()
                }
                Unit
            }
            // Reacts to a tap in the colors list. A custom entry opens the color picker, and any
            // other entry is passed to selectColor.
            20 -> {
                val fragment = captured as ColorsFragment
                val item = p1 as ColorRawItem
                p2 as Int

                if (item.isCustom) {
                    val binding = fragment.binding.root as RedwoodColorPicker
                    // The value 0 is the Android View.VISIBLE constant, so the picker becomes
                    // visible before its color is set.
                    binding.setVisibility(0)
                    // The picker is set to the first color marked as selected. If no state has
                    // been published yet, or no color is selected, the picker is shown without
                    // changing its color.
                    val value = fragment.viewModel.uiState.peek()
                    if (value != null) {
                        val selected = value.colors.firstOrNull { it.isSelected }
                        if (selected != null) {
                            val color = selected.color
                            val redwoodColorPicker = fragment.binding.root as RedwoodColorPicker
                            redwoodColorPicker.setColor(color)
                            return Unit
                        }
                        return Unit
                    }
                } else {
                    fragment.viewModel.selectColor(item)
                }
                Unit
            }
            // Applies a motion only when the tapped tool item is a ToolItemMotion with a non-null
            // motion. Any other item leaves the view model unchanged.
            21 -> {
                val fragment = captured as MotionFragment
                val toolItem = p1 as ToolItem2
                p2 as Int

                if (toolItem is ToolItemMotion) {
                    val motion = toolItem.motion
                    if (motion != null) {
                        fragment.getViewModel().selectMotion(motion)
                    }
                }
                Unit
            }
            // For a ToolItemTransition that has a transition, stores it as the selected transition
            // and passes the tapped position to the transitions list.
            22 -> {
                val fragment = captured as TransitionFragment
                val toolItem = p1 as ToolItem2
                val position = p2 as Int

                if (toolItem is ToolItemTransition) {
                    val transition = toolItem.transition
                    if (transition != null) {
                        fragment.getViewModel().selectedTransition.value = transition
                        (fragment.binding.transitionsList as RecyclerView).m0(position)
                    }
                }
                Unit
            }
            // Applies a trim edit. The optional onTrimChanged callback runs first, then every
            // timeline item is reapplied, then the timeline is updated and refreshed, and last an
            // analytics event is logged.
            23 -> {
                val fragment = captured as TrimFragment
                val edit = p1 as MainTrackViewEditingState
                val layerItems = p2 as List<Any?>

                val viewModel = fragment.getViewModel()
                val toolboxState = viewModel.toolboxState
                toolboxState.onTrimChanged?.invoke(edit, layerItems)
                val timelineManager = viewModel.timelineManager
                val timeline = timelineManager.timeline
                val tracks = timeline.tracks()
                val items = timeline.items()
                // Each item is cast to TimedItem, so any other element type fails here with a
                // ClassCastException before the update and refresh run.
                for (index in 0 until items.size) {
                    TimelineManager.applyItem(tracks, tracks, items[index] as TimedItem, timelineManager.timeline)
                }
                timelineManager.update(timeline)
                timelineManager.refresh()
                viewModel.analytics.logEvent("redwood_toolbox_trim_change", null)
                Unit
            }
            // Provides a scope taken from the fragment to the content lambda and then composes
            // MelnoVexContent.content.
            24 -> {
                val fragment = captured as RedwoodMelnoVexFragment
                val composer = p1 as UiComposer
                val flags = p2 as Int

                if (composer.shouldRunBody(flags and 1, (flags and 3) != 2)) {
                    // The fragment's scope named "redwoodScope" is provided through localScope, so
                    // MelnoVexContent can read it.
                    CompositionHelpers.provide(
                        ScopeLocals.localScope.provide(
                            ScopeHolder(ScopeRegistry.of(fragment).getScope("redwoodScope"), null)
                        ),
                        MelnoVexContent.content,
                        composer,
                        56
                    )
                } else {
                    composer.skipBody()
                }
                Unit
            }
            // Same as tag 15, but the title comes from an OptionSource.
            25 -> {
                val source = captured as OptionSource
                val composer = p1 as UiComposer
                val flags = p2 as Int

                if (composer.shouldRunBody(flags and 1, (flags and 3) != 2)) {
                    val modifier = Paddings.withPadding(ModifierKind.EMPTY, 0.0f, 8, 1)
                    TextComposable(
                        TextProvider.resolve(source.titleRes(), composer),
                        modifier,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        composer.read(LocalAppTypography).titleStyle,
                        composer,
                        48,
                        0,
                        131068
                    )
                } else {
                    composer.skipBody()
                }
                Unit
            }
            // Aligns horizontally inside a size whose width sits in the upper 32 bits. For
            // example, a width of 200 gives (packed shr 32) = 200, and the aligned x is packed
            // back with y = 0.
            26 -> {
                val alignment = captured as HorizontalAlign
                val size = p1 as PackedSize
                val direction = p2 as UiDirection

                // x goes into the upper 32 bits, y (0) into the lower 32 bits
                val x = alignment.align(0, (size.packed shr 32).toInt(), direction)
                // Shifting left by 32 keeps x in the upper half. If x is 50, the packed value is
                // 50 × 2^32.
                PackedOffset((x.toLong() shl 32) or (0L and 0xFFFFFFFFL))
            }
            // Aligns vertically using only the height from the lower 32 bits. The layout direction
            // is cast but not used.
            27 -> {
                val alignment = captured as VerticalAlign
                val size = p1 as PackedSize
                p2 as UiDirection

                // x (0) goes into the upper 32 bits, y into the lower 32 bits
                val y = alignment.align(0, (size.packed and 0xFFFFFFFFL).toInt())
                // The mask stops sign extension from spilling into the upper half. For example, y
                // = -1 packs to 0x00000000FFFFFFFF, not all ones.
                PackedOffset((0L shl 32) or (y.toLong() and 0xFFFFFFFFL))
            }
            // Aligns in both directions. It passes a zero offset and the whole packed size and
            // wraps the packed result unchanged.
            28 -> {
                val alignment = captured as BoxAlign
                val size = p1 as PackedSize
                val direction = p2 as UiDirection

                PackedOffset(alignment.align(0L, size.packed, direction))
            }
            else -> {
                // Lifecycle observer for the asset image loader. It reads the loader's coroutine
                // scope and ignores the lifecycle owner apart from the cast.
                val assetLoader = captured as AssetImageLoader
                val scope = assetLoader.coroutineScope
                p1 as LifecycleOwner
                val event = p2 as Lifecycle.Event

                // ON_PAUSE launches the loader effect with mode 0 and ON_RESUME with mode 1. All
                // other events are ignored, and the branch returns Unit in every case.
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        scope.launch(block = AssetImageLoaderEffect(assetLoader, null, 0))
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        scope.launch(block = AssetImageLoaderEffect(assetLoader, null, 1))
                    }
                    else -> {
                    }
                }
                Unit
            }
        }
    }
}
