/*
 * Routes two-argument callbacks from fragments, view models and data sources to the handler chosen
 * by kind, using the reference's bound receiver as the target object. Each branch casts p0, p1 and
 * the receiver to the types it expects, so a mismatch between kind and receiver fails with a
 * ClassCastException at the first cast. Suspending branches take a Continuation as p1 and return
 * whatever the callee returns, so COROUTINE_SUSPENDED passes up unchanged. Kind 3 builds another
 * instance with kind 1, which sends the slide text dialog's save callback back into this same
 * dispatch.
 */
package app.coroutine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import categorysource.TemplateCategoryBlock
import app.editor.state.ColorItem
import colorpicker.ColorPickerViewModel
import colorpicker.OnColorSelected
import app.editor3.OnCustomColorClick
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.templates.data.models.Filter
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.videoeditor.ui.music.addmusic.UploadedMusicFragment
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment
import com.lanrovo.videoeditor.ui.simple.SlidesAddTextDialog
import com.lanrovo.videoeditor.ui.simple.SlidesFragment
import com.lanrovo.videoeditor.ui.style.FontsFragment
import com.lanrovo.jalvomex.R
import events.Event
import extensions.requireAdapter
import fonts.FontSelected
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import music.MusicAdapter
import navigation.OpenImageEditor
import navigation.OpenVideoEditor
import app.slide.Slide
import app.templates5.TemplateCategoryEntity
import video.list.TemplatesViewModel
import templatesource.TemplateListBlock
import templatesource.TemplateLocalDataSource
import upload.UploadViewModel

/**
 * Bound two-argument function reference; [kind] selects which target is invoked.
 */
class ReferenceDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * The UI and event branches return Unit. Suspending branches return the callee's result or
     * COROUTINE_SUSPENDED, and kinds 22, 26 and 27 return a computed value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (kind) {
            0 -> {
                val oldValue = p0 as n2.a0_2
                val newValue = p1 as n2.a0_2
                val receiver = this.receiver as a0.i1
                // Nothing happens while receiver.T is false. Nothing happens either when a() gives
                // the same boolean for old and new, so repeated equal values cause no side
                // effects.
                if (receiver.T) {
                    val newT = (newValue as n2.b0_2).a()
                    if (newT != (oldValue as n2.b0_2).a()) {
                        receiver.X?.invoke(newT)
                        // On a switch to true, a coroutine is launched in receiver.U0() first,
                        // then a handle is obtained, a() is called on it and it is stored in Z.
                        // The false branch undoes this by calling b() and clearing Z, so Z is set
                        // only between a true and the next false.
                        if (newT) {
                            mi0.a0_2.A(receiver.U0(), null, null, a0.v0_2(receiver, null, 2), 3)
                            // The ObjectRef is handed to the a0.y_2 block given to j3.l.r, and its
                            // element is read only after that call returns. If the block leaves it
                            // null, Z stays null and a() is skipped.
                            val handleRef = Ref.ObjectRef<m0.p0_2?>()
                            j3.l.r(receiver, a0.y_2(handleRef, 1, receiver))
                            val handle = handleRef.element
                            handle?.a()
                            receiver.Z = handle
                            val node = receiver.a0_3
                            // On this path k1 runs only when a0_3 is present and its d1().T is
                            // set. On the false path it always runs.
                            if (node != null && node.d1().T) {
                                receiver.k1()
                            }
                        } else {
                            val handle = receiver.Z
                            handle?.b()
                            receiver.Z = null
                            receiver.k1()
                        }
                        // j3.l.m runs on both paths, after Z has already been updated.
                        j3.l.m(receiver)
                        val interactionSource = receiver.W
                        if (interactionSource != null) {
                            // Any value still in Y is first passed to j1 wrapped by g0.e_2 and
                            // then cleared, so Y holds at most one value from g0.d_2 at a time.
                            // The false path does only that release half.
                            if (newT) {
                                val focus = receiver.Y
                                if (focus != null) {
                                    receiver.j1(interactionSource, g0.e_2(focus))
                                    receiver.Y = null
                                }
                                val newFocus = g0.d_2()
                                receiver.j1(interactionSource, newFocus)
                                receiver.Y = newFocus
                            } else {
                                val focus = receiver.Y
                                if (focus != null) {
                                    receiver.j1(interactionSource, g0.e_2(focus))
                                    receiver.Y = null
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            1 -> {
                // Replaces the text of the slide at index inside a copied list and pushes a new
                // slidesState. When slides is null nothing is updated, and index must lie inside
                // the list or the set throws.
                val text = p0 as String
                val index = (p1 as Number).toInt()
                val receiver = this.receiver as SlidesFragment
                val viewModel = receiver.viewModel
                val context = receiver.l0()
                val slidesState = viewModel.slidesState
                val slides = slidesState.slides.value as List<Slide>?
                if (slides != null) {
                    val list = slides.toMutableList()
                    list[index] = list[index].copy(text = text)
                    viewModel.updateSlides(context, slidesState.copy(null, list.toList()))
                }
                return Unit
            }
            2 -> {
                val slide = p0 as Slide
                val receiver = this.receiver as SlidesFragment
                // Slides without a mediaArea skip selection and navigation but still refresh the
                // controls below. slide.id!! throws when a slide has an area but no id.
                val area = slide.mediaArea
                if (area != null) {
                    val areaId = area.id
                    receiver.selectedSlideId = slide.id!!
                    // isVideo picks either the video editor event through navigation.i or the
                    // image editor event through navigation.l. In both cases overrideTemplateId
                    // wins over templateId when it is set.
                    if (slide.isVideo) {
                        val viewModel = receiver.viewModel
                        val project = viewModel.project
                        val templateId = project.overrideTemplateId ?: project.templateId
                        viewModel.navigation.i(Event(OpenVideoEditor(areaId, project.projectId, templateId)))
                    } else {
                        val viewModel = receiver.viewModel
                        val project = viewModel.project
                        val templateId = project.overrideTemplateId ?: project.templateId
                        viewModel.navigation.l(Event(OpenImageEditor(areaId, project.projectId, templateId)))
                    }
                }
                receiver.updateControls(true, false)
                return Unit
            }
            3 -> {
                val slide = p0 as Slide
                val index = (p1 as Number).toInt()
                val receiver = this.receiver as SlidesFragment
                // The listener is another instance of this class with kind 1, bound to the same
                // fragment. When the dialog saves, the edited text and position land in the kind 1
                // branch.
                val listener = ReferenceDispatcher(
                    2, receiver, SlidesFragment::class.java, "dialogSaveTextListener",
                    "dialogSaveTextListener(Ljava/lang/String;I)V", 0, 1
                )
                val dialog = SlidesAddTextDialog()
                dialog.saveTextListener = listener
                dialog.textArea = slide.textArea
                dialog.slide = slide
                dialog.position = index
                // The dialog is shown through F0 with receiver.A() and the tag string, after all
                // four of its fields are set.
                dialog.F0(receiver.A(), "SlidesAddTextDialog")
                return Unit
            }
            4 -> {
                val index = (p1 as Number).toInt()
                val receiver = this.receiver as SlidesFragment
                // Remembers the tapped position and reveals the delete button; p0 is not read.
                receiver.selectedPosition = index
                receiver.binding.deleteBtn.visibility = View.VISIBLE
                return Unit
            }
            5 -> {
                val key = p0 as String
                val progress = (p1 as Number).toInt()
                val receiver = this.receiver as UploadViewModel
                // Stores the latest progress for key, then publishes the integer mean over all
                // keys. With 40 and 70 the state gets 55; with 50 and 25 it gets 37 because the
                // division truncates. The map has at least one entry after the store, so size is
                // never zero here.
                val progressByKey = receiver.progressByKey
                progressByKey[key] = progress
                val average = progressByKey.values.sum() / progressByKey.size
                val state = receiver.state
                state.value = state.value.copy(progress = average)
                return Unit
            }
            6 -> {
                // Both ints are wrapped in OnColorSelected and dispatched; this branch sets no
                // state itself.
                val index = (p0 as Number).toInt()
                val other = (p1 as Number).toInt()
                (this.receiver as ColorPickerViewModel).dispatch(OnColorSelected(index, other))
                return Unit
            }
            7 -> {
                // Forwards the index and the chosen ColorItem as an OnCustomColorClick event.
                val index = (p0 as Number).toInt()
                (this.receiver as ColorPickerViewModel).dispatch(
                    OnCustomColorClick(
                        index,
                        p1 as ColorItem
                    )
                )
                return Unit
            }
            8 -> {
                // Kinds 8 and 9 make the same call, passing the receiver and a suspending block to
                // b7.c_2.f. Its result, including COROUTINE_SUSPENDED, is returned as is.
                return b7.c_2.f(
                    this.receiver as ga.t_2,
                    p0 as (Continuation<Any?>) -> Any?,
                    p1 as Continuation<Any?>
                )
            }
            9 -> {
                return b7.c_2.f(
                    this.receiver as ga.t_2,
                    p0 as (Continuation<Any?>) -> Any?,
                    p1 as Continuation<Any?>
                )
            }
            10 -> {
                // Kinds 10 and 11 both send FontSelected, carrying the font and its index, to the
                // fragment's view model.
                val font = p0 as FontsGeneralData
                val index = (p1 as Number).toInt()
                (this.receiver as FontsFragment).viewModel.onEvent(FontSelected(font, index))
                return Unit
            }
            11 -> {
                val font = p0 as FontsGeneralData
                val index = (p1 as Number).toInt()
                (this.receiver as FontsFragment).viewModel.onEvent(FontSelected(font, index))
                return Unit
            }
            12 -> {
                val view = p0 as View
                // The card's elevation rises and the overlay's alpha falls as fraction grows. 0
                // gives elevation 0 and alpha 1, 0.25 gives 8 and 0.75, and 1 gives 32 and 0.
                val fraction = (p1 as Number).toFloat()
                val card = view.findViewById<View>(R.id.card)
                val overlay = view.findViewById<View>(R.id.overlay)
                card.elevation = 32 * fraction
                overlay.alpha = 1 - fraction
                return Unit
            }
            13 -> {
                // The filter call's result is returned directly so that a suspension reaches the
                // caller.
                return TemplatesViewModel.applyFilter(
                    this.receiver as TemplatesViewModel,
                    p0 as Filter,
                    p1 as Continuation<Unit>
                )
            }
            14 -> {
                val templates = p0 as List<*>
                val source = this.receiver as TemplateLocalDataSource
                // Kinds 14 to 20 run a template block on source.dispatchers.io() through
                // mi0.a0_2.M. The trailing number differs between kinds and is passed unchanged to
                // the block.
                val result = mi0.a0_2.M(
                    source.dispatchers.io(),
                    TemplateListBlock(source, templates, null, 1),
                    p1 as Continuation<Any?>
                )
                // The block's value is dropped. Callers get COROUTINE_SUSPENDED while it is still
                // running, and Unit once it completes without suspending.
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }
            15 -> {
                val templateCategory = p0 as TemplateCategoryEntity
                val source = this.receiver as TemplateLocalDataSource
                val result = mi0.a0_2.M(
                    source.dispatchers.io(),
                    TemplateCategoryBlock(source, templateCategory, null, 2),
                    p1 as Continuation<Any?>
                )
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }
            16 -> {
                val templates = p0 as List<*>
                val source = this.receiver as TemplateLocalDataSource
                val result = mi0.a0_2.M(
                    source.dispatchers.io(),
                    TemplateListBlock(source, templates, null, 2),
                    p1 as Continuation<Any?>
                )
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }
            17 -> {
                val templates = p0 as List<*>
                val source = this.receiver as TemplateLocalDataSource
                val result = mi0.a0_2.M(
                    source.dispatchers.io(),
                    TemplateListBlock(source, templates, null, 0),
                    p1 as Continuation<Any?>
                )
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }
            18 -> {
                val templateCategory = p0 as TemplateCategoryEntity
                val source = this.receiver as TemplateLocalDataSource
                val result = mi0.a0_2.M(
                    source.dispatchers.io(),
                    TemplateCategoryBlock(source, templateCategory, null, 2),
                    p1 as Continuation<Any?>
                )
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }
            19 -> {
                val templates = p0 as List<*>
                val source = this.receiver as TemplateLocalDataSource
                val result = mi0.a0_2.M(
                    source.dispatchers.io(),
                    TemplateListBlock(source, templates, null, 2),
                    p1 as Continuation<Any?>
                )
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }
            20 -> {
                val templates = p0 as List<*>
                val source = this.receiver as TemplateLocalDataSource
                val result = mi0.a0_2.M(
                    source.dispatchers.io(),
                    TemplateListBlock(source, templates, null, 0),
                    p1 as Continuation<Any?>
                )
                return if (result === COROUTINE_SUSPENDED) result else Unit
            }
            21 -> {
                val oldValue = p0 as n2.a0_2
                val newValue = p1 as n2.a0_2
                val r = this.receiver as k4.u_2
                // This uses the same change detection as kind 0, but the flag and the stored
                // handle live in app.biometric rather than on the receiver. No coroutine, k1 or j1
                // calls are made.
                if (app.biometric.T) {
                    val newT = (newValue as n2.b0_2).a()
                    if (newT != (oldValue as n2.b0_2).a()) {
                        if (newT) {
                            val handleRef = Ref.ObjectRef<m0.p0_2?>()
                            // handleRef is filled by the c90.d_2 block given to j3.l.r, and a()
                            // runs on the result only when it is non-null.
                            j3.l.r(r, c90.d_2(handleRef, 12, r))
                            val focusTarget = handleRef.element
                            focusTarget?.a()
                            app.biometric.X = focusTarget
                        } else {
                            val rP = app.biometric.X
                            rP?.b()
                            app.biometric.X = null
                        }
                    }
                }
                return Unit
            }
            22 -> {
                var index = (p0 as Number).toInt()
                val laneCount = (p1 as Number).toInt()
                val bridge = this.receiver as n0.v_2
                val f = bridge.e
                // Builds one entry per lane for the row at index. Lanes before startLane are found
                // by walking back with f.u, startLane gets index itself, and later lanes get the
                // next index that f.l accepts.
                val occupied = IntArray(laneCount)
                (bridge.d.value as n0.l).j.u(index)
                // f.t is called with index + laneCount before any lookup in f.
                f.t(index + laneCount)
                val verticalIndex = f.B(index)
                var startLane = 0
                // When f.B returns -1 or -2, startLane stays at 0. Other negative values go to
                // h0.a_2.a with a message, and values above laneCount are clamped to laneCount.
                if (verticalIndex != -2 && verticalIndex != -1) {
                    if (verticalIndex < 0) {
                        h0.a_2.a("Expected positive lane number, got $verticalIndex instead.")
                    }
                    startLane = Math.min(verticalIndex, laneCount)
                }
                var currentRow = index
                // Walks lanes downward from startLane - 1, feeding each result into the next f.u
                // call. Once -1 comes back, that lane and every lower lane hold -1. For example,
                // with startLane 2 and index 10, lane 1 gets f.u(10, 1) and lane 0 gets f.u of
                // that result for lane 0.
                for (lane in startLane - 1 downTo 0) {
                    currentRow = f.u(currentRow, lane)
                    occupied[lane] = currentRow
                    if (currentRow == -1) {
                        occupied.fill(-1, toIndex = lane)
                        break
                    }
                }
                occupied[startLane] = index
                // Each later lane starts one past the previous lane's result, so the entries never
                // decrease. The search stops at the first index where f.l is true, or at f.r plus
                // the size of f.y, which is then stored. For example, with startLane 0, index 5
                // and f.l first true at 7 for lane 1, lane 1 gets 7 and lane 2 searches from 8.
                for (lane in startLane + 1 until laneCount) {
                    index++
                    val maxRow = f.r + (f.y as IntArray).size
                    while (true) {
                        if (index >= maxRow) {
                            index = f.r + (f.y as IntArray).size
                            break
                        }
                        if (f.l(index, lane)) {
                            break
                        }
                        index++
                    }
                    occupied[lane] = index
                }
                return occupied
            }
            23 -> {
                val index = (p1 as Number).toInt()
                val receiver = this.receiver as UploadedMusicFragment
                // Rows are rebuilt from a copy of the adapter's current list and resubmitted,
                // never changed in place.
                val adapter = requireAdapter(receiver.binding.recyclerView) as MusicAdapter
                val list = adapter.currentList.toMutableList()
                val playingPosition = receiver.playingPosition
                val defaultPosition = receiver.defaultPosition
                // A row that was playing, meaning playingPosition differs from defaultPosition,
                // first loses both its playing and selected flags.
                if (playingPosition != defaultPosition) {
                    list[playingPosition] = list[playingPosition].copy(isPlaying = false)
                    val position = receiver.playingPosition
                    list[position] = list[position].copy(isSelected = false)
                }
                // Tapping the row that is already playing leaves it cleared, which sends control
                // to the stop branch. Tapping any other row marks it playing and selected.
                if (index != receiver.playingPosition) {
                    list[index] = list[index].copy(isPlaying = true)
                    list[index] = list[index].copy(isSelected = true)
                }
                adapter.submitList(list)
                // stopPlayback runs before the player is reset and given the new URL. Preparation
                // is asynchronous, and the fragment is set as the prepared listener.
                if (list[index].isPlaying) {
                    receiver.stopPlayback()
                    val sound = list[index].sound
                    val player = receiver.mediaPlayer
                    try {
                        player.stop()
                        player.reset()
                        player.setDataSource(sound.url)
                        player.prepareAsync()
                        player.setOnPreparedListener(receiver)
                    } catch (e: IllegalStateException) {
                        hl0.d_2.a.b("Exception " + e.message)
                    } catch (e: IOException) {
                        // On IOException the row is unmarked, a new copy of the list is submitted,
                        // and playingPosition falls back to defaultPosition before returning.
                        hl0.d_2.a.b("Exception " + e.message)
                        list[index] = list[index].copy(isPlaying = false)
                        adapter.submitList(list.toList())
                        receiver.playingPosition = defaultPosition
                        return Unit
                    }
                    receiver.playingPosition = index
                } else {
                    // When the tapped row ends up not playing, playback stops and playingPosition
                    // returns to defaultPosition.
                    receiver.stopPlayback()
                    receiver.playingPosition = defaultPosition
                }
                return Unit
            }
            24 -> {
                val index = (p1 as Number).toInt()
                // This is the same toggle as kind 23, but only isPlaying changes. Progress updates
                // start before preparing and are cancelled through handler on stop or on
                // IOException.
                val receiver = this.receiver as AddVoiceoverFragment
                val defaultPosition = receiver.defaultPosition
                val player = receiver.mediaPlayer
                val adapter = requireAdapter(receiver.binding.recyclerView as RecyclerView) as MusicAdapter
                val list = adapter.currentList.toMutableList()
                val playingPosition = receiver.playingPosition
                if (playingPosition != defaultPosition) {
                    list[playingPosition] = list[playingPosition].copy(isPlaying = false)
                }
                if (index == receiver.playingPosition) {
                    list[index] = list[index].copy(isPlaying = false)
                } else {
                    list[index] = list[index].copy(isPlaying = true)
                }
                adapter.submitList(list)
                if (list[index].isPlaying) {
                    // startProgressUpdates gets index and true before the player is reset and
                    // given the new data source.
                    receiver.startProgressUpdates(index, true)
                    val sound = list[index].sound
                    try {
                        player.stop()
                        player.reset()
                        player.setDataSource(sound.url)
                        player.prepareAsync()
                        player.setOnPreparedListener(receiver)
                    } catch (e: IllegalStateException) {
                        hl0.d_2.a.b("Exception " + e.message)
                    } catch (e: IOException) {
                        hl0.d_2.a.b("Exception " + e.message)
                        // Removing seekBarRunnable stops the updates begun above. If handler is
                        // null, nothing is removed.
                        receiver.handler?.removeCallbacks(receiver.seekBarRunnable)
                        list[index] = list[index].copy(isPlaying = false)
                        adapter.submitList(list.toList())
                        receiver.playingPosition = defaultPosition
                        return Unit
                    }
                    receiver.playingPosition = index
                } else {
                    receiver.handler?.removeCallbacks(receiver.seekBarRunnable)
                    // Here the player is stopped directly rather than through a helper, after the
                    // seek bar callbacks are removed.
                    player.stop()
                    receiver.playingPosition = defaultPosition
                }
                return Unit
            }
            // p1 may be null; it is passed through as Int? without conversion.
            25 -> {
                (this.receiver as z70.j_2).i(p0 as ix.d_2, p1 as Int?)
                return Unit
            }
            26 -> {
                val index = (p0 as Number).toInt()
                // Kinds 26 and 27 return the value of K.c for the index and the g field of p1.
                return (this.receiver as y90.i_2).K.c(index, (p1 as ki0.b_2).g)
            }
            27 -> {
                val index = (p0 as Number).toInt()
                return (this.receiver as y90.i_2).K.c(index, (p1 as ki0.b_2).g)
            }
            28 -> {
                val text = p0 as String
                val index = (p1 as Number).toInt()
                // Kind 28 and every unlisted kind call RedwoodFragment.handleResult with the text
                // and the index.
                RedwoodFragment.handleResult(this.receiver as RedwoodFragment, text, index)
                return Unit
            }
            else -> {
                // Any kind above 28, or any negative kind, lands here. An unexpected kind on a
                // RedwoodFragment receiver is therefore handled like kind 28, and on any other
                // receiver it fails at the cast.
                val text = p0 as String
                val index = (p1 as Number).toInt()
                RedwoodFragment.handleResult(this.receiver as RedwoodFragment, text, index)
                return Unit
            }
        }
    }
}
