/*
 * Routes many unrelated UI callbacks through one function object: each instance keeps an integer
 * kind and one captured receiver, and every call switches on that kind. Most kinds cast the
 * captured value and the argument to fixed types, then do one of four things: launch a coroutine
 * block on a view model scope, update views or fragments, check an item, or return a changed
 * value. The longest branch handles a toolbox tap in the Redwood editor: it logs the tool, may
 * open a text dialog, starts template editing, splits the clip or audio under the playhead, or
 * opens a tool panel in a bottom sheet. Kinds share no state. Each call depends only on the pair
 * given at construction and the argument.
 */
package app.ui6

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.viewpager2.widget.ViewPager2
import app.action.RedwoodNavigationViewModel
import app.ai.AIHistoryState
import app.ai.HistoryItem
import app.ai.HistoryItem2
import app.ai.ModelVariant
import app.assets.AssetSuspendBlock
import app.auth.AuthClient
import app.clicks.OnClickDispatcher
import app.coroutines.ui.QuaveRioViewModel
import app.di.definitions2.Loaded
import app.di.definitions2.Payload
import app.di.definitions2.Pending
import app.di.definitions2.Slot
import app.dispose.DisposeDispatcher
import app.editor.PageSuspendBlock
import app.feed.FeedViewModel
import app.feeditems.FeedItem
import app.history.HistoryRouter
import app.inspiration.InspirationWithCategoryModel
import app.inspiration.ListItemsSource
import app.inspiration.compose.InspirationComposablesKt
import app.logging.AppLog
import app.media.MediaResultBlock
import app.music2.MusicState
import app.musiclist.AddMusicAction
import app.navigation.NavigationTarget
import app.project.ProjectManager
import app.redwood.EditingSuspendBlock
import app.redwood.EditingViewModel
import app.redwood.RedwoodFragmentCallback
import app.redwood.RedwoodToolboxListener
import app.routing.RouteDispatcher
import app.tasks.IndexedTaskBlock
import app.templates2.TemplatesGridKt
import app.texttoimage.ui2.TextToImageGeneratorRouteHandler
import toolbox.ToolItem
import toolbox.ToolRegistry
import toolbox.ToolType
import app.ui.listeners.ListItemBinder
import app.ui.listeners.TabPagesAdapter
import ui.TemplatesDetailScreenPageViewModel
import app.viewmodel6.AssetViewModel
import app.watermark.state.WatermarkUpdate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.transition.MaterialSharedAxis
import com.caltetix.feature.redwoodtemplatestyle.ProjectEditStyleFragment
import com.lanrovo.design.view.Switcher
import com.lanrovo.feature.quaverio.QuaveRioFragment
import app.timeline.Adjustments
import app.timeline.AudioTimelineItem
import com.lanrovo.redwood.core.Clip
import app.timeline.ClipFactory
import app.timeline.GeneratingState
import app.timeline.ImageTimelineItem
import app.timeline.Position
import com.lanrovo.redwood.core.RedwoodSuspendBlock
import com.lanrovo.redwood.core.TemplateTimelineItem
import app.timeline.TextTimelineItem
import app.timeline.TimeConstants
import app.timeline.Timeline
import app.timeline.TimelineItem
import app.timeline.TimelineManager
import app.timeline.TopicStore
import app.timeline.TransitionTimelineItem
import app.timeline.TtsAudioData
import app.timeline.VideoTimelineItem
import com.lanrovo.redwood.toolbox.ToolContainerFragment
import com.lanrovo.redwood.toolbox.fragment.InputFieldDialog
import com.lanrovo.redwood.toolbox.view.ToolboxView
import com.lanrovo.videoeditor.data.MediaLibraryDataSubListItem
import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment
import com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment
import com.lanrovo.videoeditor.ui.music.addmusic.UploadedMusicFragment
import com.lanrovo.videoeditor.ui.music.recorder.VoiceRecorderFragment
import com.lanrovo.videoeditor.ui.preview.WatermarkMediaLibFragment
import com.lanrovo.jalvomex.R
import kotlin.time.DurationUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * A single (Any?) -> Any? whose behaviour is chosen by kind, with captured as the receiver that
 * kind needs. The pairing of kind, captured type and argument type is fixed by each branch's
 * casts, so a mismatched pair fails with ClassCastException when the lambda is invoked, not when
 * it is built. Predicate kinds return Boolean, kinds 1, 12, 13 and 15 return a computed value,
 * kind 20 returns null, and every other kind returns Unit.
 */
class DispatchingLambda(val kind: Int, val captured: Any?) : (Any?) -> Any? {
    /**
     * Unknown kinds fall through to the else branch rather than failing fast, so any number not
     * listed below is treated as the feed kind.
     */
    override fun invoke(param: Any?): Any? {
    return when (kind) {
            // Kind 17: a tap on a ToolboxView item. With no itemClickListener set, the tap does
            // nothing and only Unit is returned.
            17 -> { val r = captured as ToolboxView
                val item = param as ToolItem
                val itemClickListener = r.itemClickListener
                if (itemClickListener != null) {
                    val hostFragment = (itemClickListener as RedwoodToolboxListener).fragment
                    // The mapping uses the enum ordinal, so reordering ToolType changes which
                    // event is logged. Ordinals 2 and 3 share one event, and ordinal 9 or any
                    // ordinal above 15 logs nothing.
                    val toolFragmentId: String? = when (item.type.ordinal) {
                        0 -> "redwood_toolbox_trim"
                        1 -> "redwood_toolbox_split"
                        2, 3 -> "redwood_toolbox_transform"
                        4 -> "redwood_toolbox_speed"
                        5 -> "redwood_toolbox_filter"
                        6 -> "redwood_toolbox_adjust"
                        7 -> "redwood_toolbox_volume"
                        8 -> "redwood_toolbox_opacity"
                        10 -> "redwood_toolbox_input"
                        11 -> "redwood_toolbox_colors"
                        12 -> "redwood_toolbox_font"
                        13 -> "redwood_toolbox_align"
                        14 -> "redwood_toolbox_size"
                        15 -> "redwood_toolbox_motion"
                        else -> null
                    }
                    toolFragmentId?.let { hostFragment.analytics.logEvent(it, null) }
                    // Busy means the selected template is still rendering or the selected topic's
                    // status is GeneratingState. A selection that is neither type counts as not
                    // busy.
                    val isBusy = (hostFragment.currentTemplate as? TemplateTimelineItem)?.renderState?.isActive() == true ||
                        (hostFragment.currentTemplate as? TopicStore)?.topic?.status is GeneratingState
                    // The text dialog opens here while rendering or generation is in progress, or
                    // for a non-optional tool; otherwise the tool-panel branch below opens it.
                    if (item.type == ToolType.INPUT && hostFragment.currentTemplate is TextTimelineItem && (isBusy || !item.optional)) {
                        val textTimelineItem: TextTimelineItem? = hostFragment.currentTemplate as? TextTimelineItem
                        val itemId: Int = textTimelineItem?.itemId ?: -1
                        val text: String = textTimelineItem?.text ?: ""
                        val callback = hostFragment::onInputTextSubmit
                        val inputFieldDialog = InputFieldDialog()
                        inputFieldDialog.callback = callback
                        inputFieldDialog.position = itemId
                        inputFieldDialog.text = text
                        inputFieldDialog.show(hostFragment.childFragmentManager, "InputFieldDialog")
                    }
                    // The same busy test, negated. While busy, no tool panel, split or template
                    // edit starts, so at most the text dialog above appears.
                    if ((hostFragment.currentTemplate as? TemplateTimelineItem)?.renderState?.isActive() != true &&
                        (hostFragment.currentTemplate as? TopicStore)?.topic?.status !is GeneratingState) {
                        if (item.type == ToolType.SCREEN_EDIT) {
                            // The cast is unchecked, so SCREEN_EDIT throws ClassCastException
                            // unless the current selection is a TemplateTimelineItem.
                            val templateItem = hostFragment.currentTemplate as TemplateTimelineItem
                            val viewModel = hostFragment.editingViewModel
                            viewModel.scope.launch(block = EditingSuspendBlock(viewModel, null, templateItem, viewModel, 1))
                        } else if (item.type == ToolType.TEMPLATE_PROJECT_EDIT) {
                            val currentSelectedtemplateItem: TemplateTimelineItem? = hostFragment.currentTemplate as? TemplateTimelineItem
                            if (currentSelectedtemplateItem != null) {
                                AppLog.debug("template project id: ${currentSelectedtemplateItem.templateProjectId}, templateId: ${currentSelectedtemplateItem.templateId}")
                                // The style fragment is given a view model factory from the host,
                                // gets vertical shared-axis enter and exit transitions, and
                                // receives the template id, project id and template type as
                                // arguments.
                                val callback = RedwoodFragmentCallback(hostFragment, 2)
                                val newFragment = ProjectEditStyleFragment()
                                newFragment.viewModelFactory = callback
                                newFragment.enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
                                newFragment.exitTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)
                                newFragment.viewModelFactory = callback
                                val args = bundleOf(
                                    "used_templateId_key" to currentSelectedtemplateItem.templateId,
                                    "my_videos_project_id_key" to currentSelectedtemplateItem.templateProjectId,
                                    "template_type_key" to currentSelectedtemplateItem.templateType
                                )
                                newFragment.arguments = args
                                hostFragment.binding.styleContainer.visibility = View.VISIBLE
                                val transaction2 = hostFragment.childFragmentManager.beginTransaction()
                                // The back callback is enabled before the commit, and the
                                // transaction joins the back stack under the same tag, so a back
                                // press can pop the style screen.
                                hostFragment.onBackPressedCallback?.isEnabled = true
                                transaction2.replace(R.id.fragmentContainerInRedwood, newFragment, "ProjectEditStyleFragment")
                                transaction2.addToBackStack("ProjectEditStyleFragment")
                                transaction2.commit()
                            }
                        } else if (!item.optional) {
                            if (item.type == ToolType.SPLIT) {
                                val editingViewModel: EditingViewModel = hostFragment.editingViewModel
                                val timeline: TimelineManager = editingViewModel.timelineManager()
                                val splitPosition = editingViewModel.playheadPosition
                                // The selected id must be a non-null Number, otherwise the cast
                                // throws. It identifies either a clip or an audio item by audioId.
                                val selectedId = (editingViewModel.currentSelectedItemId.value as Number).toInt()
                                val trackManager: Timeline = timeline.currentTimeline
                                val clipToSplit: Clip? = trackManager.clips().firstOrNull { it.id == selectedId }
                                // The split is rejected when a clip is selected and the playhead
                                // lies within SPLIT_MARGIN after any clip's start plus its leading
                                // transition, or before its end minus its trailing transition. For
                                // example, a clip starting at 2 s with a 0.5 s leading transition
                                // rejects positions from 2.5 s to 2.5 s plus SPLIT_MARGIN.
                                val validSplit: Boolean = run split@{
                                    // A split point too close to a clip's edges is rejected
                                    if (clipToSplit != null && trackManager.clips().any { clip ->
                                            val leading = trackManager.leadingTransition(clip)
                                            val trailing = trackManager.trailingTransition(clip)
                                            (splitPosition >= clip.startTime() + leading &&
                                                splitPosition <= clip.startTime() + leading + TimeConstants.SPLIT_MARGIN) ||
                                                (splitPosition >= clip.endTime() - trailing - TimeConstants.SPLIT_MARGIN &&
                                                    splitPosition <= clip.endTime() - trailing)
                                        }) {
                                        return@split false
                                    }
                                    val musicItem: AudioTimelineItem? =
                                        trackManager.audioItems.firstOrNull { it.audioId == selectedId }
                                    // Without a matching audio item, a visual clip is split. The
                                    // clip must strictly straddle the playhead, so a position
                                    // exactly on a boundary matches nothing.
                                    if (musicItem == null) {
                                        val clipsAtPosition = trackManager.clips().filter {
                                            it.startTime() < splitPosition && it.endTime() > splitPosition
                                        }
                                        // Overlapping clips at the playhead make the target
                                        // ambiguous, so more than one match is rejected. Zero
                                        // matches are rejected on the next line.
                                        if (clipsAtPosition.size > 1) {
                                            return@split false
                                        }
                                        val clipAtPosition: Clip = clipsAtPosition.firstOrNull() ?: return@split false
                                        val newClip: TimelineItem
                                        if (clipAtPosition is VideoTimelineItem) {
                                            val splitMicros = splitPosition.toLong(DurationUnit.MICROSECONDS)
                                            // The trim point converts the timeline position into
                                            // source time. A clip placed at 4,000,000 µs with
                                            // trimStart 1,000,000 and split at 6,000,000 µs gives
                                            // 3,000,000. The new clip plays from there to the old
                                            // trimEnd, and the original's trimEnd becomes
                                            // 3,000,000.
                                            val trimPoint = splitMicros - clipAtPosition.timelineStart + clipAtPosition.trimStart
                                            val newVideo = ClipFactory.createVideo(
                                                clipAtPosition.uri,
                                                splitPosition.toLong(DurationUnit.MICROSECONDS),
                                                trimPoint,
                                                clipAtPosition.trimEnd,
                                                clipAtPosition.mediaDuration,
                                                clipAtPosition.speed,
                                                clipAtPosition.volume,
                                                clipAtPosition.isMuted,
                                                1
                                            )
                                            newClip = newVideo
                                            // Position and Adjustments are set from copyOf
                                            // results, so later edits to one half's transform or
                                            // adjustments go through separate objects.
                                            newVideo.position.set(Position.copyOf(clipAtPosition.position))
                                            newVideo.adjustments.set(Adjustments.copyOf(clipAtPosition.adjustments))
                                            clipAtPosition.trimEnd = trimPoint
                                        } else if (clipAtPosition is ImageTimelineItem) {
                                            val imgItem: ImageTimelineItem = clipAtPosition
                                            val splitMicros = splitPosition.toLong(DurationUnit.MICROSECONDS)
                                            // An image has no source trim, so the second half
                                            // starts at the split with trimStart 0 and a fresh id,
                                            // and the first half is cut by moving its timelineEnd.
                                            val newId = ClipFactory.idGenerator.nextId()
                                            val positionCopy = Position.copyOf(imgItem.position)
                                            newClip = imgItem.copy(
                                                timelineStart = splitMicros,
                                                trimStart = 0L,
                                                id = newId,
                                                adjustments = Adjustments.copyOf(imgItem.adjustments),
                                                position = positionCopy,
                                                background = imgItem.background
                                            )
                                            imgItem.timelineEnd = splitPosition.toLong(DurationUnit.MICROSECONDS)
                                        } else {
                                            // Clip types other than video and image cannot be
                                            // split and count as invalid.
                                            return@split false
                                        }
                                        // A transition attached to the split clip is re-pointed to
                                        // the new second half.
                                        val transitionItem: TransitionTimelineItem? = trackManager.transitions.firstOrNull {
                                            it.clipId == clipAtPosition.id
                                        }
                                        transitionItem?.clipId = newClip.id
                                        // The new clip is added, then the timeline is written back
                                        // through update and notifyChanged is sent, in that order.
                                        trackManager.addClip(newClip)
                                        timeline.update(trackManager)
                                        timeline.notifyChanged()
                                        true
                                    } else {
                                        val splitMicros = splitPosition.toLong(DurationUnit.MICROSECONDS)
                                        // The audio trim point uses the same rule as video. Audio
                                        // at 1,000,000 µs with trimStart 0, split at 3,000,000 µs,
                                        // gives 2,000,000 as the new item's trimStart and the
                                        // original's trimEnd. The margin check above applies here
                                        // only if the same id also matches a clip.
                                        val trimPoint = splitMicros - musicItem.timelineStart + musicItem.trimStart
                                        val newMusic = ClipFactory.createAudio(
                                            uri = musicItem.uri,
                                            timelineStart = splitPosition.toLong(DurationUnit.MICROSECONDS),
                                            trimStart = trimPoint,
                                            trimEnd = musicItem.trimEnd,
                                            sourceDuration = musicItem.sourceDuration,
                                            title = musicItem.title,
                                            audioType = musicItem.audioType,
                                            ttsAudioData = musicItem.ttsAudioData?.let { TtsAudioData.copyOf(it) }
                                        )
                                        musicItem.trimEnd = trimPoint
                                        // Audio goes straight into currentTimeline through
                                        // addAudio, so only notifyChanged follows, with no update
                                        // call.
                                        timeline.currentTimeline.addAudio(newMusic)
                                        timeline.notifyChanged()
                                        true
                                    }
                                }
                                // The outcome is stored on the view model whether or not the split
                                // succeeded.
                                editingViewModel.lastSplitValid = validSplit
                                if (!validSplit) {
                                    // A failed split shows a short centred snackbar on the content
                                    // root, with the n700_old background and the Montserrat medium
                                    // font on the standard snackbar text view.
                                    val errorView = hostFragment.binding.contentRoot
                                    val message = hostFragment.requireContext().getString(R.string.editor_error_invalidSplit)
                                    val invalidSplitSnackbar = Snackbar.make(errorView, message, Snackbar.LENGTH_SHORT)
                                    invalidSplitSnackbar.view.setBackgroundColor(hostFragment.resources.getColor(R.color.n700_old, null))
                                    val snackbarText = invalidSplitSnackbar.view.findViewById<TextView>(R.id.snackbar_text)
                                    val f_mont_med = hostFragment.resources.getFont(R.font.montserrat_medium)
                                    snackbarText.typeface = f_mont_med
                                    snackbarText.textAlignment = View.TEXT_ALIGNMENT_CENTER
                                    invalidSplitSnackbar.show()
                                }
                                // Playback pauses after every split attempt, valid or not.
                                hostFragment.playbackController().pause()
                            }
                        } else if (hostFragment.currentTemplate != null) {
                            // A MOTION tool needs an item of at least 200000 in durationMicros
                            // units. An item of 150000 shows the toast and returns early, skipping
                            // the pause and the panel.
                            if (item.type == ToolType.MOTION && hostFragment.currentTemplate!!.durationMicros() < 200000L) {
                                Toast.makeText(hostFragment.requireContext(), hostFragment.resources.getText(R.string.overlay_too_short), Toast.LENGTH_SHORT).show()
                                return Unit
                            }
                            hostFragment.playbackController().pause()
                            // When not busy, an optional INPUT tool on a text item opens the
                            // dialog here and also opens the tool panel below.
                            if (item.type == ToolType.INPUT && hostFragment.currentTemplate is TextTimelineItem) {
                                val textTimelineItem: TextTimelineItem? = hostFragment.currentTemplate as? TextTimelineItem
                                val itemId: Int = textTimelineItem?.itemId ?: -1
                                val text: String = textTimelineItem?.text ?: ""
                                val callback = hostFragment::onInputTextSubmit
                                val inputFieldDialog = InputFieldDialog()
                                inputFieldDialog.callback = callback
                                inputFieldDialog.position = itemId
                                inputFieldDialog.text = text
                                inputFieldDialog.show(hostFragment.childFragmentManager, "InputFieldDialog")
                            }
                            // The panel receives the timeline id, the tool's id and the option
                            // group that ToolRegistry derives from the selection.
                            val args = bundleOf(
                                "timeline_id" to hostFragment.currentTemplate!!.id,
                                "tool_id_key" to item.type.id,
                                "selected_item_option_group" to ToolRegistry.optionGroupFor(hostFragment.currentTemplate)
                            )
                            val toolContainerFragment = ToolContainerFragment()
                            toolContainerFragment.arguments = args
                            // The toolbox is hidden while the panel replaces the contents of
                            // toolContainer, and the bottom sheet is expanded so the panel is
                            // visible. This transaction is not added to the back stack.
                            hostFragment.binding.toolbox.hide()
                            val transaction2 = hostFragment.childFragmentManager.beginTransaction()
                            transaction2.replace(R.id.toolContainer, toolContainerFragment, "tool_fragment_tag")
                            transaction2.commit()
                            val bottomSheet = hostFragment.behavior
                            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
                Unit
            }
            // Kind 18: true when a ToolItem has the captured tool type.
            18 -> { val r = captured as ToolType; return (param as ToolItem).type == r }
            // Kind 0: true when an IconEntry belongs to the captured holder.
            0 -> { val r = captured as IconHolder; return (param as IconEntry).holder == r }
            // Kind 7: matches variants by id, not identity. A null captured variant matches
            // nothing.
            7 -> { val r = captured as ModelVariant?; val m = param as ModelVariant; return r != null && m.id == r.id }
            16 -> { val r = captured as AssetViewModel; val item2 = param as HistoryItem
                // Kind 16: hands the history item to an asset block on the view model's scope. The
                // call returns at once without waiting for the work.
                r.scope.launch(block = AssetSuspendBlock(item2, r, null, 14))
                Unit
            }
            // Kind 5: applies a MusicState to the add-music screen.
            5 -> { val r = captured as AddMusicFragment
                val state = param as MusicState
                val isEqualizer = state.isEqualizer
                val userSounds = state.userSoundsAvailable
                val uploadedTitle = R.string.editor_music_uploaded
                // The flag is set before the pages are built, so the pager and tab mediator are
                // set up only once per fragment, on the first state. Later states update only the
                // upload button and the tab visibility.
                if (!r.isPendingDismiss) {
                    r.isPendingDismiss = true
                    val pages = buildList<Pair<Int, Fragment>> {
                        // In equalizer mode there is only the uploaded page. Otherwise the library
                        // comes first and uploaded second. Each page gets the host fragment's
                        // arguments.
                        if (isEqualizer) {
                            val uploadedMusicFragment = UploadedMusicFragment().apply { arguments = r.arguments }
                            add(Pair(uploadedTitle, uploadedMusicFragment))
                        } else {
                            val libraryTitle = R.string.editor_music_library
                            val musicLibraryFragment = MusicLibraryFragment().apply { arguments = r.arguments }
                            add(Pair(libraryTitle, musicLibraryFragment))
                            val uploadedMusicFragment = UploadedMusicFragment().apply { arguments = r.arguments }
                            add(Pair(uploadedTitle, uploadedMusicFragment))
                        }
                    }
                    val pagerAdapter = TabPagesAdapter(r, pages)
                    (r.binding.viewPager as ViewPager2).adapter = pagerAdapter
                    val binding1 = r.binding
                    val tabLayout = binding1.tabLayout as TabLayout
                    val viewPager = binding1.viewPager as ViewPager2
                    // The same pages list feeds the tab binder, so tab titles stay in step with
                    // the adapter order.
                    TabLayoutMediator(tabLayout, viewPager, ListItemBinder(pages, 3)).attach()
                }
                // The upload entry and the tab strip are shown only when user sounds are
                // available, and they are hidden otherwise.
                if (userSounds) {
                    (r.binding.uploadLayout as LinearLayout).visibility = View.VISIBLE
                    val action = AddMusicAction(r, 2)
                    (r.binding.uploadLayout as LinearLayout).setOnClickListener(OnClickDispatcher(12, action))
                } else {
                    (r.binding.uploadLayout as LinearLayout).visibility = View.GONE
                }
                (r.binding.tabLayout as TabLayout).visibility = if (userSounds) View.VISIBLE else View.GONE
                Unit
            }
            4 -> { val r = captured as RedwoodNavigationViewModel; val target = param as NavigationTarget
                // Kind 4: navigation runs asynchronously on the view model's scope.
                r.scope.launch(block = RedwoodSuspendBlock(r, target, null, 4))
                Unit
            }
            3 -> { val r = captured as InspirationWithCategoryModel?; val items = param as ListItemsSource
                // Kind 3: the loading item is added when more inspiration items may follow or when
                // no model is available yet.
                if (r == null || r.hasMore) ListItemsSource.addItem(items, 2, InspirationComposablesKt.loadingItem)
                Unit
            }
            // Kind 25: compares the argument's b with the captured value.
            25 -> { val r = captured as u1.t0_2; return (param as u1.v0_2).b == r }
            24 -> { val r = captured as u1.s0_2; val entry = param as u1.t0_2; return r.a.b(entry.e) }
            28 -> { val r = captured as v.m0_2
                // Kind 28: an argument of type g2.z_2 first gets m(4) called on it, then every
                // argument is passed to r.a.
                if (param is g2.z_2) param.m(4)
                r.a(param)
                Unit
            }
            // Kind 27: the completion cause becomes the cause of a new CancellationException.
            27 -> { val r = captured as u1.s1_2; val cause = param as Throwable?
                val exception = CancellationException("Recomposer effect job completed", cause)
                // The read of r.d and the state writes happen inside one synchronized block on
                // r.c. With a job present, the state moves to ShuttingDown, the job is cancelled,
                // r.r is cleared and a completion handler is registered. Without one, the
                // exception goes into r.e and the state goes straight to ShutDown.
                synchronized(r.c) {
                    val job = r.d
                    if (job != null) {
                        r.u.value = u1.p1_2.ShuttingDown
                        job.cancel(exception)
                        r.r = null
                        job.invokeOnCompletion(s0.l1(r, 16, cause))
                    } else {
                        r.e = exception
                        r.u.value = u1.p1_2.ShutDown
                    }
                }
                Unit
            }
            22 -> { val r = captured as WatermarkMediaLibFragment; val items = param as List<*>
                // Kind 22: only the first selected item is used, and an empty list throws
                // IndexOutOfBoundsException. The update is dispatched before the sheet dismisses
                // itself.
                val path = (items[0] as MediaLibraryDataSubListItem).filePath
                val viewModel = r.viewModel
                viewModel.dispatch(WatermarkUpdate(path, 3))
                r.dismiss()
                Unit
            }
            6 -> { val r = captured as AuthClient; val position = param as Int
                // Kind 6: the position is passed to a block launched on the client's scope.
                r.scope.launch(block = IndexedTaskBlock(r, position, null, 15))
                Unit
            }
            19 -> { val r = captured as TemplatesDetailScreenPageViewModel; val page = param as Double
                // Kind 19: the page value arrives as a Double and is passed to the block
                // unchanged.
                r.scope.launch(block = PageSuspendBlock(r, page, null))
                Unit
            }
            21 -> { val r = captured as AIHistoryState; val items = param as ListItemsSource
                // Kind 21: unlike kind 3, the loading item is added only when the history state
                // reports more items.
                if (r.hasMore) ListItemsSource.addItem(items, 3, TemplatesGridKt.loadingItem)
                Unit
            }
            // Kind 10: toggles recording. All three labels are first reset to n300_old, then the
            // branch restyles them: starting darkens the scenes label and turns the switcher on,
            // stopping darkens the position and duration labels and turns it off.
            10 -> { val r = captured as VoiceRecorderFragment
                r.binding.timelineTextPosition.setTextColor(r.resources.getColor(R.color.n300_old, null))
                r.binding.scenesDuration.setTextColor(r.resources.getColor(R.color.n300_old, null))
                (r.binding.selectedScenesLayer as TextView).setTextColor(r.resources.getColor(R.color.n300_old, null))
                if (!r.isRecording) {
                    (r.binding.selectedScenesLayer as TextView).setTextColor(r.resources.getColor(R.color.n600_old, null))
                    (r.binding.scenesListItemThumb as Switcher).on = true
                    r.isRecording = true
                } else {
                    r.binding.timelineTextPosition.setTextColor(r.resources.getColor(R.color.n600_old, null))
                    r.binding.scenesDuration.setTextColor(r.resources.getColor(R.color.n600_old, null))
                    (r.binding.scenesListItemThumb as Switcher).on = false
                    r.isRecording = false
                }
                Unit
            }
            // Kind 1: fills a missing payload with the captured one. Loaded and Pending slots with
            // a null payload get a copy carrying the captured payload. Slots that already hold a
            // payload, and any other content type, are returned unchanged.
            1 -> { val r = captured as Payload
                var slot = param as Slot
                when (val v = slot.content) {
                    is Loaded -> { if (v.payload == null) slot = slot.copy(content = Loaded(v.key, r, v.meta)) }
                    is Pending -> { if (v.payload == null) slot = slot.copy(content = Pending(v.key, r, v.meta)) }
                    else -> {}
                }
                slot
            }
            // Kind 12: adds d to r.a.n() and clamps the sum to the range 0 to r.b.n(). It writes
            // the result through p and returns the amount actually applied. With 8, a maximum of
            // 10 and d = 5, it stores 10 and returns 2. With 3 and d = -5, it stores 0 and returns
            // -3.
            12 -> { val r = captured as s0.q1_2; val d = param as Float
                val rb = r.a
                val c = rb.n() + d
                val mb = r.b
                val adjusted = when {
                    c > mb.n() -> mb.n() - rb.n()
                    c < 0f -> -rb.n()
                    else -> d
                }
                rb.p(rb.n() + adjusted)
                adjusted
            }
            // Kind 13: returns a new dispatcher wrapping the target and runs nothing itself.
            13 -> { val r = captured as EffectTarget; DisposeDispatcher(13, r) }
            15 -> { val r = captured as s9.g_2; val t = param as o9.k; return androidx.lifecycle.v_2(r, 2, t) }
            23 -> { val r = captured as oi0.w_2; (r as oi0.o_2).k(param); Unit }
            // Kind 14: only a RESULT_OK activity result launches the media block. Cancelled or
            // failed results are ignored.
            14 -> { val r = captured as QuaveRioViewModel
                val result = param as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val uris = com.google.android.gms.internal.measurement.b5_2.x(result)
                    r.scope.launch(block = MediaResultBlock(uris, r, null, 12))
                }
                Unit
            }
            // Kind 20: every entry whose value is a Set is checked against today's date as
            // formatted by the manager. Matching entries are counted and passed to d with a set
            // holding only that date, and the rest are passed to c. Three set entries, two of them
            // holding today, give a count of 2, which then goes to d under countKey. A count of
            // zero sends countKey to c instead.
            20 -> { val r = captured as ProjectManager; val store = param as g6.b_2
                var counter = 0L
                for (e in store.a().entries) {
                    if (e.value is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val key = e.key as g6.e_2<Set<String>>
                        val set = e.value as Set<*>
                        val date = r.formatDate(System.currentTimeMillis())
                        if (set.contains(date)) {
                            counter += 1
                            store.d(key, setOf(date))
                        } else {
                            store.c(key)
                        }
                    }
                }
                if (counter == 0L) {
                    store.c(ProjectManager.countKey)
                } else {
                    store.d(ProjectManager.countKey, counter)
                }
                null
            }
            8 -> { val r = captured as TextToImageGeneratorRouteHandler; val item = param as HistoryItem2
                // Kinds 8 and 9 hand a history item and its handler to the same route dispatcher.
                RouteDispatcher.dispatch(r, item)
                Unit
            }
            9 -> { val r = captured as HistoryRouter; val item = param as HistoryItem
                RouteDispatcher.dispatch(r, item)
                Unit
            }
            2 -> { val r = captured as QuaveRioFragment; val list = param as List<*>
                // Kind 2: onResult runs before the fragment result is posted. The list is wrapped
                // in an ArrayList so bundleOf can store it as a Serializable value.
                r.onResult.invoke()
                r.setFragmentResult("image_to_video_request_key", bundleOf("image_to_video_result_key" to ArrayList(list)))
                Unit
            }
            // Kind 26: passes the argument to b on the captured value.
            26 -> { (captured as u1.w_2).b(param); Unit }
            11 -> { val r = captured as g1.o_2
                val receiver = param as r3.b0_2
                // Kind 11: calls b on the receiver with fixed arguments, including Cursor, Middle
                // and true, plus a value read from r.a().
                receiver.b(g1.h0_2.c, g1.g0_2(s0.p0_2.Cursor, r.a(), g1.f0_2.Middle, true))
                Unit
            }
            else -> { val r = captured as FeedViewModel; val feedItem = param as FeedItem
                // Default: any kind not listed above must capture a FeedViewModel and receive a
                // FeedItem. The item is handed to a block on the view model's scope.
                r.scope.launch(block = DispatchingSuspendBlock(r, feedItem, null, 29))
                Unit
            }
        }
    }
}
