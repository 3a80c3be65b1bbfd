/*
 * Wraps a receiver, an integer selector and an argument into a no-argument function, so that one
 * class can stand in for many small callbacks. `invoke` switches on the selector, casts the
 * receiver and the argument to the types that case expects, and runs one action. Cases 0 to 2
 * serve an HTTP/2 connection: case 0 hands a new stream to the connection's listener. Case 1
 * merges the peer's settings, resizes stream windows and schedules case 2, which reports the
 * merged settings to the listener. The remaining cases forward to UI callbacks, serializer
 * descriptor builders and list or pager item providers.
 */
package http2

import adapters.ItemListAdapter
import app.aiimage.customize.AIImageCustomizeScreenState
import android.content.Context
import android.widget.TextView
import async.Background
import app.musiclist.MusicItem
import app.musiclist.SimpleCardViewHolder
import audio.SoundViewHolder
import app.musiclist.SoundsAdapter
import app.navigation3.AuthNavigator
import app.viewmodel.BaseViewModel
import app.ui.callbacks.ReceiverCallback
import channels.ChannelSends
import client.ClientTask
import collections.EmptyCollection
import collections.ListUtils
import com.lanrovo.feature.shared.webview.myfiles.models.MyFilesType
import composition.HostBinding
import composition.ObservableState
import content.ContentSpec
import content.MessageHostState
import coroutines.Launcher
import coroutines.WorkScope
import app.adapter.FunctionDispatcher
import flow.ResultChannel
import grid.GridItemProvider
import grid.GridItemsSource
import grid.StateHolder
import handlers.ListenerHandler
import app.inspiration.InspirationPresetModel
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt
import app.style.fonts.ViewModelLambda
import listeners.ListenerEntry
import app.referrer.ListenerRegistry
import ui.layout.LazyItemProvider
import ui.layout.LazyItemsSource
import lists.ListScrollState
import logging.Logger
import material.BottomSheetModel
import material.MessageMatcher
import material.SheetPosition
import material.SheetTask
import material.SnackbarMessage
import material.SnackbarQueue
import material.SuspendThunk
import app.media.MediaStateHolder
import app.ai.AspectRatio
import app.ai.HistoryItem
import navigation.Navigator
import options.OptionItem
import pager.PageScrollState
import pager.PagerItemProvider
import pager.PagerStateValue
import app.video.player.VideoPlayer
import processing.ProcessingEffect
import processing.ProcessingEvent
import app.media3.ProjectSource
import app.delegate.ItemViewHolder
import screens.ProcessingViewModel
import app.media3.DisconnectEvent
import socket.SocketSession
import app.runtime.ComposerScopeUpdate
import state.StateCell
import app.ui.list.StyleHost
import tasks.TaskScheduler
import app.ui.listeners.TextWatcherAdapter
import trace.Tracer
import app.background.WebViewNavigator

/**
 * The selector decides how receiver and arg are cast in `invoke`, so a selector paired with the
 * wrong object types fails only when invoked, with a ClassCastException.
 */
class CallbackThunk(
    @JvmField val receiver: Any, @JvmField val selector: Int, @JvmField val arg: Any
) : () -> Any {

    /**
     * Most cases return Unit. Cases 5 to 10, 15, 16 and 19 return the object they build, and case
     * 24 returns true. Any selector outside 0 to 28 falls to the else branch.
     */
    override fun invoke(): Any {
        when (selector) {
            0 -> {
                val http2Connection = receiver as Http2Connection
                val stream = arg as Http2Stream

                // Only an IOException from the listener is caught. It is logged at level 4 and the
                // stream is closed with PROTOCOL_ERROR, and a second IOException from that close
                // is dropped. Any other exception type propagates to the caller.
                try {
                    http2Connection.listener.onStream(stream)
                } catch (e: IOException) {
                    Logger.instance.log(4, "Http2Connection.Listener failure for " + http2Connection.name, e)
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (unused: IOException) {
                    }
                }
                return Unit
            }

            1 -> {
                // The receiver's `source` must be the Http2Connection whose peer settings are
                // being updated, and arg carries the newly received settings.
                val peerSettings = arg as Settings2
                val lambda = receiver as ViewModelLambda

                // The merged settings are held in a Ref so that the case 2 thunk scheduled below
                // reads the exact object stored in `peerSettings`.
                val objectRef = Ref.ObjectRef<Settings2>()
                val connection = lambda.source as Http2Connection
                var streamsToNotify: Array<Http2Stream>? = null
                var delta = 0L
                // The writer lock is taken before the connection lock and is held through
                // `applySettings`. The settings write therefore follows the `peerSettings` update
                // with no other writer call in between from threads that take the same lock.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val oldPeerSettings = connection.peerSettings
                        // A fresh Settings2 receives the old settings and then the new ones, so
                        // the stored object is never the one passed in as arg.
                        val newSettings = Settings2()
                        newSettings.merge(oldPeerSettings)
                        newSettings.merge(peerSettings)
                        objectRef.element = newSettings
                        // Example: if the old `size()` is 65535 and the merged one is 131072,
                        // delta is 65537 and every open stream's window grows by that amount.
                        delta = objectRef.element!!.size().toLong() - oldPeerSettings.size()
                            .toLong()
                        // The streams are copied to an array only when the size changed and
                        // streams exist. The loop below then runs after the locks are released
                        // without touching the live map.
                        if (delta != 0L && connection.streams.isNotEmpty()) {
                            streamsToNotify = connection.streams.values.toTypedArray()
                        }
                        connection.peerSettings = objectRef.element!!
                        // Case 2 is queued on the connection's task queue with zero delay, so the
                        // listener's `onSettings` runs later rather than under these locks.
                        TaskScheduler.schedule(
                            connection.taskQueue,
                            connection.name + " onSettings",
                            0L,
                            CallbackThunk(connection, 2, objectRef),
                            6
                        )
                    }
                    try {
                        connection.writer.applySettings(objectRef.element!!)
                    } catch (e: IOException) {
                        // A failed settings write fails the whole connection, with PROTOCOL_ERROR
                        // passed for both error codes.
                        connection.failConnection(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                    }
                }
                if (streamsToNotify != null) {
                    for (stream in streamsToNotify!!) {
                        // Each stream is updated under its own monitor. Only a growing window
                        // wakes threads waiting on that monitor, and a negative delta just lowers
                        // `windowSize`.
                        synchronized(stream) {
                            stream.windowSize += delta
                            if (delta > 0) {
                                (stream as Object).notifyAll()
                            }
                        }
                    }
                }
                return Unit
            }

            2 -> {
                val http2Connection = receiver as Http2Connection
                // The Ref filled in case 1 is unwrapped here, so arg must be the same ObjectRef
                // that case 1 scheduled.
                http2Connection.listener.onSettings(
                    http2Connection,
                    (arg as Ref.ObjectRef<*>).element as Settings2
                )
                return Unit
            }

            3 -> {
                (receiver as (OptionItem) -> Unit).invoke(arg as OptionItem)
                return Unit
            }

            4 -> {
                val videoPlayer = receiver as VideoPlayer
                // Acts as a toggle: a true state value pauses the player and a false one starts
                // it.
                if ((arg as StateCell<Boolean>).value) {
                    videoPlayer.pause()
                } else {
                    videoPlayer.play()
                }
                return Unit
            }

            // Cases 5 to 9 only delegate to the serialization helpers and return their result
            // unchanged.
            5 -> return SealedClassSerializer.buildDescriptor((receiver as String), arg as SealedClassSerializer<*>)

            6 -> return EnumSerializer.createDescriptor((receiver as EnumSerializer<*>), arg as String)

            7 -> return ObjectSerializer.buildObjectDescriptor((receiver as String), arg as ObjectSerializer<*>)

            8 -> return JsonNamesMapKt.namesMapFor(
                (receiver as SerialDescriptor),
                (arg as Json)
            )

            9 -> return JsonNamesMapKt.serializationNamesFor(
                (receiver as SerialDescriptor),
                (arg as JsonNamingStrategy)
            )

            // Cases 10, 16 and 19 share one pattern: they read the current source from `pair`,
            // read the visible index range from the scroll state's position, and build a
            // MediaStateHolder from both. The range and the source may be null, since both casts
            // are nullable.
            10 -> {
                val pair = receiver as ComposerScopeUpdate<*>
                val preloaderState = arg as StateHolder
                val value = pair.value
                val range = preloaderState.position.rangeState.value
                val preloaderResult = MediaStateHolder(range as IntRange?, (value as GridItemsSource?))
                return GridItemProvider(preloaderState, value as GridItemsSource?, preloaderResult)
            }

            11 -> {
                (receiver as (AspectRatio) -> Unit).invoke(arg as AspectRatio)
                return Unit
            }

            // Selectors 12 and 13 run the same action: the registry's handler handles the given
            // entry.
            12, 13 -> {
                (((receiver as ListenerRegistry).handler as ListenerHandler).handle(arg as ListenerEntry<*, *>))
                return Unit
            }

            14 -> {
                val channel = receiver as ResultChannel
                val session = arg as SocketSession
                Tracer.instance.debug("Closing the flow and disconnecting the socket.")
                // The DisconnectEvent is sent to the channel first, and then the socket client is
                // handed to a background task with selector 1.
                ChannelSends.send(channel, DisconnectEvent.INSTANCE)
                val client = session.client
                Background.run(ClientTask(client, 1))
                return Unit
            }

            // Builds the binding with an empty collection in the middle position.
            15 -> return HostBinding(
                (receiver as ContentSpec),
                EmptyCollection.INSTANCE,
                arg as MessageHostState
            )

            16 -> {
                val pair = receiver as ComposerScopeUpdate<*>
                val listState = arg as ListScrollState
                val value = pair.value
                val range = (listState.position.rangeState as ObservableState<*>).value
                val preloaderResult = MediaStateHolder(range as IntRange?, (value as LazyItemsSource?))
                return LazyItemProvider(listState, value as LazyItemsSource?, preloaderResult)
            }

            17 -> {
                (receiver as (StyleHost) -> Unit).invoke(arg as StyleHost)
                return Unit
            }

            18 -> {
                (receiver as WebViewNavigator).runScript((arg as MyFilesType).script)
                return Unit
            }

            19 -> {
                val pair = receiver as ComposerScopeUpdate<*>
                val pagerState = arg as PageScrollState
                val value = pair.value
                val range = (pagerState.position.rangeState as ObservableState<*>).value
                val preloaderResult = MediaStateHolder(range as IntRange?, (value as PagerStateValue?))
                return PagerItemProvider(pagerState, value as PagerStateValue?, preloaderResult)
            }

            20 -> {
                ((receiver as Navigator) as AuthNavigator).navigate(arg as Context)
                return Unit
            }

            21 -> {
                val baseViewModel: BaseViewModel = receiver as ProcessingViewModel
                val item: HistoryItem = ((arg as ProcessingEvent) as ProcessingEffect).item
                // Starts a coroutine in the view model's scope running SuspendThunk selector 7 for
                // the effect's history item.
                Launcher.launch(baseViewModel.scope(), null, null, SuspendThunk(baseViewModel, item, null, 7), 3)
                return Unit
            }

            22 -> {
                (receiver as (ProjectSource) -> Unit).invoke(arg as ProjectSource)
                return Unit
            }

            23 -> {
                (receiver as TextView).removeTextChangedListener(arg as TextWatcherAdapter)
                return Unit
            }

            24 -> {
                val sheetModel = receiver as BottomSheetModel
                val coroutineScope = arg as WorkScope

                // The sheet task is launched only when `confirmChange` accepts PartiallyExpanded.
                // Case 24 returns true whether or not it launched.
                if ((sheetModel.controller.confirmChange as (SheetPosition) -> Any?).invoke(SheetPosition.PartiallyExpanded) as Boolean) {
                    Launcher.launch(coroutineScope, null, null, SheetTask(sheetModel, null, 7), 3)
                }
                return true
            }

            25 -> {
                val message = receiver as SnackbarMessage
                val queue = arg as SnackbarQueue

                // A message equal to the queue's current one is left alone. Otherwise every queued
                // entry matched by MessageMatcher 0 for this message is removed, and the queue's
                // scope, if set, is invalidated.
                if (message != queue.current) {
                    ListUtils.removeWhere(MessageMatcher(0, message), queue.messages)

                    val scope = queue.scope
                    if (scope != null) {
                        scope.invalidate()
                        return Unit
                    }
                }
                return Unit
            }

            26 -> {
                val dispatcher = receiver as FunctionDispatcher

                val screenState = arg as AIImageCustomizeScreenState
                // Passes the two screen-state values to the dispatcher in the order primary, then
                // secondary.
                dispatcher.invoke(screenState.primaryValue, screenState.secondaryValue)
                return Unit
            }

            27 -> {
                (receiver as (InspirationPresetModel) -> Unit).invoke(arg as InspirationPresetModel)
                return Unit
            }

            28 -> {
                val itemViewHolder: ItemViewHolder = receiver as SoundViewHolder
                val adapter = arg as ItemListAdapter

                // A position of -1 is treated as no valid position, so the click is ignored and
                // the callback is not called.
                if (itemViewHolder.adapterPosition() != -1) {
                    val callback = adapter.onItemClick
                    val item = adapter.itemAt(itemViewHolder.adapterPosition()) as MusicItem

                    (callback as ReceiverCallback).invoke(item)
                }
                return Unit
            }

            else -> {
                val soundsAdapter = receiver as SoundsAdapter
                // The else branch looks up the sound at the holder's `itemPosition()` with no
                // check for -1, unlike case 28.
                val item = soundsAdapter.soundAt((arg as SimpleCardViewHolder).itemPosition()) as MusicItem

                (soundsAdapter.onSoundSelected as (MusicItem) -> Unit).invoke(item)
                return Unit
            }
        }
    }
}
