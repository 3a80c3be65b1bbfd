/*
 * Routes each value a flow hands to this collector to one receiver, picked by the integer kind
 * fixed at construction. The value is applied to that receiver: for example, a selection change, a
 * download update, a web action, a layout spec, a video-list event, or a request to start a
 * captcha check. Both kind and target are read-only, so one instance always runs the same branch
 * for every emission. Neither the value nor the target is type-checked before its cast, so a kind
 * paired with the wrong target or value type fails with ClassCastException. Two branches hand
 * their work to the helper methods above emit.
 */
package app.projects

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.animation.PathInterpolator
import android.view.inputmethod.CursorAnchorInfo
import android.webkit.WebView
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.transition.Transition
import androidx.transition.TransitionManager
import captcha.CaptchaFailureListener
import captcha.CaptchaHost
import captcha.CaptchaOpenListener
import captcha.CaptchaSuccessListener
import challenge.ChallengeRequest
import com.google.firebase.sessions.SessionData
import com.hcaptcha.sdk.HCaptchaConfig
import com.hcaptcha.sdk.HCaptchaException
import com.hcaptcha.sdk.HCaptchaSize
import com.hcaptcha.sdk.HCaptchaTheme
import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.musiclibrary.ParentMusicFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import downloads.DownloadEvent
import downloads.DownloadsHost
import downloads.RefreshDownloads
import downloads.UpdateDownload
import downloadstate.Downloaded
import downloadstate.DownloadsState
import editor.EditorSection
import inputholder.ControllerHolder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import layoutpanel.PanelController
import layoutpanel.PanelLayout
import layoutspec.LayoutSpec
import loading.Loader
import loading.PendingState
import app.editor.project.MediaScreenBuilder
import mediaitems.MediaItem
import musicselection.MusicSelection
import myvideos.ItemActionEvent
import myvideos.ItemAddedEvent
import myvideos.ItemRemovedEvent
import myvideos.ItemsUpdatedEvent
import myvideos.KindChangedEvent
import myvideos.LoadMoreEvent
import myvideos.MyVideosEvent
import myvideos.MyVideosViewModel
import myvideos.ReloadEvent
import myvideos.ScheduledEvent
import myvideos.TitleChangedEvent
import myvideos.VideoUpdatedEvent
import refresh.RefreshListener
import screens.ScreenController
import editor.selection.ChangeSelection
import editor.selection.ClearSelectedItems
import selection.DeselectAll
import selection.EditorSelectionChange
import editor.selection.ReviewStore
import sessions.NotificationType
import sessions.SessionRepository
import subscriptions.SubscriptionViewModel
import textinput.TextInputController
import videolist.VideoListHost
import videolist.VideoListLambda
import videolist.VideoListLoaded
import videos.RenderStatus
import videos.VideoFormat
import videos.VideoKind
import videos.VideoListState
import videostate.RenderDetails
import videostate.ScheduleStatus
import videostate.ScheduledDetails
import ai.generation.VideoItem
import app.webview.EvaluateJavaScript
import app.webview.LoadUrl
import app.webview.WebAction

/**
 * The kind chooses the when branch in emit, and target is the object that branch casts and
 * changes. Kinds 0 to 18 each have their own branch, and any other kind falls into the captcha
 * branch.
 */
class DispatchingSuspendLambda(
    val kind: Int,
    val target: Any?
) : FlowCollector<Any?> {

    /**
     * Publishes the project's screens as they are, then builds one MediaItem per video or image
     * area from a trimmed copy of those screens and publishes that list. The first screen is
     * dropped when the check on its areas returns true, and a final screen of type 3 is dropped
     * too. For example, four screens with both conditions met leave only the middle two to supply
     * items.
     */
    suspend fun buildItemsFrom(projectData: ProjectData) {
        val mediaScreenBuilder = target as MediaScreenBuilder
        // The untrimmed screens are emitted before any trimming, so collectors of screensState see
        // every screen, including those left out of the item list.
        mediaScreenBuilder.screensState.emit(projectData.screens)

        val screens = projectData.screens
        // The removals below act on this copy, so projectData.screens itself is not changed.
        val mutableList = screens.toMutableList()

        if (screens.isNotEmpty()) {
            val firstAreas = screens.first().areas
            val getTheSourceOfTheMainText = com.bumptech.glide.f_2.w(firstAreas)
            if (mutableList.isNotEmpty() && getTheSourceOfTheMainText) {
                mutableList.removeAt(0)
            }
        }

        if (mutableList.isNotEmpty()) {
            val c = mutableList.last().type
            // Only one trailing screen is removed, even if the screen before it is also type 3.
            if (c == 3) {
                mutableList.removeLast()
            }
        }

        val refactorList = mutableList
        val listMediaItems = mutableListOf<MediaItem>()
        // The counter runs across all screens and counts media items, not screens. If the first
        // kept screen has two videos, the first item of the next screen gets screenNumber 2.
        var counter = 0

        refactorList.forEach { screen ->
            val screenID = screen.id
            // A screen with no text area that has text keeps a null area and an empty title for
            // all of its items.
            var getSourceOfText = Pair<Area?, String>(null, "")

            // the last text area with a text gives the title
            screen.areas.forEach { area ->
                if (area.type == "text") {
                    val getText = area.text
                    if (getText != null) {
                        getSourceOfText = Pair(area, getText)
                    }
                }
            }

            // Areas are visited in order, and any type other than video or image adds nothing and
            // leaves the counter unchanged.
            screen.areas.forEach { area ->

                // Video
                if (area.type == "video") {
                    listMediaItems.add(
                        MediaItem(
                            screenId = screenID,
                            screenNumber = counter,
                            textTitle = getSourceOfText.second,
                            uri = area.getUriForItem() ?: Uri.EMPTY,
                            area = area,
                            textArea = getSourceOfText.first,
                            offsetTime = area.videoCropParams?.crops?.offsetTime,
                            duration = area.videoCropParams?.crops?.duration,
                            playbackSpeed = area.videoCropParams?.playbackSpeed,
                            previewUri = area.videoCropParams?.previewUri,
                            cropType = area.videoCropParams?.cropType,
                            cropParams = area.videoCropParams?.cropParams,
                            videoCrops = area.videoCropParams
                        )
                    )

                    counter++
                }

                // Image
                if (area.type == "image") {
                    listMediaItems.add(
                        MediaItem(
                            screenId = screenID,
                            screenNumber = counter,
                            textTitle = getSourceOfText.second,
                            uri = area.getUriForItem() ?: Uri.EMPTY,
                            area = area,
                            textArea = getSourceOfText.first,
                            offsetTime = area.imageCropParams?.offsetX,
                            duration = area.imageCropParams?.offsetY,
                            imageCrops = area.imageCropParams
                        )
                    )
                    counter++
                }
            }
        }
        // This is emitted even when no areas qualify, so collectors then receive an empty list.
        mediaScreenBuilder.itemsState.emit(listMediaItems)
    }

    /**
     * Applies a download event to the host's downloads state, replacing the whole state object
     * each time rather than changing it in place.
     */
    suspend fun handleEvent(event: DownloadEvent) {
        val host = target as DownloadsHost
        val downloads = host.downloads
        when (event) {
            is UpdateDownload -> {
                val key = event.key
                val progress = event.progress
                // The item map is copied before the edit. An unknown key leaves the items as they
                // were, but a new DownloadsState is still assigned.
                val items = downloads.value.items.toMutableMap()
                val item = items[key]
                if (item != null) {
                    // Only the progress changes; the rest of the item is copied from the old
                    // entry.
                    items[key] = item.copy(progress = progress)
                }
                downloads.value = DownloadsState(items)
            }
            is RefreshDownloads -> {
                // The refreshed state is stored first, so the completion check below reads the
                // refreshed items.
                val refreshed = downloads.value.refreshed()
                host.downloads.value = refreshed
                // With no items at all, the all check returns true, so an empty list completes the
                // result with true.
                val result = event.result
                // completes with true only when every item is downloaded
                result.complete(downloads.value.items.values.all { it.status is Downloaded })
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val session = target as HandwritingSession
                // startStylusHandwriting exists only from API 34, so on older devices this
                // emission does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    session.inputMethodManager().startStylusHandwriting(session.view)
                }
            }
            1 -> {
                (target as TextInputController).refresh()
            }
            2 -> {
                val info = value as CursorAnchorInfo
                // The holder's controller must itself be a TextInputController, and its view is
                // passed on together with the new cursor info.
                val controller = (target as ControllerHolder).controller as TextInputController
                controller.inputMethodManager().updateCursorAnchorInfo(controller.view as View, info)
            }
            3 -> {
                (target as LoadingStateHolder).isLoading.value = false
            }
            4 -> {
                val loader = target as Loader
                // While a load is pending, further emissions do not start another reload.
                if (loader.state.current() !is PendingState) {
                    loader.reload(true)
                }
            }
            5 -> {
                val change = value as EditorSelectionChange
                val selection = (target as ReviewStore).selection
                when (change) {
                    is ChangeSelection -> {
                        val item = change.item
                        val current = selection.value
                        // Choosing an item that is already selected always deselects it, whether
                        // or not single is set. With [A, B] selected, choosing B leaves [A].
                        if (current.any { it.id == item.id }) {
                            selection.value = current.filter { it.id != item.id }
                            return
                        }
                        // With [A, B] selected, choosing C as single gives [C]; otherwise it gives
                        // [A, B, C].
                        selection.value = if (change.single) listOf(item) else current + item
                    }
                    is ClearSelectedItems -> {
                        // Ids go into a set for lookup, and ids that are not in the selection are
                        // ignored.
                        val ids = change.items.map { it.id }.toSet()
                        selection.value = selection.value.filter { !ids.contains(it.id) }
                    }
                    is DeselectAll -> {
                        selection.value = emptyList()
                    }
                }
            }
            6 -> {
                val subscriptions = value as List<SubscriptionData>
                val viewModel = target as SubscriptionViewModel
                // Both flags are worked out independently from the whole list. A list with values
                // 1080 and 720 sets both to true, and an empty list sets both to false.
                viewModel.isReady = subscriptions.any { it.hd1080Videos >= 1080 }
                viewModel.isLoading = subscriptions.any { it.hd1080Videos == 720 }
            }
            7 -> {
                val state = value as VideoListState
                val host = target as VideoListHost
                // The follow-up coroutine starts only for a non-empty list, and the loaded state
                // is set in either case.
                if (state.items().isNotEmpty()) {
                    host.scope().launch(block = VideoListLambda(host, null, 3))
                }
                host.setState(VideoListLoaded(state))
            }
            8 -> {
                val data = value as SessionData
                val repository = target as SessionRepository
                // The data is stored before subscribers are notified, so a subscriber that reads
                // localSessionData sees the new session.
                repository.localSessionData = data
                repository.notifySubscribers(data.sessionDetails.sessionId, NotificationType.GENERAL)
            }
            9 -> {
                (target as EditorSection).position.set((value as Number).toFloat())
            }
            10 -> buildItemsFrom(value as ProjectData)
            11 -> handleEvent(value as DownloadEvent)
            12 -> {
                val action = value as WebAction
                val webView = target as WebView
                when (action) {
                    is LoadUrl -> webView.loadUrl(action.url, action.headers)
                    is EvaluateJavaScript -> webView.evaluateJavascript(action.script, null)
                }
            }
            // channel.send suspends until the channel can take the element, so this emission waits
            // for the consumer side.
            13 -> {
                // null values travel through the channel as the NULL marker
                (target as ProducerScope<Any>).channel.send(value ?: NULL)
            }
            14 -> {
                val spec = value as LayoutSpec
                val binding = (target as PanelController).binding
                // When there is no binding, the spec is dropped rather than kept for later.
                if (binding != null) {
                    val panel = binding.panelView as PanelLayout
                    panel.layoutSpec = spec
                    val transition: Transition = ya.e_2()
                    // The transition lasts 300 ms and eases along the cubic path (0.2, 0) to (0,
                    // 1).
                    transition.setDuration(300L)
                    transition.setInterpolator(PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f))
                    // The spec is already set, but layout runs only after requestLayout, so the
                    // delayed transition records the old bounds and animates to the new ones.
                    TransitionManager.beginDelayedTransition(panel, transition)
                    panel.requestLayout()
                }
            }
            15 -> {
                ((target as ScreenController).listener as RefreshListener).onRefresh()
            }
            16 -> {
                val event = value as MyVideosEvent
                val viewModel = target as MyVideosViewModel
                val state = viewModel.state
                when (event) {
                    is LoadMoreEvent -> viewModel.loadMore()
                    is ReloadEvent -> viewModel.reload()
                    is ItemsUpdatedEvent -> {
                        val updated = event.items
                        // The update call runs the function on the current state, so items keep
                        // their positions. Items whose ids are not in the update stay as they are,
                        // and updated ids not present are not added.
                        state.update { current ->
                            val byId = updated.associateBy { it.id }
                            current.copy(items = current.items.map { item -> byId[item.id] ?: item })
                        }
                    }
                    is VideoUpdatedEvent -> {
                        val video = event.video
                        // A known id with RenderDetails is replaced in place, a known id with any
                        // other details is ignored, and an unknown id is added as a new item.
                        val existing = state.value.items.firstOrNull { it.id == video.id }
                        if (existing != null) {
                            val details = existing.details as? RenderDetails ?: return
                            viewModel.replaceItem(
                                existing.copy(
                                    title = video.title ?: video.fallbackTitle,
                                    thumbnailUrl = video.thumbnailUrl ?: video.fallbackThumbnailUrl,
                                    details = details.copy(
                                        status = RenderStatus.byValue[video.status] ?: RenderStatus.PENDING,
                                        kind = VideoKind.fromValue(video.kind),
                                        data = video
                                    )
                                )
                            )
                            return
                        }
                        viewModel.addItem(
                            VideoItem(
                                video.id,
                                video.title ?: video.fallbackTitle,
                                video.subtitle,
                                video.createdAt,
                                video.thumbnailUrl ?: video.fallbackThumbnailUrl,
                                VideoFormat.fromValue(video.format),
                                RenderDetails(
                                    video.duration,
                                    RenderStatus.byValue[video.status] ?: RenderStatus.PENDING,
                                    VideoKind.fromValue(video.kind),
                                    video.isLocked,
                                    video
                                )
                            )
                        )
                    }
                    is KindChangedEvent -> {
                        // An unknown id or non-render details makes this event do nothing.
                        val item = state.value.items.firstOrNull { it.id == event.id } ?: return
                        val details = item.details as? RenderDetails ?: return
                        viewModel.replaceItem(item.copy(details = details.copy(kind = event.kind)))
                    }
                    is TitleChangedEvent -> {
                        val item = state.value.items.firstOrNull { it.id == event.id } ?: return
                        // A null title keeps the current one, so this event cannot clear a title.
                        viewModel.replaceItem(item.copy(title = event.title ?: item.title))
                    }
                    is ItemRemovedEvent -> {
                        val id = event.id
                        // Every item with this id is removed; an id that is not present leaves the
                        // list unchanged.
                        state.update { current ->
                            current.copy(items = current.items.filter { it.id != id })
                        }
                    }
                    is ItemAddedEvent -> viewModel.addItem(event.item)
                    is ItemActionEvent -> viewModel.processItemAction(event.payload)
                    is ScheduledEvent -> {
                        // A matching scheduled item keeps its scheduledAt and is marked SCHEDULED.
                        // Any other case, a missing item or different details, reloads the whole
                        // list instead.
                        val item = state.value.items.firstOrNull { it.id == event.id }
                        val details = item?.details as? ScheduledDetails
                        if (item != null && details != null) {
                            viewModel.replaceItem(
                                item.copy(
                                    title = event.title ?: item.title,
                                    details = ScheduledDetails(details.scheduledAt, ScheduleStatus.SCHEDULED)
                                )
                            )
                        } else {
                            viewModel.reload()
                        }
                    }
                }
            }
            17 -> {
                val selection = value as MusicSelection
                val fragment = target as ParentMusicFragment
                // The selection is bundled under "music_selection" and sent with the result key,
                // so the parent's listener must use both of these same strings.
                val bundle = bundleOf("music_selection" to selection)
                fragment.parentFragmentManager.setFragmentResult("music_library_result_key", bundle)
            }
            18 -> {
                (target as State<(Int) -> Unit>).value((value as Number).toInt())
            }
            else -> {
                // This branch handles every kind outside 0 to 18. It builds a captcha client for
                // the host and attaches listeners: success and failure get the request, and open
                // gets the host. It then configures the client and starts verification.
                val request = value as ChallengeRequest
                val host = target as CaptchaHost
                val htmlProvider = ph.h_2()
                val internalConfig = yq.g_2()
                internalConfig.g = htmlProvider
                val client = fg.b_2(host, internalConfig)
                (client.J as ArrayList<Any>).add(CaptchaSuccessListener(request))
                client.q()
                (client.K as ArrayList<Any>).add(CaptchaFailureListener(request))
                client.q()
                (client.L as ArrayList<Any>).add(CaptchaOpenListener(host))
                client.q()
                // The config sets the site key string, a light theme and invisible size, and sets
                // two boolean fields to true. It is applied to the client with n().
                val builder = HCaptchaConfig.builder()
                builder.a = "YOUR_HCAPTCHA_SITE_KEY"
                builder.v = HCaptchaTheme.LIGHT
                builder.u = true
                builder.r = HCaptchaSize.INVISIBLE
                builder.q = true
                client.n(builder.a())
                // The log line names the host's class so the starting screen can be identified.
                gn0.d_2.a.b("Show challenge: " + host.javaClass.simpleName)
                val activity = client.N as o6.e0_2
                // without a verifier the site key comes from the manifest meta-data
                if (client.O as yq.l? == null) {
                    val siteKey: String?
                    try {
                        // From API 33 the overload that takes the flags object from r5.b_2.b() is
                        // used, and older versions pass the integer flag.
                        siteKey = (if (Build.VERSION.SDK_INT >= 33)
                            activity.packageManager.getApplicationInfo(activity.packageName, r5.b_2.b())
                        else
                            activity.packageManager.getApplicationInfo(activity.packageName, 128)).metaData
                            .getString("com.hcaptcha.sdk.site-key")
                    } catch (e: PackageManager.NameNotFoundException) {
                        // A missing package is rethrown unchecked, which ends this emission with
                        // an exception.
                        throw IllegalStateException(e)
                    }
                    // Without the meta-data entry, no site key is available, so verification stops
                    // here with an error.
                    if (siteKey == null) {
                        throw IllegalStateException("Add missing com.hcaptcha.sdk.site-key meta-data to AndroidManifest.xml or call getClient(context, siteKey) method")
                    }
                    val manifestBuilder = HCaptchaConfig.builder()
                    manifestBuilder.a = siteKey
                    client.n(manifestBuilder.a())
                }
                sb.s_2.f("HCaptcha.startVerification")
                (client.M as Handler).removeCallbacksAndMessages(null)
                val verifier = client.O as yq.l?
                if (verifier == null) {
                    client.y = HCaptchaException(10)
                    client.q()
                } else {
                    verifier.h(activity)
                }
            }
        }
    }
}
