/*
 * Routes one single-argument callback to one of many unrelated handlers, chosen by caseIndex, so a
 * single function-reference type can stand in for editor, timeline, Giphy picker, text-to-speech,
 * voice list, screen list and pointer callbacks. The constructor hands arity, receiver, owner,
 * name, signature and flags to o_2 and keeps caseIndex. invoke then casts the stored receiver and
 * the argument to the types its branch expects. Since receiver and caseIndex are fixed per
 * instance, each instance always runs the same branch, and pairing an index with a receiver of
 * another type fails with ClassCastException at the first cast. Every branch returns UnitValue
 * except the timeline branch, which returns a filtered list.
 */
package app.redwood

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.d1_2
import app.dialogs.DialogDismissListener
import app.dialogs.Dialogs
import app.redwood.params.AddIntroOrOutro
import app.redwood.params.AddScreen
import app.redwood.params.EditIntroOrOutro
import app.redwood.params.EditScreen
import app.redwood.params.EditorAction
import app.redwood.params.ReplaceScreen
import app.screenlist.AddButtonItem
import app.screenlist.ConfirmDelete
import app.screenlist.ScreenDragCallback
import app.screenlist.ScreenEntry
import app.screenlist.ScreenItem
import app.screenlist.ScreenListAdapter
import app.screenlist.ScreenListCallback
import app.screenlist.ScreenListEvent
import app.screenlist.ScreenListState
import app.screenlist.ScreenListViewModel
import app.screenlist.ShowMessage
import app.screenlist.UndoRedoAdapter
import app.timeline.TimeRange
import app.timeline.TimedItem
import app.timeline.Timeline
import app.undo.OpenEditorAction
import app.undo.ShowError
import app.undo.UndoRedoBase
import basics.KeyValue
import basics.LazyValue
import basics.UnitValue
import bindings.UserProfileInfoBinding
import bindingutils.ChildViews
import bundles.Bundles
import callbacks.CallbackHolder
import clicks.MultiClickListener
import colors.ColorFilters
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.User
import com.giphy.sdk.ui.pagination.GPHContent
import com.giphy.sdk.ui.views.GifView
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.giphy.sdk.ui.views.GiphyGridView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanrovo.feature.tts.TTSFragment
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.lanrovo.RedwoodTemplateActivity
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import com.lanrovo.jalvomex.R
import coroutines.CoroutineLauncher
import editoreffects.ScreenAction
import editoreffects.ShowHint
import editorstate.UndoRedoState
import editorui.EditorUiEvent
import editorui.EditorUiViewModel
import events.OneTimeEvent
import fragmentresults.FragmentResults
import fragments.IndexedRunnable
import functions.UnaryFunction
import geometry.PackedOffset
import gphdialog.GifDialogView
import gphdialog.LayoutActions
import gphdialog.SearchActions
import gphgrid.GridItem
import gphgrid.GridItemType
import gphgrid.MediaChecks
import gphsettings.GphState
import gphsettings.MediaContentType
import gphsettings.SuggestionItem
import gphviews.DismissHandler
import gphviews.PopupDefaults
import gphviews.SearchMode
import gphviews.UserProfilePopup
import kotlin.jvm.internal.o_2
import languages.Language
import listeners.IndexedClickListener
import locals.HandlerLocal
import locals.PointerHandler
import logging.Logger
import media.MediaItems
import nodes.PointerNode
import nodes.PositionProvider
import nodetasks.PointerTask
import nodeutils.NodeLocals
import playback.PlaybackState
import popups.MessagePopup
import profiles.ProfileLoader
import recycler.MergedAdapter
import recycler.ScrollHandler
import recycler.TouchHelper
import redwoodtasks.ScreenTask
import sheets.SheetStateCallback
import ttsmodels.TtsAction
import ttsmodels.TtsArgs
import ttsmodels.TtsResult
import ttsscreen.LanguageChosen
import ttsscreen.OpenCredits
import ttsscreen.OpenUpgrade
import ttsscreen.SearchChanged
import ttsscreen.SpeedChanged
import ttsscreen.TextChanged
import ttsscreen.TtsViewModel
import ttsscreen.VoiceChosen
import upgrade.UpgradeContext
import upgrade.UpgradeFeature
import upgrade.UpgradeReason
import upgrade.UpgradeSource
import app.common.text.Strings
import voicelist.SelectVoice
import voicelist.SetVoicePlaybackState
import voicelist.VoiceListState
import voicelist.VoiceListViewModel
import voices.Voice

// One function reference class shared by many bound members; caseIndex selects the target.
class DispatchingFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : o_2(
    arity,
    flags,
    owner,
    receiver,
    name,
    signature
), UnaryFunction {
    /**
     * p is the only argument; the receiver given at construction supplies the object each branch
     * acts on. Both casts happen at the top of a branch, so a mismatched argument or receiver
     * throws before any side effect. Some branches can also throw NoWhenBranchMatchedException,
     * NullPointerException or ClassCastException further down.
     */
    override fun invoke(p: Any?): Any? {
        // Starts as Search and is only switched to Create inside case 22. Case 26 also passes this
        // variable on, and there it is still Search.
        var searchMode: SearchMode = SearchMode.Search
        // Kept in a local so cases 22 and 27 share the same Create value.
        val createMode: SearchMode = SearchMode.Create
        // Each branch body is independent; cases 0 to 28 are listed explicitly and every other
        // index falls to the else branch.
        when (caseIndex) {
            0 -> {
                // Case 0 handles one item from the editor's undo/redo result stream. Only
                // OpenEditorAction and ShowError are accepted; any other UndoRedoBase subtype
                // throws NoWhenBranchMatchedException.
                val openEditorAction: UndoRedoBase = p as UndoRedoBase
                val redwoodFragment: RedwoodFragment = receiver as RedwoodFragment
                if (openEditorAction is OpenEditorAction) {
                    // The concrete EditorAction picks the destination. Four subtypes open
                    // RedwoodTemplateActivity, each with its own request code, so the result
                    // handler can tell which action produced a result. AddScreen stays inside the
                    // fragment.
                    val params: EditorAction = openEditorAction.action
                    if (params is AddIntroOrOutro) {
                        // requireActivity throws if the fragment is not attached, so this must run
                        // while the fragment is attached to an activity.
                        val activity = redwoodFragment.requireActivity()
                        val intent: Intent = Intent(activity, RedwoodTemplateActivity::class.java)
                        // The whole action object travels under one extra key for all four
                        // subtypes, so the template activity reads a single extra and branches on
                        // its type. putExtra only accepts it if the type is Parcelable or
                        // Serializable.
                        intent.putExtra("EXTRA_REDWOOD_TO_TEMPLATE", params)
                        // Request code 101 marks an AddIntroOrOutro result; 102, 103 and 104 below
                        // mark EditIntroOrOutro, EditScreen and ReplaceScreen.
                        redwoodFragment.startActivityForResult(intent, 101, null)
                    } else if (params is EditIntroOrOutro) {
                        val activity2 = redwoodFragment.requireActivity()
                        val intent2: Intent = Intent(activity2, RedwoodTemplateActivity::class.java)
                        intent2.putExtra("EXTRA_REDWOOD_TO_TEMPLATE", params)
                        redwoodFragment.startActivityForResult(intent2, 102, null)
                    } else if (params is AddScreen) {
                        // AddScreen opens no activity. A ScreenTask carrying the fragment and the
                        // action is launched through CoroutineLauncher in a scope obtained from
                        // the fragment through d1_2.h.
                        CoroutineLauncher.launch(
                            d1_2.h(redwoodFragment),
                            null,
                            null,
                            ScreenTask(redwoodFragment, params, null, 2),
                            3
                        )
                    } else if (params is EditScreen) {
                        val activity3 = redwoodFragment.requireActivity()
                        val intent3: Intent = Intent(activity3, RedwoodTemplateActivity::class.java)
                        intent3.putExtra("EXTRA_REDWOOD_TO_TEMPLATE", params)
                        redwoodFragment.startActivityForResult(intent3, 103, null)
                    } else {
                        // ReplaceScreen is the last accepted subtype. Any EditorAction not matched
                        // above ends here with NoWhenBranchMatchedException instead of being
                        // silently ignored.
                        if (params !is ReplaceScreen) {
                            throw NoWhenBranchMatchedException()
                        }
                        val activity4 = redwoodFragment.requireActivity()
                        val intent4: Intent = Intent(activity4, RedwoodTemplateActivity::class.java)
                        intent4.putExtra("EXTRA_REDWOOD_TO_TEMPLATE", params)
                        redwoodFragment.startActivityForResult(intent4, 104, null)
                    }
                } else {
                    // An error result needs no navigation; its message is shown in a cancelable
                    // error dialog built from the fragment's context.
                    if (openEditorAction !is ShowError) {
                        throw NoWhenBranchMatchedException()
                    }
                    Dialogs.showErrorDialog(
                        redwoodFragment.requireContext(),
                        openEditorAction.message,
                        isCancelable = true
                    )
                }
                // Side-effect branches return UnitValue so the reference still satisfies
                // UnaryFunction's Any? result.
                return UnitValue
            }

            1 -> {
                // Case 1 returns every timeline item whose range contains the given time and that
                // is also a TimedItem. p may be any Number; it is truncated to Long first.
                val timelineTime: Long = (p as Number).toLong()
                // The items are read once into a local, and both passes below work on that
                // snapshot.
                val timedItems = (receiver as Timeline).items()
                val arrayList: ArrayList<Any?> = ArrayList()
                val size: Int = timedItems.size
                var index = 0
                while (index < size) {
                    val item: Any? = timedItems[index]
                    index++
                    val range: TimeRange = item as TimeRange
                    // Both ends are inclusive. Example: with ranges 0..100, 50..150 and 200..300
                    // and time 100, the first two are kept and the third is dropped.
                    if (range.start() <= timelineTime && timelineTime <= range.end()) {
                        arrayList.add(item)
                    }
                }
                // The second pass keeps only TimedItem instances from the time-matched list, in
                // timeline order. An empty timeline, or a time outside every range, yields an
                // empty list.
                val arrayList2: ArrayList<Any?> = ArrayList()
                val size2: Int = arrayList.size
                var index2 = 0
                while (index2 < size2) {
                    val item: Any? = arrayList[index2]
                    index2++
                    if (item is TimedItem) {
                        arrayList2.add(item)
                    }
                }
                // A newly built ArrayList is returned, so the caller can change it without
                // touching the timeline's own collection.
                return arrayList2
            }

            2 -> {
                // Case 2 accumulates drag distance on the Giphy dialog fragment; p is the latest
                // drag delta.
                val floatValue: Float = (p as Number).toFloat()
                val giphyDialogFragment: GiphyDialogFragment = receiver as GiphyDialogFragment
                // Each delta is logged before it is applied.
                Logger.tree.debug("accumulateDrag $floatValue")
                // The running total Z0 plus the delta is clamped at zero, stored back into Z0 by
                // also, and that same value is passed to G0. Example: Z0 is 10 and the delta is
                // -25; max(-15, 0) gives 0, Z0 becomes 0 and G0 receives 0.
                giphyDialogFragment.G0(
                    kotlin.math.max(
                        giphyDialogFragment.Z0 + floatValue,
                        0.0f
                    ).also { giphyDialogFragment.Z0 = it })
                return UnitValue
            }

            3 -> {
                // Case 3 turns p into a search on the grid view. The text is prefixed with @
                // before GPHContent.searchQuery builds the content handed to g.x0.
                val searchQuery: String? = p as String?
                val giphyGridView: GiphyGridView = receiver as GiphyGridView
                giphyGridView.g.x0(
                    GPHContent.searchQuery(
                        Strings.concat(
                            "@",
                            searchQuery
                        )
                    )
                )
                return UnitValue
            }

            4 -> {
                val searchQuery2: String? = p as String?
                val giphyGridView2: GiphyGridView = receiver as GiphyGridView
                // Case 4 acts only while the grid shows recents (L equals GPHContent.recents). It
                // removes the entry named by p from the recents store, then reloads recents so the
                // removed item disappears; in any other content mode nothing happens.
                if (giphyGridView2.L == GPHContent.recents) {
                    GphState.recents().removeGif(searchQuery2)
                    giphyGridView2.g.x0(GPHContent.recents)
                }
                return UnitValue
            }

            5 -> {
                // Case 5 forwards the event unchanged to EditorUiViewModel.onEvent.
                val event: EditorUiEvent = p as EditorUiEvent
                (receiver as EditorUiViewModel).onEvent(event)
                return UnitValue
            }

            6 -> {
                // Case 6 toggles a voice preview; p is the tapped voice id. The first branch runs
                // when nothing is playing or a different voice is playing, the second when the
                // tapped voice is the one playing.
                val num: Int = (p as Number).toInt()
                val viewModel: VoiceListViewModel = receiver as VoiceListViewModel
                val speakerState = viewModel.state
                val playingId: Int? = viewModel.playingId()
                val voice: Voice?
                if (playingId == null || num != playingId) {
                    // SelectVoice is sent before the state is read, so the lookup below sees
                    // whatever state value exists after the intent. The search stops at the first
                    // voice whose id equals the tapped id.
                    viewModel.onIntent(SelectVoice(num))
                    val iterator = (speakerState.value as VoiceListState).voices.iterator()
                    var found: Voice? = null
                    while (iterator.hasNext()) {
                        val next: Voice = iterator.next() as Voice
                        if (next.id == num) {
                            found = next
                            break
                        }
                    }
                    voice = found
                } else {
                    // Same voice tapped again: the list is searched for the voice whose id equals
                    // playingId, which here is the tapped id.
                    val iterator2 = (speakerState.value as VoiceListState).voices.iterator()
                    var found2: Voice? = null
                    while (iterator2.hasNext()) {
                        val next2: Voice = iterator2.next() as Voice
                        val voiceId: Int = next2.id
                        // playingId is read again on every iteration, so a change during the loop
                        // is seen; a null id matches nothing.
                        val currentId: Int? = viewModel.playingId()
                        if (currentId != null && voiceId == currentId) {
                            found2 = next2
                            break
                        }
                    }
                    voice = found2
                }
                // One player instance serves every preview, so starting one voice replaces what
                // was playing before.
                val localPlayer = viewModel.player
                // If the id is not found in the list, playback is paused via
                // setPlayWhenReady(false) and no state intent is sent.
                if (voice == null) {
                    localPlayer.setPlayWhenReady(false)
                } else if (voice.playbackState == PlaybackState.PLAYING) {
                    localPlayer.stop()
                    val paused: PlaybackState = PlaybackState.PAUSED
                    val currentId2: Int? = viewModel.playingId()
                    // The PAUSED intent is sent only when a playing id still exists at this
                    // moment.
                    if (currentId2 != null) {
                        viewModel.onIntent(SetVoicePlaybackState(currentId2, paused))
                    }
                } else {
                    // Any other state starts the preview. The player's items are cleared, the
                    // voice's preview URL becomes the only item and playback starts. Example: 7 is
                    // playing and 9 is tapped; SelectVoice(9) is sent and 9's preview replaces
                    // 7's.
                    localPlayer.clearMediaItems()
                    localPlayer.setMediaItem(MediaItems.fromUri(voice.previewUrl))
                    localPlayer.setPlayWhenReady(true)
                }
                return UnitValue
            }

            7 -> {
                // Case 7 hands the finished text-to-speech result back to whoever listens on the
                // request key, wrapped in a bundle under the response key.
                val ttsResult: TtsResult = p as TtsResult
                val ttsFragment: TTSFragment = receiver as TTSFragment
                FragmentResults.setResult(
                    ttsFragment,
                    "TTSFragmentRequestKey",
                    Bundles.bundleOf(KeyValue("TTSFragmentResponseKey", ttsResult))
                )
                // The result is set before the fragment leaves the back stack and is dismissed, so
                // it is already recorded when the fragment goes away.
                ttsFragment.parentFragmentManager.popBackStack()
                ttsFragment.dismiss()
                return UnitValue
            }

            8 -> {
                // Cases 8, 9, 10, 12 and 13 each wrap p in one TtsViewModel intent and send it;
                // only the intent type differs.
                val str: String = p as String
                (receiver as TtsViewModel).onIntent(TextChanged(str))
                return UnitValue
            }

            9 -> {
                val chosenVoice: Voice = p as Voice
                (receiver as TtsViewModel).onIntent(VoiceChosen(chosenVoice))
                return UnitValue
            }

            10 -> {
                val floatValue2: Float = (p as Number).toFloat()
                (receiver as TtsViewModel).onIntent(SpeedChanged(floatValue2))
                return UnitValue
            }

            11 -> {
                // Case 11 maps a TtsAction to a navigation effect by its ordinal, so reordering
                // the TtsAction constants changes which effect each one triggers.
                val ttsAction: TtsAction = p as TtsAction
                val ttsViewModel: TtsViewModel = receiver as TtsViewModel
                when (ttsAction.ordinal) {
                    0 -> {
                        // Ordinal 0 opens the upgrade flow. The source comes from the screen's
                        // args when present, otherwise TEMPLATE_EDITOR; feature and reason are
                        // fixed to text-to-speech and low credits.
                        val args: TtsArgs? = ttsViewModel.args
                        val source: UpgradeSource =
                            if (args != null) args.source() else UpgradeSource.TEMPLATE_EDITOR
                        val tool: UpgradeContext = UpgradeContext(
                            source,
                            UpgradeFeature.TEXT_TO_SPEECH,
                            UpgradeReason.LOW_TTS_CREDITS
                        )
                        ttsViewModel.sendEffect(OpenUpgrade(tool))
                    }

                    // Ordinal 1 opens credits. Any further ordinal throws
                    // NoWhenBranchMatchedException.
                    1 -> ttsViewModel.sendEffect(OpenCredits)
                    else -> throw NoWhenBranchMatchedException()
                }
                return UnitValue
            }

            12 -> {
                val language: Language = p as Language
                (receiver as TtsViewModel).onIntent(LanguageChosen(language))
                return UnitValue
            }

            13 -> {
                val text: String = p as String
                (receiver as TtsViewModel).onIntent(SearchChanged(text))
                return UnitValue
            }

            14 -> {
                // Case 14 renders a ScreenListState. The merged adapter must hold the screen
                // adapter at index 1; case 15 relies on the undo/redo adapter sitting at index 0.
                val listState: ScreenListState = p as ScreenListState
                val screenListFragment: ScreenListFragment = receiver as ScreenListFragment
                val screenListAdapter: ScreenListAdapter =
                    (ChildViewsAdapters.requireAdapter(screenListFragment) as MergedAdapter)
                        .adapters()[1] as ScreenListAdapter
                val reorderEnabled: Boolean = listState.reorderEnabled
                // Computed before touchHelper is assigned, because afterwards touchHelper is no
                // longer null. It records whether this render is the one that first enables drag
                // support. Example: the first state with reorder on attaches the helper and the
                // scroll listener; later states find touchHelper set and repeat neither.
                val firstReorder: Boolean = reorderEnabled && screenListFragment.touchHelper == null
                if (reorderEnabled && screenListFragment.touchHelper == null) {
                    // Drag support is created lazily and only once per touchHelper. It links the
                    // fragment callback and the screen adapter to a TouchHelper attached to the
                    // screens list.
                    val callback: ScreenListCallback = ScreenListCallback(screenListFragment, 1)
                    val dragCallback: ScreenDragCallback = ScreenDragCallback(screenListAdapter, callback)
                    val touchHelper: TouchHelper = TouchHelper(dragCallback)
                    touchHelper.attachTo(screenListFragment.binding().screensList)
                    screenListFragment.touchHelper = touchHelper
                }
                // Restricted states turn editing off; nothing in this branch turns it back on when
                // a later state is unrestricted.
                if (listState.restricted) {
                    screenListAdapter.editable = false
                }
                if (firstReorder) {
                    // The scroll listener is added only together with the first touch helper, so
                    // it is never registered twice by repeated renders.
                    screenListFragment.binding().screensList.addScrollListener(ScrollHandler(6, screenListFragment))
                }
                // Screens are submitted last, after the adapter's editable flag and drag support
                // are set for this state.
                screenListAdapter.submitScreens(listState.screens)
                return UnitValue
            }

            15 -> {
                // Case 15 replaces the undo/redo adapter's state and rebinds its single row at
                // position 0.
                val undoRedoState: UndoRedoState = p as UndoRedoState
                val screenListFragment2: ScreenListFragment = receiver as ScreenListFragment
                val undoRedoAdapter: UndoRedoAdapter =
                    (ChildViewsAdapters.requireAdapter(screenListFragment2) as MergedAdapter)
                        .adapters()[0] as UndoRedoAdapter
                undoRedoAdapter.state = undoRedoState
                undoRedoAdapter.notifyItemChanged(0)
                return UnitValue
            }

            16 -> {
                // Case 16 handles one-time screen list events; event types other than ShowMessage
                // and ConfirmDelete are ignored.
                val event: ScreenListEvent = p as ScreenListEvent
                val screenListFragment3: ScreenListFragment = receiver as ScreenListFragment
                // The popup is a lazy value, so it is created on the first ShowMessage and reused
                // after that.
                if (event is ShowMessage) {
                    ((screenListFragment3.messagePopup as LazyValue<*>).value as MessagePopup).show()
                } else if (event is ConfirmDelete) {
                    val screenItem: ScreenItem = event.item
                    // requireContext throws if the fragment is detached, so the confirmation
                    // dialog can only be built while the fragment is attached.
                    val context: Context = screenListFragment3.requireContext()
                    val dialog: Dialog = Dialog(context)
                    // getWindow can return null; the exit/enter animation style is set only when
                    // both window and attributes are available.
                    val window_1: Window? = dialog.getWindow()
                    if (window_1 != null) {
                        val attributes: WindowManager.LayoutParams? = window_1.getAttributes()
                        if (attributes != null) {
                            attributes.windowAnimations = R.style.DialogAnimation
                        }
                    }
                    // Feature 1 is FEATURE_NO_TITLE. Android requires requestWindowFeature before
                    // setContentView, so this call must stay above the content line.
                    dialog.requestWindowFeature(1)
                    val window_2: Window? = dialog.getWindow()
                    if (window_2 != null) {
                        // A transparent window background lets only the dialog layout's own shape
                        // show.
                        window_2.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                    }
                    dialog.setContentView(R.layout.dialog_delete_scene)
                    // Both views must exist in dialog_delete_scene; if either id is missing,
                    // findViewById returns null and the cast throws.
                    val button: Button =
                        dialog.findViewById<View?>(R.id.dialogDeleteSceneBtn) as Button
                    val textView: TextView =
                        dialog.findViewById<View?>(R.id.dialogCancelBtn) as TextView
                    // The delete button gets the fragment, the item to delete and the dialog; the
                    // cancel view just dismisses the dialog.
                    button.setOnClickListener(MultiClickListener(screenListFragment3, screenItem, dialog, 16))
                    textView.setOnClickListener(DialogDismissListener(dialog, 6))
                    dialog.show()
                }
                return UnitValue
            }

            17 -> {
                // Case 17 handles a tap on a screen item. d()!! throws if the state holds no value
                // yet.
                val clickedItem: ScreenItem = p as ScreenItem
                val listViewModel: ScreenListViewModel = receiver as ScreenListViewModel
                val state: ScreenListState = listViewModel.state.d()!! as ScreenListState
                // Only an AddButtonItem tapped in a restricted state with reorder off gets the
                // hint. Every other tap, including tap on a regular screen, posts ShowMessage,
                // which case 16 displays.
                if (state.restricted && !state.reorderEnabled && clickedItem is AddButtonItem) {
                    listViewModel.sendEffect(ShowHint(3))
                } else {
                    listViewModel.events.l(OneTimeEvent(ShowMessage))
                }
                return UnitValue
            }

            18 -> {
                // Case 18 handles a delete request. Restricted states with reorder off only get a
                // hint and delete nothing.
                val deletedItem: ScreenItem = p as ScreenItem
                val listViewModel2: ScreenListViewModel = receiver as ScreenListViewModel
                val stateData = listViewModel2.state
                val state2: ScreenListState = stateData.d()!! as ScreenListState
                if (state2.restricted && !state2.reorderEnabled) {
                    listViewModel2.sendEffect(ShowHint(0))
                } else if ((stateData.d()!! as ScreenListState).screens.size <= 2) {
                    listViewModel2.events.l(OneTimeEvent(ConfirmDelete(deletedItem)))
                } else {
                    // Immediate deletion needs a ScreenEntry with a non-null screen id; another
                    // item type throws ClassCastException and a null id throws
                    // NullPointerException.
                    val id: Long = (deletedItem as ScreenEntry).screen.id!!
                    listViewModel2.sendEffect(ScreenAction(id, 1))
                }
                return UnitValue
            }

            19 -> {
                val selectedItem: ScreenItem = p as ScreenItem
                val listViewModel3: ScreenListViewModel = receiver as ScreenListViewModel
                // Case 19 sends ScreenAction for the selected screen with second argument 0, where
                // case 18 uses 1. It has the same ScreenEntry and non-null id requirements.
                val id2: Long = (selectedItem as ScreenEntry).screen.id!!
                listViewModel3.sendEffect(ScreenAction(id2, 0))
                return UnitValue
            }

            20 -> {
                // Case 20 writes @ followed by p into the dialog's search input. Nothing happens
                // if the search bar or its input is absent.
                val searchQuery3: String? = p as String?
                val dialogView: GifDialogView = receiver as GifDialogView
                val searchBar = dialogView.`getSearchBar$giphy_ui_2_3_18_release`()
                if (searchBar != null) {
                    val searchInput: TextView? = searchBar.searchInput
                    if (searchInput != null) {
                        searchInput.setText("@" + searchQuery3)
                    }
                }
                return UnitValue
            }

            21 -> {
                val searchQuery4: String? = p as String?
                val dialogView2: GifDialogView = receiver as GifDialogView
                // Case 21 mirrors case 4 for the dialog view. Only while recents are shown, the
                // entry named by p is removed and the recents grid reloads.
                if (dialogView2.`getContentType$giphy_ui_2_3_18_release`() == MediaContentType.recents) {
                    GphState.recents().removeGif(searchQuery4)
                    dialogView2.`getGifsRecyclerView$giphy_ui_2_3_18_release`()
                        .x0(GPHContent.recents)
                }
                return UnitValue
            }

            22 -> {
                // Case 22 reacts to a result count in p and picks the search mode passed to b_2.z
                // at the end.
                val num2: Int = (p as Number).toInt()
                val dialogView3: GifDialogView = receiver as GifDialogView
                val query: String? = dialogView3.`getQuery$giphy_ui_2_3_18_release`()
                // A non-empty query hides the recents row in the media selector when that view
                // exists.
                if (query != null && query.length != 0) {
                    val mediaSelectorView =
                        dialogView3.`getMediaSelectorView$giphy_ui_2_3_18_release`()
                    mediaSelectorView?.hideRecents()
                }
                // Only a positive count can switch the mode. Example: a count of 0 keeps Search
                // without inspecting any items.
                if (num2 > 0) {
                    // Items are read from the recycler's s1 list; entries whose data is not a
                    // Media are skipped.
                    val gridItems = dialogView3.`getGifsRecyclerView$giphy_ui_2_3_18_release`().s1
                    val mediaList: ArrayList<Media> = ArrayList()
                    val size3: Int = gridItems.size
                    var index3 = 0
                    while (index3 < size3) {
                        val gridItem: Any? = gridItems[index3]
                        index3++
                        val data: Any? = (gridItem as GridItem).data
                        val media: Media? = if (data is Media) data else null
                        if (media != null) {
                            mediaList.add(media)
                        }
                    }
                    // If MediaChecks.hasDynamicText reports true for the collected media, Create
                    // replaces Search.
                    if (MediaChecks.hasDynamicText(mediaList)) {
                        searchMode = createMode
                    }
                }
                // Runs whether or not the mode changed, so the dialog is always given the mode for
                // the current results.
                com.facebook.imagepipeline.nativecode.b_2.z(dialogView3, searchMode)
                return UnitValue
            }

            23 -> {
                // Case 23 opens a profile popup only for a UserProfile grid item whose data is a
                // User; any other item returns without effect.
                val profileItem: GridItem = p as GridItem
                val dialogView4: GifDialogView = receiver as GifDialogView
                if (profileItem.type == GridItemType.UserProfile) {
                    val content: Any? = profileItem.data
                    val item: User? = if (content is User) content else null
                    if (item != null) {
                        val context_2: Context = dialogView4.context
                        val popup: UserProfilePopup = UserProfilePopup()
                        // The popup gets the default style and an inflated profile layout before
                        // any child view is looked up.
                        popup.style = PopupDefaults.defaultStyle
                        popup.setContentView(
                            View.inflate(
                                context_2,
                                R.layout.gph_user_profile_info_dialog,
                                null
                            )
                        )
                        val view: View = popup.getContentView()
                        // Id of the first view that could not be found, reported on failure.
                        var missingId: Int = R.id.body
                        // Each required child is looked up in a fixed order. missingId is updated
                        // just before each lookup, so when one is absent the exception below names
                        // exactly that id. Example: if channelName is missing, missingId holds
                        // R.id.channelName at the throw.
                        val nestedScrollView: NestedScrollView? =
                            ChildViews.findChildViewById(view, R.id.body) as NestedScrollView?
                        if (nestedScrollView != null) {
                            missingId = R.id.channelAvatarContainer
                            val frameLayout: FrameLayout? =
                                ChildViews.findChildViewById(view, R.id.channelAvatarContainer) as FrameLayout?
                            if (frameLayout != null) {
                                missingId = R.id.channelDescription
                                val textView_2: TextView? =
                                    ChildViews.findChildViewById(view, R.id.channelDescription) as TextView?
                                if (textView_2 != null) {
                                    missingId = R.id.channelName
                                    val textView_3: TextView? =
                                        ChildViews.findChildViewById(view, R.id.channelName) as TextView?
                                    if (textView_3 != null) {
                                        missingId = R.id.dialog_container
                                        val coordinatorLayout: CoordinatorLayout? =
                                            ChildViews.findChildViewById(view, R.id.dialog_container) as CoordinatorLayout?
                                        if (coordinatorLayout != null) {
                                            missingId = R.id.socialContainer
                                            val linearLayout: LinearLayout? =
                                                ChildViews.findChildViewById(view, R.id.socialContainer) as LinearLayout?
                                            if (linearLayout != null) {
                                                missingId = R.id.userChannelGifAvatar
                                                val gifView: GifView? =
                                                    ChildViews.findChildViewById(
                                                        view,
                                                        R.id.userChannelGifAvatar
                                                    ) as GifView?
                                                if (gifView != null) {
                                                    missingId = R.id.userName
                                                    val textView_4: TextView? =
                                                        ChildViews.findChildViewById(
                                                            view,
                                                            R.id.userName
                                                        ) as TextView?
                                                    if (textView_4 != null) {
                                                        missingId = R.id.verifiedBadge
                                                        val imageView: ImageView? =
                                                            ChildViews.findChildViewById(
                                                                view,
                                                                R.id.verifiedBadge
                                                            ) as ImageView?
                                                        if (imageView != null) {
                                                            missingId = R.id.websiteUrl
                                                            val textView_5: TextView? =
                                                                ChildViews.findChildViewById(
                                                                    view,
                                                                    R.id.websiteUrl
                                                                ) as TextView?
                                                            if (textView_5 != null) {
                                                                // The binding is built only when all ten children
                                                                // were found. The layout's root must be a
                                                                // FrameLayout or this cast throws.
                                                                popup.binding = UserProfileInfoBinding(
                                                                    view as FrameLayout,
                                                                    nestedScrollView,
                                                                    frameLayout,
                                                                    textView_2,
                                                                    textView_3,
                                                                    coordinatorLayout,
                                                                    linearLayout,
                                                                    gifView,
                                                                    textView_4,
                                                                    imageView,
                                                                    textView_5
                                                                )
                                                                // The popup fills its parent, may overlap its anchor
                                                                // and accepts touches outside its content.
                                                                popup.setWidth(
                                                                    android.view.ViewGroup.LayoutParams.MATCH_PARENT
                                                                )
                                                                popup.setHeight(
                                                                    android.view.ViewGroup.LayoutParams.MATCH_PARENT
                                                                )
                                                                popup.setOverlapAnchor(true)
                                                                popup.setOutsideTouchable(true)
                                                                // The theme background is applied to the whole
                                                                // content view before individual child colours are
                                                                // set.
                                                                popup.getContentView()
                                                                    .setBackgroundColor(GphState.theme.backgroundColor())
                                                                // profileLoader must be set here, because the code
                                                                // below reads the user back through
                                                                // popup.profileLoader rather than through item.
                                                                popup.profileLoader =
                                                                    ProfileLoader(context_2, item)
                                                                // The body background is tinted with the theme
                                                                // overlay colour; text colours come from the same
                                                                // theme.
                                                                val binding: UserProfileInfoBinding = popup.binding!!
                                                                (binding.body as NestedScrollView).background
                                                                    .setColorFilter(
                                                                        ColorFilters.forMode(
                                                                            GphState.theme.overlayColor(),
                                                                            10
                                                                        )
                                                                    )
                                                                val channelName: TextView = binding.channelName as TextView
                                                                channelName.setTextColor(GphState.theme.textColor())
                                                                val userName: TextView = binding.userName as TextView
                                                                userName.setTextColor(GphState.theme.textColor())
                                                                val description: TextView = binding.channelDescription
                                                                description.setTextColor(GphState.theme.secondaryTextColor())
                                                                val loader: ProfileLoader = popup.profileLoader
                                                                val verifiedBadge: ImageView = binding.verifiedBadge as ImageView
                                                                val avatar: GifView = binding.userChannelGifAvatar as GifView
                                                                val profileUser: User = loader.user as User
                                                                val displayName: String? = profileUser.displayName
                                                                // Visibility 0 is VISIBLE, 4 INVISIBLE and 8 GONE.
                                                                // The @username row is shown only when a display
                                                                // name exists, because otherwise channelName already
                                                                // shows the username. Example: display name empty
                                                                // and username abc; channelName shows abc and the
                                                                // invisible row still holds @abc.
                                                                userName.visibility =
                                                                    if (!displayName.isNullOrEmpty()) 0 else 4
                                                                userName.setText("@" + profileUser.username)
                                                                // The verified badge needs both the verified flag
                                                                // and a non-empty display name.
                                                                verifiedBadge.visibility =
                                                                    if (profileUser.verified && !profileUser.displayName.isNullOrEmpty()) 0 else 4
                                                                val avatarUrl: String? = profileUser.avatarUrl
                                                                // The avatar is requested only for a non-empty URL,
                                                                // so an empty URL leaves the avatar view unchanged.
                                                                if (!avatarUrl.isNullOrEmpty()) {
                                                                    avatar.g(
                                                                        com.bumptech.glide.c_2.k(
                                                                            3,
                                                                            profileUser.avatarUrl
                                                                        )
                                                                    )
                                                                }
                                                                val displayName2: String? = profileUser.displayName
                                                                // channelName falls back to the username when the
                                                                // display name is null or empty.
                                                                if (!displayName2.isNullOrEmpty()) {
                                                                    channelName.setText(profileUser.displayName)
                                                                } else {
                                                                    channelName.setText(profileUser.username)
                                                                }
                                                                val loader2: ProfileLoader = popup.profileLoader
                                                                val socialContainer: LinearLayout =
                                                                    binding.socialContainer as LinearLayout
                                                                val descriptionUser: User = loader2.user as User
                                                                val descriptionText: String? = descriptionUser.description
                                                                // The description is made visible only when
                                                                // non-empty; otherwise its visibility stays whatever
                                                                // the layout sets.
                                                                if (!descriptionText.isNullOrEmpty()) {
                                                                    description.visibility = 0
                                                                    description.setText(descriptionUser.description)
                                                                }
                                                                // The social row shows only when it already has
                                                                // children; this branch adds none, so it reflects
                                                                // the inflated layout's contents.
                                                                if (socialContainer.childCount > 0) {
                                                                    socialContainer.visibility = 0
                                                                } else {
                                                                    socialContainer.visibility = 8
                                                                }
                                                                (binding.dialogContainer as CoordinatorLayout).setOnClickListener(
                                                                    IndexedClickListener(
                                                                        12,
                                                                        popup
                                                                    )
                                                                )
                                                                val binding2: UserProfileInfoBinding = popup.binding!!
                                                                // A sheet state callback is attached to the body's
                                                                // BottomSheetBehavior, so the body must be a child
                                                                // of a CoordinatorLayout for
                                                                // BottomSheetBehavior.from to succeed.
                                                                BottomSheetBehavior.from(binding2.body as NestedScrollView).v(
                                                                    SheetStateCallback(
                                                                        2,
                                                                        popup
                                                                    )
                                                                )
                                                                // A runnable bound to the popup is posted to run 100
                                                                // ms later on the content view.
                                                                popup.getContentView().postDelayed(
                                                                    IndexedRunnable(
                                                                        14,
                                                                        popup
                                                                    ), 100L
                                                                )
                                                                // The dismiss handler is set before the popup is
                                                                // shown.
                                                                popup.setOnDismissListener(
                                                                    DismissHandler(
                                                                        2,
                                                                        popup
                                                                    )
                                                                )
                                                                // The popup is stored on the dialog view and read
                                                                // back through its getter. The safe call shows it as
                                                                // a drop-down anchored to the gifs recycler view
                                                                // only if the getter returns non-null.
                                                                dialogView4.`setUserProfileInfoDialog$giphy_ui_2_3_18_release`(
                                                                    popup
                                                                )
                                                                val userProfileInfoDialog: PopupWindow? =
                                                                    dialogView4.`getUserProfileInfoDialog$giphy_ui_2_3_18_release`()
                                                                userProfileInfoDialog?.showAsDropDown(
                                                                    dialogView4.`getGifsRecyclerView$giphy_ui_2_3_18_release`()
                                                                )
                                                                // The only successful exit from the lookup chain;
                                                                // reaching the code after the nested blocks means
                                                                // some lookup returned null.
                                                                return UnitValue
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The message uses the resource name of missingId, the first view that
                        // could not be found.
                        throw NullPointerException(
                            "Missing required view with ID: " +
                                view.resources.getResourceName(missingId)
                        )
                    }
                }
                // Reached when the item is not a UserProfile or its data is not a User.
                return UnitValue
            }

            24 -> {
                // Case 24 runs a search for p with the flag false; case 25 runs the same call with
                // true.
                val searchQuery5: String? = p as String?
                SearchActions.search(receiver as GifDialogView, searchQuery5, false)
                return UnitValue
            }

            25 -> {
                val searchQuery6: String? = p as String?
                val dialogView5: GifDialogView = receiver as GifDialogView
                // Case 25 records only non-null queries in recent searches before searching.
                if (searchQuery6 != null) {
                    dialogView5.`getRecentSearches$giphy_ui_2_3_18_release`().addSearch(searchQuery6)
                }
                SearchActions.search(dialogView5, searchQuery6, true)
                return UnitValue
            }

            26 -> {
                // Case 26 switches the media content type. searchMode is still Search here, so
                // b_2.z always receives Search from this branch.
                val contentType: MediaContentType = p as MediaContentType
                val dialogView6: GifDialogView = receiver as GifDialogView
                Logger.tree.debug("changeMediaType")
                com.facebook.imagepipeline.nativecode.b_2.z(dialogView6, searchMode)
                // The new type is stored before LayoutActions.applyContentType and e_2.t run, so
                // both see it; the current query is passed on again.
                dialogView6.`setContentType$giphy_ui_2_3_18_release`(contentType)
                LayoutActions.applyContentType(dialogView6)
                com.bumptech.glide.e_2.t(dialogView6, dialogView6.`getQuery$giphy_ui_2_3_18_release`())
                return UnitValue
            }

            27 -> {
                // Case 27 handles a tapped suggestion. Type 5 switches to Create mode and calls
                // b_2.u; every other type records the term and puts it in the search bar.
                val suggestion: SuggestionItem = p as SuggestionItem
                val dialogView7: GifDialogView = receiver as GifDialogView
                val str3: String? = suggestion.term
                if (suggestion.type == 5) {
                    com.facebook.imagepipeline.nativecode.b_2.z(dialogView7, createMode)
                    com.facebook.imagepipeline.nativecode.b_2.u(dialogView7)
                } else {
                    // The term is added to recent searches even when null; the search bar text is
                    // set only when the bar exists.
                    dialogView7.`getRecentSearches$giphy_ui_2_3_18_release`().addSearch(str3)
                    val searchBar_2 = dialogView7.`getSearchBar$giphy_ui_2_3_18_release`()
                    searchBar_2?.setText(str3)
                }
                return UnitValue
            }

            28 -> {
                // Case 28 starts pointer handling at the packed offset carried by p.
                val packedOffset: Long = (p as PackedOffset).packedValue
                val pointerNode: PointerNode = receiver as PointerNode
                // Without a PointerHandler in the node's HandlerLocal nothing is launched.
                val handler: PointerHandler? =
                    NodeLocals.currentValueOf(pointerNode, HandlerLocal) as PointerHandler?
                if (handler != null) {
                    // A PositionProvider bound to the same node and offset is created and passed
                    // to the PointerTask.
                    val positionProvider: PositionProvider =
                        PositionProvider(pointerNode, packedOffset)
                    // The PointerTask runs in the node's own coroutine scope and receives the
                    // node, offset, handler and provider.
                    CoroutineLauncher.launch(
                        pointerNode.coroutineScope(),
                        null,
                        null,
                        PointerTask(pointerNode, packedOffset, handler, positionProvider, null, 17),
                        3
                    )
                }
                return UnitValue
            }

            else -> {
                // Every index not listed above registers p as a callback in the receiver's
                // callbacks collection; p must be a UnaryFunction and the receiver a
                // CallbackHolder.
                val callback: UnaryFunction = p as UnaryFunction
                (receiver as CallbackHolder).callbacks.add(callback)
                return UnitValue
            }
        }
    }
}
