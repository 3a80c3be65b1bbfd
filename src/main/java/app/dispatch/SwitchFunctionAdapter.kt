/*
 * Routes a two-argument call to one of many handlers, picked by the integer kind fixed at
 * construction, casting the bound receiver and both arguments to the types that handler needs. The
 * handlers cover focus tracking with pin handles and interaction events, font selection, page
 * transforms, timeline and progress events, music and voiceover preview playback, repository calls
 * that take a Continuation, lane index lookup for a flow layout, media source creation, text
 * overlay edits, media folder counts and slide text changes. Most handlers return Unit. The layout
 * handler returns an IntArray, the media handlers return the created source, and the Continuation
 * handlers return what the called code gives back. Any kind not matched falls through to the slide
 * text edit.
 */
package app.dispatch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.d_2
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.templates.data.models.Filter
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.videoeditor.ui.music.addmusic.UploadedMusicFragment
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment
import com.lanrovo.videoeditor.ui.simple.SlidesFragment
import com.lanrovo.videoeditor.ui.style.FontsFragment
import com.lanrovo.videoeditor.ui.style.StyleChildFragment
import com.lanrovo.jalvomex.R
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.coroutines.Builders
import app.focus.FocusValue
import app.focus.FocusStatus
import app.layout.PinHandle
import app.node.NodeUtils
import app.interaction.FocusGained
import app.interaction.FocusLost
import app.ui.dialog.StyleViewModel
import app.editor.screens.FontSelectedAction
import editor.state.GenAiViewModel
import app.genai.TimelineSeekEvent
import app.genai.ZoomChangedAction
import app.zoom.ZoomEvent
import app.media.ui2.MediaUtilsKt
import app.tasks.TaskRunner
import app.generator.GenTordeVanViewModel
import app.generator.model.GenAiProgress
import app.music2.MusicItem
import app.music2.SoundListAdapter
import app.logging.AppLogger
import compose.bridge.FocusAwareContainer
import app.observers.FocusObserver
import app.favorites.TemplatesRepository
import app.grid.FlowLayoutState
import app.grid.LazyLayoutState
import app.diagnostics.Logger
import app.dispatch5.PlaybackEngine
import app.time.TimeUnits
import app.template.data.TemplateCategoryRepository
import app.template.data.TemplateSyncLambda
import app.templates.model.TemplateCategoryEntity
import app.jobs3.MultiStateCoroutine
import app.media.picker.MediaPicker
import app.slides.SlideItem

// Bound function reference whose behaviour is selected by kind.
class SwitchFunctionAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.n_2(arity, flags, owner, boundReceiver, name, signature), Function2<Any?, Any?, Any?> {

    /**
     * Each branch casts receiver, p1 and p2 to fixed types for its kind. An adapter built with a
     * kind that does not match its receiver or arguments therefore fails with ClassCastException
     * when invoked, not when constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val old = p1 as FocusValue
                val new = p2 as FocusValue
                val host = receiver as FocusHost
                // Nothing happens while the host is not tracking focus. An update whose old and
                // new isFocused are equal is also ignored, so repeated reports of the same state
                // do no work.
                if (host.isFocusTracking) {
                    val next = (new as FocusStatus).isFocused
                    if (next != (old as FocusStatus).isFocused) {
                        // The callback gets the new state before any coroutine, handle or
                        // interaction work below runs.
                        host.onFocusChange?.invoke(next)
                        if (next) {
                            Builders.launch(host.scope(), null, null, FocusLaunchLambda(host, null, 2), 3)
                            // observeReads runs FocusPinLambda, which stores its result in ref.
                            // The value read back is treated as the pin handle, retained, and kept
                            // in focusHandle. The loss branch disposes that same stored handle,
                            // pairing the two calls.
                            val ref = kotlin.jvm.internal.e0_2()
                            NodeUtils.observeReads(host, FocusPinLambda(ref, 1, host))
                            var handle = ref.g as PinHandle?
                            if (handle != null) {
                                handle.retain()
                            } else {
                                handle = null
                            }
                            host.focusHandle = handle
                            val page = host.attachedPage
                            // On gain the state refresh runs only when an attached page exists and
                            // its node also tracks focus. On loss it runs unconditionally.
                            if (page != null && page.node().isFocusTracking) {
                                host.refreshFocusState()
                            }
                        } else {
                            val existing = host.focusHandle
                            existing?.dispose()
                            host.focusHandle = null
                            host.refreshFocusState()
                        }
                        // The host is invalidated for both directions of change, after focusHandle
                        // has been updated.
                        NodeUtils.invalidate(host)
                        val source = host.interactionSource
                        if (source != null) {
                            // A FocusLost for any earlier FocusGained is emitted before the new
                            // FocusGained, so the source never holds two open focus interactions.
                            // Each FocusLost carries the FocusGained it ends.
                            if (next) {
                                val previous = host.focusInteraction
                                if (previous != null) {
                                    host.emitInteraction(source, FocusLost(previous))
                                    host.focusInteraction = null
                                }
                                val focus = FocusGained()
                                host.emitInteraction(source, focus)
                                host.focusInteraction = focus
                            } else {
                                // On loss only an open interaction is closed; with none stored, no
                                // event is sent.
                                val previous = host.focusInteraction
                                if (previous != null) {
                                    host.emitInteraction(source, FocusLost(previous))
                                    host.focusInteraction = null
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val data = p1 as FontsGeneralData
                val i = (p2 as Number).toInt()
                val vm = (receiver as FontsFragment).fontsViewModel.value as StyleViewModel
                // The font branches dispatch a FontSelectedAction built from the chosen font data
                // and its list index to the fragment's StyleViewModel.
                vm.dispatchAction(FontSelectedAction(data, i))
                return Unit
            }

            2 -> {
                val data = p1 as FontsGeneralData
                val i = (p2 as Number).toInt()
                val vm = (receiver as FontsFragment).fontsViewModel.value as StyleViewModel
                vm.dispatchAction(FontSelectedAction(data, i))
                return Unit
            }

            3 -> {
                val page = p1 as View
                val fraction = (p2 as Number).toFloat()
                val fragment = receiver as StyleChildFragment
                // Maps the transform fraction to page visuals: card elevation grows linearly while
                // overlay alpha falls. For example, fraction 0.25 gives elevation 8 and alpha
                // 0.75, and fraction 0 gives elevation 0 with a fully opaque overlay.
                page.findViewById<View>(R.id.card).elevation = (32 * fraction)
                page.findViewById<View>(R.id.overlay).alpha = (1 - fraction)
                return Unit
            }

            4 -> {
                val start = (p1 as Number).toInt()
                val end = (p2 as Number).toInt()
                val vm = receiver as GenAiViewModel
                // Both integers go into the TimelineSeekEvent unchanged and in argument order; no
                // range check is done here.
                vm.sendEvent(TimelineSeekEvent(start, end))
                return Unit
            }

            5 -> {
                val from = (p1 as Number).toInt()
                val to = p2 as ZoomEvent
                val vm = receiver as GenAiViewModel
                // The integer and the ZoomEvent are forwarded as a ZoomChangedAction without any
                // conversion.
                vm.sendEvent(ZoomChangedAction(from, to))
                return Unit
            }

            6 -> {
                val f1 = p1 as (Any?) -> Any?
                val cont = p2 as Continuation<Any?>
                // The function and continuation are handed to runInTransaction with the task
                // runner, and its return value goes back to the caller without change.
                return MediaUtilsKt.runInTransaction(receiver as TaskRunner, f1, cont)
            }

            7 -> {
                val f1 = p1 as (Any?) -> Any?
                val cont = p2 as Continuation<Any?>
                return MediaUtilsKt.runInTransaction(receiver as TaskRunner, f1, cont)
            }

            8 -> {
                val created = (p1 as Number).toLong()
                val progress = (p2 as Number).toLong()
                val gen = receiver as GenTordeVanViewModel
                // Both longs go into GenAiProgress in argument order before the event is sent to
                // the view model.
                gen.sendEvent(GenAiProgress(created, progress))
                return Unit
            }

            9 -> {
                val item = p1 as MusicItem
                val position = (p2 as Number).toInt()
                val vm = receiver as UploadedMusicFragment
                val binding = vm.binding
                val recycler = binding.recyclerView
                val adapter = d_2.o(recycler) as SoundListAdapter
                val listState = adapter.differ.currentList
                // The list is copied into a new ArrayList before editing. The differ's current
                // list is not changed in place, and submitList needs a distinct instance to diff
                // against the old one.
                val currentList = ArrayList(listState)
                // Clears both the playing and prepared flags on the item that was playing, if any,
                // so at most one item shows as playing.
                if (vm.currentIndex != vm.noIndex) {
                    val idx = vm.currentIndex
                    currentList[idx] = currentList[idx].copy(isPlaying = false)
                    currentList[vm.currentIndex] = currentList[vm.currentIndex].copy(isPrepared = false)
                }
                // Tapping a different item marks it playing and prepared. Tapping the current item
                // skips this, so its flags stay cleared and the else branch stops playback. For
                // example, with currentIndex 2, tapping 2 stops playback, while tapping 4 clears
                // item 2 and starts item 4.
                if (position != vm.currentIndex) {
                    currentList[position] = currentList[position].copy(isPlaying = true)
                    currentList[position] = currentList[position].copy(isPrepared = true)
                }
                adapter.submitList(currentList)
                // Playback restarts with the tapped item's sound. Current playback is stopped and
                // the player reset and given the new URL. Preparation then runs asynchronously,
                // with the fragment as prepared listener.
                if (currentList[position].isPlaying) {
                    vm.stopPlayback()
                    val soundUrl = currentList[position].sound.url
                    val player = vm.mediaPlayer
                    try {
                        player.stop()
                        player.reset()
                        player.setDataSource(soundUrl)
                        player.prepareAsync()
                        player.setOnPreparedListener(vm)
                    } catch (e: IllegalStateException) {
                        AppLogger.tree.log("Exception ${e.message}")
                    } catch (e: IOException) {
                    }
                    vm.currentIndex = position
                } else {
                    vm.stopPlayback()
                    // Once currentIndex is back at noIndex, the next tap on any item counts as a
                    // new selection.
                    vm.currentIndex = vm.noIndex
                }
                return Unit
            }

            10 -> {
                val oldFocus = p1 as FocusValue
                val newFocus = p2 as FocusValue
                val page = receiver as FocusAwareContainer
                if (page.isFocusTracking) {
                    // Uses the same focus-change gate as kind 0 but manages only the pin handle.
                    // There is no callback, launch, state refresh, invalidation or interaction
                    // event here.
                    val nowFocused = (newFocus as FocusStatus).isFocused
                    val wasFocused = (oldFocus as FocusStatus).isFocused
                    if (nowFocused != wasFocused) {
                        if (nowFocused) {
                            val ref = kotlin.jvm.internal.e0_2()
                            // FocusObserver fills ref during the observed read. The value is
                            // retained and kept in focusHandle until focus is lost, when it is
                            // disposed and cleared.
                            NodeUtils.observeReads(page, FocusObserver(ref, 10, page))
                            var handle = ref.g as PinHandle?
                            if (handle != null) {
                                handle.retain()
                            } else {
                                handle = null
                            }
                            page.focusHandle = handle
                        } else {
                            val existing = page.focusHandle
                            existing?.dispose()
                            page.focusHandle = null
                        }
                    }
                }
                return Unit
            }

            11 -> {
                val item = p1 as MusicItem
                val position = (p2 as Number).toInt()
                val vm = receiver as AddVoiceoverFragment
                val noPosition = vm.noPosition
                val player = vm.mediaPlayer
                val binding = vm.binding
                val recycler = binding.list as RecyclerView
                val adapter = d_2.o(recycler) as SoundListAdapter
                val listState = adapter.differ.currentList
                val currentList = ArrayList(listState)
                // Only isPlaying is toggled in this path; unlike kind 9, isPrepared is left alone.
                // The previous item is cleared first. The tapped item is then set playing if it
                // differs from the playing one, or stopped if it is the same, so a second tap on
                // one item stops it.
                if (vm.playingPosition != noPosition) {
                    val idx = vm.playingPosition
                    currentList[idx] = currentList[idx].copy(isPlaying = false)
                }
                if (position != vm.playingPosition) {
                    currentList[position] = currentList[position].copy(isPlaying = true)
                } else {
                    currentList[position] = currentList[position].copy(isPlaying = false)
                }
                adapter.submitList(currentList)
                if (currentList[position].isPlaying) {
                    // The row is marked loading before preparation starts; within this method only
                    // the IOException path clears it again.
                    vm.setItemLoading(position, true)
                    val soundUrl = currentList[position].sound.url
                    try {
                        player.stop()
                        player.reset()
                        player.setDataSource(soundUrl)
                        player.prepareAsync()
                        player.setOnPreparedListener(vm)
                    } catch (e: IllegalStateException) {
                        AppLogger.tree.log("Exception ${e.message}")
                    } catch (e: IOException) {
                        AppLogger.tree.log("Exception ${e.message}")
                        currentList[position] = currentList[position].copy(isPlaying = false)
                        adapter.submitList(ArrayList(currentList))
                        vm.setItemLoading(position, false)
                        vm.playingPosition = noPosition
                        return Unit
                    }
                    vm.playingPosition = position
                } else {
                    // Stopping first removes any pending seek-bar runnable from the handler, so
                    // queued seek updates do not run after the player stops.
                    val handler = vm.seekHandler
                    if (handler != null) {
                        val runnable = vm.seekBarRunnable
                        handler.removeCallbacks(runnable)
                    }
                    player.stop()
                    vm.playingPosition = noPosition
                }
                return Unit
            }

            12 -> {
                val filter = p1 as Filter
                val cont = p2 as Continuation<Any?>
                // The repository refresh gets the filter and the continuation, and its result is
                // returned to the caller unchanged.
                return TemplatesRepository.refresh(receiver as TemplatesRepository, filter, cont)
            }

            13 -> {
                // Returns an IntArray with count slots, one per lane index i. Slots below the
                // item's lane are found by walking backwards, the item's own slot holds position,
                // and later slots are found by scanning forward.
                val position = (p1 as Number).toInt()
                val count = (p2 as Number).toInt()
                val layout = receiver as FlowLayoutState
                val provider = layout.selectionProvider
                val rows = IntArray(count)
                val lazySnapshot = layout.lazyState.value as LazyLayoutState
                // Drops position from the lazy state's items and resizes the provider to position
                // + count before any lookup uses it.
                lazySnapshot.items.remove(position)
                provider.resize(position + count)
                val lane = provider.lanesFor(position)
                var laneCount = 0
                // Lane values -1 and -2 leave laneCount at 0, so slot 0 holds position and there
                // is no backward walk. Otherwise laneCount is the lane capped at count; for
                // example, lane 1 with count 3 gives 1.
                if (lane != -2 && lane != -1) {
                    if (lane < 0) {
                        Logger.error("Expected positive lane number, got $lane instead.")
                    }
                    laneCount = minOf(lane, count)
                }
                var cursor = position
                // Walks backwards from position one lane index per step, from laneCount - 1 down
                // to 0, each step starting from the index the previous step found. If a step
                // returns -1, that slot and every lower slot become -1 and the walk stops.
                for (i in laneCount - 1 downTo 0) {
                    cursor = provider.previousIndex(cursor, i)
                    rows[i] = cursor
                    if (cursor == -1) {
                        rows.fill(-1, toIndex = i)
                        break
                    }
                }
                rows[laneCount] = position
                var forward = position
                // Each later slot scans forward from one past the previous slot's index until
                // isAvailable accepts the index for that lane. If the scan reaches provider.size
                // plus the items array length, the slot gets that end value instead. For example,
                // position 5, count 3 and lane 1 give slot 0 from previousIndex(5, 0), slot 1 as
                // 5, and slot 2 as the first index from 6 available for lane 2.
                for (i in (laneCount + 1) until count) {
                    forward++
                    val end = provider.size + (provider.items as IntArray).size
                    while (true) {
                        if (forward >= end) {
                            forward = provider.size + (provider.items as IntArray).size
                            break
                        }
                        if (provider.isAvailable(forward, i)) break
                        forward++
                    }
                    rows[i] = forward
                }
                return rows
            }

            14 -> {
                val trackIndex = (p1 as Number).toInt()
                val requested = p2 as TimeUnits
                val engine = receiver as PlaybackEngine
                // Kinds 14, 15 and 27 each ask the engine's mediaSourceFactory for a source at the
                // track index, passing the requested time in microseconds. The created source is
                // returned as the result.
                return engine.mediaSourceFactory.create(trackIndex, requested.micros)
            }

            15 -> {
                val trackIndex = (p1 as Number).toInt()
                val requested = p2 as TimeUnits
                val provider = receiver as PlaybackEngine
                val factory = provider.mediaSourceFactory
                return factory.create(trackIndex, requested.micros)
            }

            16 -> {
                val categories = p1 as List<*>
                val cont = p2 as Continuation<Any?>
                val repo = receiver as TemplateCategoryRepository
                // Runs the sync block in the context given by the flow source's secondaryToken. If
                // the block suspends, the suspension marker is passed back so the caller waits. If
                // it finishes at once, its own result is discarded and Unit returned. Kinds 16 to
                // 22 all follow this shape, differing only in the block and its integer argument.
                val result = Builders.withContext(repo.flowSource.secondaryToken(), TemplateSyncLambda(repo, categories, null, 1), cont)
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }

            17 -> {
                val category = p1 as TemplateCategoryEntity
                val cont = p2 as Continuation<Any?>
                val repo = receiver as TemplateCategoryRepository
                // This per-category variant gives a single TemplateCategoryEntity to
                // MultiStateCoroutine instead of a list of categories.
                val result = Builders.withContext(repo.flowSource.secondaryToken(), MultiStateCoroutine(repo, category, null, 13), cont)
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }

            18 -> {
                val categories = p1 as List<*>
                val cont = p2 as Continuation<Any?>
                val repo = receiver as TemplateCategoryRepository
                val result = Builders.withContext(repo.flowSource.secondaryToken(), TemplateSyncLambda(repo, categories, null, 2), cont)
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }

            19 -> {
                val categories = p1 as List<*>
                val cont = p2 as Continuation<Any?>
                val repo = receiver as TemplateCategoryRepository
                val result = Builders.withContext(repo.flowSource.secondaryToken(), TemplateSyncLambda(repo, categories, null, 0), cont)
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }

            20 -> {
                val category = p1 as TemplateCategoryEntity
                val cont = p2 as Continuation<Any?>
                val repo = receiver as TemplateCategoryRepository
                val result = Builders.withContext(repo.flowSource.secondaryToken(), MultiStateCoroutine(repo, category, null, 13), cont)
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }

            21 -> {
                val categories = p1 as List<*>
                val cont = p2 as Continuation<Any?>
                val repo = receiver as TemplateCategoryRepository
                val result = Builders.withContext(repo.flowSource.secondaryToken(), TemplateSyncLambda(repo, categories, null, 2), cont)
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }

            22 -> {
                val categories = p1 as List<*>
                val cont = p2 as Continuation<Any?>
                val repo = receiver as TemplateCategoryRepository
                val result = Builders.withContext(repo.flowSource.secondaryToken(), TemplateSyncLambda(repo, categories, null, 0), cont)
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }

            23 -> {
                val text = p1 as String
                val position = (p2 as Number).toInt()
                // Kinds 23 to 26 each hand the edited text and its position to
                // RedwoodFragment.applyTextOverlayEdit, with the bound fragment as receiver.
                RedwoodFragment.applyTextOverlayEdit(receiver as RedwoodFragment, text, position)
                return Unit
            }

            24 -> {
                val text = p1 as String
                val position = (p2 as Number).toInt()
                RedwoodFragment.applyTextOverlayEdit(receiver as RedwoodFragment, text, position)
                return Unit
            }

            25 -> {
                val text = p1 as String
                val position = (p2 as Number).toInt()
                RedwoodFragment.applyTextOverlayEdit(receiver as RedwoodFragment, text, position)
                return Unit
            }

            26 -> {
                val text = p1 as String
                val position = (p2 as Number).toInt()
                RedwoodFragment.applyTextOverlayEdit(receiver as RedwoodFragment, text, position)
                return Unit
            }

            27 -> {
                val trackIndex = (p1 as Number).toInt()
                val requested = p2 as TimeUnits
                val engine = receiver as PlaybackEngine
                return engine.mediaSourceFactory.create(trackIndex, requested.micros)
            }

            28 -> {
                // Counts are keyed by folder name, so a new count for a folder replaces its old
                // one rather than adding to it. With A at 3 and B at 4, setting A to 5 gives a
                // total of 9.
                val folderName = p1 as String
                val newCount = (p2 as Number).toInt()
                val picker = receiver as MediaPicker
                // Stores the folder's count first, so the total below includes it.
                picker.selectedCounts[folderName] = newCount
                val counts = picker.selectedCounts
                var sum = 0
                for (entry in counts.values) {
                    sum += entry.toInt()
                }
                // Total of all folder counts. For example, counts 3 and 4 give 7.
                val avg = sum
                val state = picker.state
                val current = state.value
                // Only totalCount changes; every other field of the state value is carried over by
                // copy.
                state.value = current.copy(totalCount = avg)
                return Unit
            }

            else -> {
                // Every kind not matched above lands here and edits the text of one slide.
                val text = p1 as String
                val position = (p2 as Number).toInt()
                val fragment = receiver as SlidesFragment
                val vm = fragment.viewModel
                val context = fragment.requireContext()
                val editState = vm.slideEditState
                val currentAreas = editState.selectedArea.value
                // With no selected-area list present, nothing is rebuilt or imported.
                if (currentAreas != null) {
                    // The list is copied so that the state's own list is not changed in place
                    // while the slide is replaced.
                    val areas = ArrayList(currentAreas)
                    val slide = areas[position] as SlideItem
                    // The slide at position is rebuilt with every field copied from the old one,
                    // except the third constructor argument, which becomes the new text.
                    areas[position] = SlideItem(
                        slide.id,
                        slide.position,
                        text,
                        slide.mediaSlide,
                        slide.selectedArea,
                        slide.cropArea,
                        slide.isLocked,
                        slide.startMs,
                        slide.endMs,
                        slide.speed,
                        slide.label,
                        slide.tag,
                        slide.note,
                        slide.imageCrop,
                        slide.videoCrop,
                        slide.transitionId
                    )
                    // The whole edited list, not just the changed slide, is turned into screens,
                    // which the view model imports using the fragment's context.
                    val screens = editState.buildScreens(null, areas.toList())
                    vm.importSlides(context, screens)
                }
                return Unit
            }
        }
    }
}
