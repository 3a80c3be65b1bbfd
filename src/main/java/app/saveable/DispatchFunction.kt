/*
 * Packs many unrelated single-argument callbacks into one class. The constructor fixes an opcode
 * and a receiver, and each invoke casts the receiver and the argument to the types that opcode
 * expects, then runs one action. Most branches return Unit after dispatching an event, launching a
 * coroutine task through Launcher or updating views. Opcodes 0, 10, 11, 13, 22, 23 and 24 return a
 * computed value instead. Any opcode outside 0 to 28 falls to the last branch, which drives the
 * add-music screen. A receiver or argument of the wrong type fails with a ClassCastException at
 * its cast, so each opcode must be built with the receiver that branch expects.
 */
package app.saveable

import adapters.ItemCallback
import addmusic.AddMusicAction
import adjust.AdjustViewModel
import adjustment.AdjustmentValue
import analytics.AnalyticsAction
import app.analytics.AnalyticsData
import analytics.AnalyticsSource
import android.net.Uri
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import base.BaseViewModel
import cache.DiskCache
import catalog.CatalogItem
import collection.ObjectIntMap
import com.google.android.material.tabs.TabLayout
import com.google.firebase.sessions.SessionData
import com.lanrovo.feature.tts.TTSFragment
import com.lanrovo.redwood.toolbox.fragment.AdjustFragment
import com.lanrovo.videoeditor.ui.export.RenderingFragment
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.videoeditor.ui.music.VisualizerFragment
import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment
import com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment
import com.lanrovo.videoeditor.ui.music.addmusic.UploadedMusicFragment
import com.lanrovo.jalvomex.R
import common.AppSupport
import core.DatabaseHolder
import core.SuspendTask
import coroutines.DispatcherPool
import coroutines.Launcher
import editing.ClickWrapper
import editing.IndexTask
import effects.EffectResult
import entities.MusicItem
import entities.SoundItem
import entities.VoiceItem
import exo.PlayerImpl
import files.ResultFiles
import focus.KeyHandler
import fragment.ScreenFragment
import immutable.ImmutableItems
import input.InputEvent
import itemtasks.ItemTask
import java.util.Collections
import layout.LayoutObserver
import library.LibraryViewModel
import media.ClippingBuilder
import media.ClippingSettings
import media.DefaultSettings
import media.LiveSettings
import media.LiveSettingsBuilder
import media.LocalSource
import media.MediaEntry
import media.MediaInfo
import media.RequestInfo
import app.music.MusicState
import music.NewMusicClick
import music.Track
import music.TrackAdapter
import music.VisualizerClick
import music.VisualizerEmpty
import music.VisualizerError
import music.VisualizerState
import music.VisualizerTracks
import musicsearch.MusicSearchViewModel
import navigation.PaywallNavigator
import pages.MusicPagerAdapter
import pages.TabTitleStrategy
import picked.PickedFile
import picker.FilePickerViewModel
import pickerstate.FileChosen
import pickerstate.MediaDefaults
import pickerstate.UploadDefaults
import playback.PlaybackController
import playback.PlaybackTask
import playerui.PlayerController
import project.ProjectItem
import projects.ProjectsViewModel
import rendering.PermissionResult
import rendering.RenderTask
import result.ActivityResultData
import sessions.SessionDataFactory
import snapshot.ReadObserver
import sounds.SoundsViewModel
import sqlite.SqlDatabase
import tabs.TabMediator
import templates.ScopedTask
import templates.TemplatesViewModel
import textinput.TextFieldState
import textinput.TextFields
import timeline.TimelineViewModel
import toggles.ToggleChanged
import toggles.ToggleViewModel
import transitions.TransitionHelper
import units.Dimensions
import upgrade.UpgradeViewModel
import upgradeactions.Dismiss
import upgradeactions.Upgrade
import upgradeactions.UpgradeAction
import upload.PendingMedia
import upload.PendingUpload
import uploads.UploadTask
import vector.ObjectVector
import voiceevents.VoiceChosen
import voices.VoicesViewModel

/**
 * Shared single-argument callback; [opcode] selects which action runs on [receiver].
 */
class DispatchFunction(
        val opcode: Int,
        val receiver: Any?
) : (Any?) -> Any? {
    /**
     * Nothing is kept between calls except what the receiver itself holds, so one instance can be
     * invoked any number of times.
     */
    override fun invoke(arg: Any?): Any? {
        return when (opcode) {
            0 -> {
                val parent = (this.receiver as SaveableStateStore).parentRegistry
                // True when there is no parent registry or the parent does not answer false. With
                // a null parent, null != false gives true, so values are accepted by default.
                parent?.canBeSaved(arg) != false
            }
            1 -> {
                val viewModel = this.receiver as FilePickerViewModel
                val result = arg as ActivityResultData

                // -1 is the "OK" result code
                if (result.resultCode == -1) {
                    val files = ResultFiles.fromResult(result)
                    // Only the first picked file is used. An empty result, or a result code other
                    // than -1, leaves state unchanged.
                    val file = files.firstOrNull() as PickedFile?
                    if (file != null) {
                        val uri = file.uri
                        val name = file.name
                        val assetId = file.assetId
                        val assetUrl = file.assetUrl
                        // assetUrl is kept only alongside an assetId, and the last flag is true
                        // exactly when no assetId exists. For example, assetId null with assetUrl
                        // set gives a null url and flag true.
                        val upload = PendingUpload(uri, name, assetId, if (assetId != null) assetUrl else null, assetId == null)
                        // The chosen event is dispatched before the upload is launched, so the
                        // view model already holds the upload when the task starts.
                        viewModel.dispatch(FileChosen(upload))
                        // The upload runs on the view model's IO dispatcher, and this call returns
                        // without waiting for it.
                        Launcher.launch(viewModel.coroutineScope(), viewModel.dispatchers.io(), null, UploadTask(upload, viewModel, null, 10), 2)
                    }
                }

                Unit
            }
            2 -> {
                val viewModel: BaseViewModel = this.receiver as TemplatesViewModel
                val item = arg as CatalogItem
                // Launches a ScopedTask for the catalog item on the view model's scope and returns
                // at once.
                Launcher.launch(viewModel.coroutineScope(), null, null, ScopedTask(item, viewModel, null, 0), 3)

                Unit
            }
            3 -> {
                val viewModel: BaseViewModel = this.receiver as TimelineViewModel
                val index = arg as Int
                // Launches an IndexTask with the given index on the view model's scope; the index
                // is passed on unchecked.
                Launcher.launch(viewModel.coroutineScope(), null, null, IndexTask(viewModel, index, null, 9), 3)

                Unit
            }
            4 -> {
                val viewModel = this.receiver as ToggleViewModel
                val enabled = arg as Boolean
                viewModel.dispatch(ToggleChanged(enabled))

                Unit
            }
            5 -> {
                val state = this.receiver as TextFieldState
                val text = arg as String
                TextFields.setText(state, text)

                Unit
            }
            6 -> {
                val handler = this.receiver as KeyHandler

                val event = arg as InputEvent
                // The event is consumed only when the handler accepts its key, so keys it does not
                // handle stay unconsumed.
                if (handler.handles(event.key)) {
                    event.consume()
                }

                Unit
            }
            7 -> {
                val observer = this.receiver as ReadObserver
                // All bookkeeping for the read happens under the observer's lock, so concurrent
                // reads do not race on the current scope's maps.
                synchronized(observer.lock) {
                    // activeMap and its currentScope must be set before a read arrives; either
                    // being null throws NullPointerException.
                    val scopeMap = observer.activeMap!!
                    val currentScope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentReads
                    // The per-scope reads map is created lazily on the first read in a scope. It
                    // is stored both as currentReads and in scopeReads under that scope, so later
                    // reads in the same scope reuse it.
                    if (reads == null) {
                        reads = ObjectIntMap()
                        scopeMap.currentReads = reads
                        scopeMap.scopeReads.set(currentScope, reads)
                    }
                    scopeMap.recordRead(arg, token, currentScope, reads)
                }

                Unit
            }
            8 -> {
                val holder = this.receiver as DatabaseHolder

                // Stores the opened database on the holder; an argument that is not a SqlDatabase
                // fails the cast.
                holder.db = arg as SqlDatabase

                Unit
            }
            9 -> {
                val viewModel: BaseViewModel = this.receiver as ProjectsViewModel

                // Same launch pattern as the templates branch, but the ScopedTask takes the view
                // model first and the project second.
                Launcher.launch(viewModel.coroutineScope(), null, null, ScopedTask(viewModel, arg as ProjectItem, null, 1), 3)

                Unit
            }
            10 -> {
                // Turns one element into text. An element that is the collection itself prints as
                // "(this Collection)" instead of recursing without end; for example, a list
                // holding itself shows that marker in its place.
                if (arg === (this.receiver as Collection<*>)) "(this Collection)" else arg.toString()
            }
            11 -> {
                val map = this.receiver as Map<*, *>
                val entry = arg as Map.Entry<*, *>

                val key = entry.key
                // The key and the value are each compared by identity with the map, so a map
                // stored inside itself prints "(this Map)" rather than recursing. For example, an
                // entry with key k and the map as its value gives "k=(this Map)".
                val builder = StringBuilder().append(if (key === map) "(this Map)" else key.toString()).append('=')

                val value = entry.value
                builder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            12 -> {
                val viewModel = this.receiver as VoicesViewModel

                viewModel.dispatch(VoiceChosen(arg as VoiceItem))

                Unit
            }
            13 -> {
                val controller = this.receiver as PlayerController

                // Ignores the argument and returns a new EffectResult built with 3 and the
                // controller.
                EffectResult(3, controller)
            }
            14 -> {
                val cache = this.receiver as DiskCache
                // Only marks the cache as having errors; the argument is ignored.
                cache.hasErrors = true

                Unit
            }
            15 -> {
                val fragment = this.receiver as AdjustFragment
                // Forwards the adjustment value to the adjust view model's adjustment state, with
                // null as the first argument.
                val value = arg as AdjustmentValue
                (fragment.viewModelLazy.value as AdjustViewModel).adjustment.updateState(null, value)

                Unit
            }
            16 -> {
                val fragment = this.receiver as RenderingFragment
                val result = arg as PermissionResult
                // Nothing happens when permission is denied. On grant, the prompt is hidden, the
                // flag is stored, the confirmation view fades in and a RenderTask is launched.
                if (result.granted) {
                    fragment.binding().notificationPrompt.isVisible = false
                    val editor = AppSupport.preferences.edit()
                    editor.putBoolean("me_push_notif_enabled", true)
                    editor.commit()
                    val context = fragment.requireContext()
                    val enabledView = fragment.binding().notificationEnabled
                    // The fade-in is started before the view is made visible, so the animation is
                    // already running on the first frame it shows.
                    enabledView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
                    enabledView.isVisible = true
                    // The task runs on the view owner's lifecycle scope, so it is tied to the
                    // fragment's view rather than to the fragment.
                    Launcher.launch(
                            fragment.viewOwner().lifecycleScope,
                            null,
                            null,
                            RenderTask(fragment, null, 0),
                            3
                    )
                }

                Unit
            }
            17 -> {
                val vector = this.receiver as ObjectVector
                val content = vector.content
                // Loops to size, not to the length of content, so spare slots in the backing array
                // are skipped. Every live element must be a LayoutObserver.
                for (i in 0 until vector.size)
                    (content[i] as LayoutObserver).invalidate()

                Unit
            }
            18 -> {
                val controller = this.receiver as PlaybackController
                val scope = controller.scope

                val enabled = arg as Boolean
                val state = controller.active
                // Acts only when the requested value differs from the current one, so repeating
                // the same value launches nothing.
                if ((state.value as Boolean) != enabled) {
                    state.value = enabled
                    if (!enabled) {
                        // Turning off launches the PlaybackTask built with 0.
                        Launcher.launch(
                                scope,
                                null,
                                null,
                                PlaybackTask(controller, null, 0),
                                3
                        )
                    }
                    else if (!controller.player.isPlaying()) {
                        // Turning on while the player is not playing launches the PlaybackTask
                        // built with 1.
                        Launcher.launch(
                                scope,
                                null,
                                null,
                                PlaybackTask(controller, null, 1),
                                3
                        )
                    } else if (controller.player.isPlaying()) {
                        // Turning on while the player is already playing runs a SuspendTask on the
                        // default dispatcher instead.
                        Launcher.launch(
                                scope,
                                DispatcherPool.DEFAULT,
                                null,
                                SuspendTask(controller, null, 13),
                                2
                        )
                    }
                }

                Unit
            }
            19 -> {
                val viewModel = this.receiver as MusicSearchViewModel
                // Hands the chosen music item to the shared item handler together with this view
                // model.
                AppSupport.handleItem(viewModel, arg as MusicItem)

                Unit
            }
            20 -> {
                val fragment = this.receiver as NewMusicFragment
                val state = arg as MusicState?

                if (fragment.firstLoad) {
                    // firstLoad is cleared on the first state, so the progress bar is hidden and
                    // the delayed transition begun only once.
                    fragment.firstLoad = false

                    fragment.binding().progress.isVisible = false
                    TransitionHelper.beginDelayed(fragment.binding().root, fragment.transition)

                }
                // The screen is reset on every state before that state is rendered.
                fragment.resetState()

                // The state must not be null here; a null emission throws NullPointerException.
                fragment.render(state!!)

                // Click listeners are set again on every state. The third option gets one only
                // when the state is not read-only.
                fragment.binding().firstOption.setOnClickListener(NewMusicClick(fragment, 1))
                fragment.binding().secondOption.setOnClickListener(NewMusicClick(fragment, 2))
                if (!state.readOnly)
                    fragment.binding().thirdOption.setOnClickListener(NewMusicClick(fragment, 3))

                Unit
            }

            21 -> {
                val fragment = this.receiver as VisualizerFragment
                val playerLazy = fragment.playerLazy
                val state = arg as VisualizerState

                if (fragment.firstLoad) {
                    TransitionHelper.beginDelayed(fragment.binding().root, fragment.transition)
                    fragment.firstLoad = false
                }

                // Unlike the new-music branch, the progress bar is hidden on every state, not only
                // the first.
                fragment.binding().progress.isVisible = false

                // Empty and error states show the same empty view and button and differ only in
                // the VisualizerClick variant the button gets. Any other state type throws
                // NoWhenBranchMatchedException.
                when (state) {
                    is VisualizerEmpty -> {
                        fragment.binding().emptyState.isVisible = true
                        fragment.binding().actionButton.isVisible = true
                        fragment.binding().actionButton.setOnClickListener(VisualizerClick(fragment, 0))
                    }
                    is VisualizerError -> {
                        fragment.binding().emptyState.isVisible = true
                        fragment.binding().actionButton.isVisible = true
                        fragment.binding().actionButton.setOnClickListener(VisualizerClick(fragment, 2))
                    }
                    is VisualizerTracks -> {
                        // The new track list is submitted to the view's adapter, cast to
                        // TrackAdapter, with an ItemCallback built with 22 and the fragment.
                        val tracks = state.tracks
                        fragment.binding().emptyState.isVisible = false
                        fragment.binding().actionButton.isVisible = true

                        (com.bumptech.glide.d_2.o(fragment.binding().trackList) as TrackAdapter).submit(tracks, ItemCallback(22, fragment))

                        fragment.binding().playerView.setPlayer(playerLazy.value as PlayerImpl)

                        fragment.binding().actionButton.setOnClickListener(VisualizerClick(fragment, 1))

                        // The first track marked selected is the one played; if several are
                        // marked, the later ones are ignored.
                        val track: Track? = tracks.find {
                            it.selected
                        }

                        // Without a selection, the player view is hidden and the list gets 64dp of
                        // bottom padding. With one, the player is shown and the padding grows to
                        // 200dp.
                        if (track == null) {
                            fragment.binding().playerView.isVisible = false
                            val trackList = fragment.binding().trackList
                            trackList.setPadding(trackList.paddingLeft,
                                    trackList.paddingTop,
                                    trackList.paddingRight,
                                    Dimensions.dp(64))
                        } else {
                            fragment.binding().playerView.isVisible = true
                            val trackList = fragment.binding().trackList
                            trackList.setPadding(trackList.paddingLeft,
                                    trackList.paddingTop,
                                    trackList.paddingRight,
                                    Dimensions.dp(200))

                            // The media entry is built from defaults: a ClippingBuilder built with
                            // 0, no stream keys, empty item lists and the default request and
                            // media info.
                            val clipping = ClippingBuilder(0)

                            DefaultSettings()

                            val streamKeys = Collections.emptyList<Nothing>()

                            val emptyItems = ImmutableItems.EMPTY

                            val liveBuilder = LiveSettingsBuilder()

                            val requestInfo = RequestInfo.DEFAULT

                            val url = track.source.url
                            // A track without a URL yields no source, and the entry is then built
                            // with a null source.
                            val uri = if (url != null) Uri.parse(url) else null

                            // -9223372036854775807L marks an unset time
                            val source = if (uri != null) LocalSource(uri, null, null, streamKeys, emptyItems, -9223372036854775807L) else null

                            val item = MediaEntry("", ClippingSettings(clipping), source, LiveSettings(liveBuilder), MediaInfo.DEFAULT, requestInfo)

                            // The selected track's title is written into the player view before
                            // the item is set and the player prepared.
                            fragment.binding().playerView.findViewById<TextView>(R.id.selectedTrack).text = track.title

                            (playerLazy.value as PlayerImpl).setItem(item)
                            (playerLazy.value as PlayerImpl).prepare()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                Unit
            }

            22 -> {
                val factory = this.receiver as SessionDataFactory
                val exception = arg as CorruptionException

                // The corruption is logged as a warning. A new SessionData, whose value comes from
                // the factory's generator, is returned in place of the unreadable data.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)

                SessionData(factory.generator.generate(null))
            }
            23 -> {
                val defaults = this.receiver as UploadDefaults
                val upload = arg as PendingUpload
                val assetId = defaults.assetId
                val assetUrl = defaults.assetUrl
                // Keeps the upload's uri and name but takes the asset id and url from the
                // defaults. The last flag is always false here, unlike the picker branch, where it
                // follows a missing assetId.
                PendingUpload(upload.uri, upload.name, assetId, assetUrl, false)
            }
            24 -> {
                val defaults = this.receiver as MediaDefaults
                val media = arg as PendingMedia
                val assetId = defaults.assetId
                val assetUrl = defaults.assetUrl
                // Same rewrite as for PendingUpload, applied to PendingMedia.
                PendingMedia(media.uri, media.name, assetId, assetUrl, false)
            }
            25 -> {
                val viewModel = this.receiver as SoundsViewModel
                val item = arg as SoundItem

                AppSupport.handleItem(viewModel, item)

                Unit
            }

            26 -> {
                val viewModel = this.receiver as UpgradeViewModel
                val action = arg as UpgradeAction

                // Dismiss closes the view model. Upgrade opens the router with analytics data
                // naming the subscriptions source and the upgrade action. Any other action throws
                // NoWhenBranchMatchedException.
                when (action) {
                    Dismiss -> {
                        viewModel.close()
                    }
                    Upgrade -> {
                        val source = AnalyticsSource.SUBSCRIPTIONS
                        val trigger = AnalyticsAction.UPGRADE
                        val data = AnalyticsData(source, null, trigger, 2)
                        viewModel.router.open(data)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            27 -> {
                val fragment = this.receiver as TTSFragment
                val analyticsData = arg as AnalyticsData

                // Opens the paywall through the fragment's navigator, passing only the activity
                // and the analytics data; the other arguments are null.
                PaywallNavigator.open(fragment.navigatorLazy.value as PaywallNavigator, fragment.requireActivity(), null, null, null, null, null, analyticsData, 62)

                Unit
            }
            28 -> {
                val viewModel: BaseViewModel = this.receiver as LibraryViewModel
                val item = arg as MusicItem
                // Launches an ItemTask for the music item on the library view model's scope and
                // returns at once.
                Launcher.launch(viewModel.coroutineScope(), null, null, ItemTask(item, viewModel, null, 5), 3)

                Unit
            }
            else -> {
                // Every opcode other than 0 to 28, negative ones included, ends here and treats
                // the receiver as an AddMusicFragment.
                val fragment = this.receiver as AddMusicFragment
                val state = arg as MusicState
                val uploadsOnly = state.uploadsOnly
                val showTabs = state.showTabs
                val uploadedTitle = R.string.editor_music_uploaded

                // Pages and tabs are set up only once
                if (!fragment.tabsReady) {
                    fragment.tabsReady = true
                    // With uploadsOnly there is a single uploaded page. Otherwise the library page
                    // comes first and the uploaded page second, and every page gets the fragment's
                    // args.
                    val pages = buildList {
                        if (uploadsOnly) {
                            val uploaded: ScreenFragment = UploadedMusicFragment()
                            uploaded.setArgs(fragment.args)
                            add(Pair(uploadedTitle, uploaded))
                        } else {
                            val libraryTitle = R.string.editor_music_library
                            val library: ScreenFragment = MusicLibraryFragment()
                            library.setArgs(fragment.args)
                            add(Pair(libraryTitle, library))
                            val uploaded: ScreenFragment = UploadedMusicFragment()
                            uploaded.setArgs(fragment.args)
                            add(Pair(uploadedTitle, uploaded))
                        }
                    }
                    // The pager adapter and the tab title strategy are built from the same page
                    // list, so tab titles line up with pages by position.
                    val adapter = MusicPagerAdapter(fragment, pages)
                    (fragment.binding.pager as ViewPager2).adapter = adapter
                    val binding = fragment.binding
                    val tabs = binding.tabs as TabLayout
                    val pager = binding.pager as ViewPager2
                    val titles = TabTitleStrategy(pages, 1)
                    TabMediator(tabs, pager, titles).attach()
                }
                // showTabs controls both the upload row and the tab strip. When shown, the row's
                // click goes through a ClickWrapper built with 28 around an AddMusicAction.
                if (showTabs) {
                    (fragment.binding.uploadLayout as LinearLayout).isVisible = true
                    val uploadLayout = fragment.binding.uploadLayout as LinearLayout
                    val action = AddMusicAction(fragment, 2)
                    uploadLayout.setOnClickListener(ClickWrapper(28, action))
                } else {
                    (fragment.binding.uploadLayout as LinearLayout).isVisible = false
                }
                (fragment.binding.tabs as TabLayout).isVisible = showTabs

                Unit
            }
        }
    }
}
