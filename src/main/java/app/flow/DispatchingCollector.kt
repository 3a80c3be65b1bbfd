/*
 * Routes each emitted value to one of many receivers: the selector, fixed at construction, picks a
 * branch in emit that casts both the value and the target to the types that branch expects and
 * then acts on them. One instance can therefore collect many unrelated flows, among them
 * input-method and stylus signals, form, selection and project stores, captcha, session, slider,
 * panel, channel and web view actions. The casts are the only type checks, so a selector that does
 * not match its target or value throws ClassCastException when emit runs. The slide building and
 * form events are split into emitSlides and handleStateEvent, which emit calls for selectors 17
 * and 9.
 */
package app.flow

import account.AuthFormElement
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.animation.PathInterpolator
import android.view.inputmethod.CursorAnchorInfo
import android.webkit.WebView
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.background.EvaluateJavaScript
import app.background.LoadUrl
import app.background.WebViewAction
import app.captcha.CaptchaActivity
import app.captcha.CaptchaFailureListener
import app.captcha.CaptchaOpenListener
import app.captcha.CaptchaRequest
import app.captcha.CaptchaSuccessListener
import app.editor.EditorUndoController
import app.editor.screen.isCoverScreen
import app.editor.selection.ChangeSelection
import app.editor.selection.ClearSelectedItems
import app.editor.selection.RemoveSelectedItems
import app.editor.selection.SelectionEvent
import app.editor.selection.SelectionStore
import app.editor.store.ChangeValue
import app.editor.store.StateEvent
import app.editor.store.StateStore
import app.editor.store.ValidateResult
import app.flow.internal.NullSymbol
import app.input.InputMethodClient
import app.layout.PanelContent
import app.layout.PanelController
import app.layout.PanelLayout
import app.model.ListState
import app.model.PrivacyLevel
import app.model.ProjectType
import app.model.RenderingState
import app.music.MusicTrack
import app.project.state.AddProject
import app.project.state.OpenProject
import app.project.state.ProjectAction
import app.project.state.ProjectStore
import app.project.state.RefreshProjects
import app.project.state.RemoveProject
import app.project.state.ResetProjects
import app.project.state.SyncTemplateProject
import app.project.state.UpdatePrivacy
import app.project.state.UpdateProjects
import app.project.state.UpdateTitle
import app.project.sync2.ProjectScreenBuilder
import app.session.SessionRepository
import app.session.SessionType
import app.slide.Slide
import app.slider.SliderController
import app.store.CachedStore
import app.store.FinalState
import app.viewmodel.ListLoaded
import hi.SearchTemplatesViewModel
import cloud.melnonix.CloudProject
import cloud.melnonix.IxleVelState
import cloud.melnonix.Template
import com.google.firebase.sessions.SessionData
import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaConfig
import com.hcaptcha.sdk.HCaptchaSize
import com.hcaptcha.sdk.HCaptchaTheme
import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.musiclibrary.ParentMusicFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import form.validation.FormElementsState
import form.validation.Valid
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * selector picks the branch in emit, and any value other than 0 through 17 falls to the web view
 * branch; target is the object that branch acts on and must be of the type that branch casts it
 * to.
 */
class DispatchingCollector(
    val selector: Int,
    val target: Any
) : FlowCollector<Any?> {

    /**
     * Publishes the raw screens, then builds slides from the rest after dropping a leading cover
     * screen and a trailing screen whose type is 3. Example: screens [cover, A with one image, B
     * with one video, last of type 3] yield two slides, with index 0 for A's image and index 1 for
     * B's video.
     */
    suspend fun emitSlides(value: ProjectData) {
        val receiver = target as ProjectScreenBuilder
        // Emitted before trimming, so screensState receives every screen, including the cover and
        // the last one.
        receiver.screensState.emit(value.screens)
        // Trimming works on a mutable copy, so value.screens itself is never changed.
        val all = value.screens.toMutableList()
        if (all.isNotEmpty()) {
            // Only the first screen is tested, and whether it is a cover is judged from its areas,
            // not from its type.
            val hasCover = isCoverScreen(all.first().areas)
            if (all.isNotEmpty() && hasCover) {
                all.removeAt(0)
            }
        }
        // Checked again because removing the cover can empty the list; a project with only a cover
        // screen emits an empty slide list.
        if (all.isNotEmpty()) {
            val hasEnd = all.last().type
            // A null type keeps the last screen.
            if (hasEnd != null) {
                if (hasEnd == 3) {
                    all.removeAt(all.lastIndex)
                }
            }
        }
        val slides = mutableListOf<Slide>()
        if (all.isNotEmpty()) {
            // slideIndex runs across all screens rather than restarting per screen, so indices are
            // unique within the emitted list.
            var slideIndex = 0
            for (item in all) {
                // The last text area with a value supplies the caption of the screen's slides.
                var textValue = ""
                // If no text area has a value, slides get an empty caption and a null
                // textCoverArea.
                var textCoverArea: Area? = null
                for (candidate in item.areas) {
                    if (candidate.type == "text") {
                        val text = candidate.value
                        if (text != null) {
                            textCoverArea = candidate
                            textValue = text
                        }
                    }
                }
                for (area in item.areas) {
                    val type = area.type
                    val imageCropParams = area.imageCropParams
                    val videoCropParams = area.videoCropParams
                    // Only image and video areas produce slides, one slide each; text and other
                    // area types are skipped, and every slide of a screen shares that screen's
                    // caption. A missing uri becomes Uri.EMPTY in both branches.
                    if (type != "video") {
                        if (area.type == "image") slides += Slide(
                            screenId = item.id,
                            index = slideIndex++,
                            value = textValue,
                            uri = area.resolveUri() ?: Uri.EMPTY,
                            area = area,
                            textCoverArea = textCoverArea,
                            width = imageCropParams?.width,
                            height = imageCropParams?.height,
                            imageCropParams = area.imageCropParams,
                        )
                    } else {
                        // Video slides take their size from the crop rectangle inside
                        // videoCropParams and also carry duration, thumbnails and mime type, all
                        // null when videoCropParams is null.
                        slides += Slide(
                            screenId = item.id,
                            index = slideIndex++,
                            value = textValue,
                            uri = area.resolveUri() ?: Uri.EMPTY,
                            area = area,
                            textCoverArea = textCoverArea,
                            width = videoCropParams?.crops?.width,
                            height = videoCropParams?.crops?.height,
                            duration = videoCropParams?.duration,
                            thumbnailVideo = area.videoCropParams?.thumbnailVideo,
                            thumbnailImage = area.videoCropParams?.thumbnail,
                            mimeType = area.videoCropParams?.mime,
                            videoCropParams = area.videoCropParams,
                        )
                    }
                }
            }
        }
        receiver.selectedScreensState.emit(slides)
    }

    /**
     * Applies a form event to the store's element map; ChangeValue edits one value and
     * ValidateResult validates all elements and answers through the event's result.
     */
    suspend fun handleStateEvent(event: StateEvent) {
        val store = target as StateStore
        val state = store.state
        when (event) {
            is ChangeValue -> {
                // A copy of the map is edited so the previous state object is left untouched; an
                // unknown key changes nothing but still assigns a new state.
                val elements = state.value.elements.toMutableMap()
                val element: AuthFormElement? = elements[event.key]
                if (element != null) {
                    elements[event.key] = element.copy(value = event.value)
                }
                state.value = FormElementsState(elements)
            }

            is ValidateResult -> {
                // The validated state is stored first, so the check below reads the new statuses
                // through the same state holder.
                store.state.value = state.value.validate()
                // Completes with true only when every element is valid.
                val allValid = state.value.elements.values.all { it.status is Valid }
                event.result.complete(allValid)
            }
        }
    }

    /**
     * Dispatches on selector; each branch casts value and target, so a wrong pairing fails here
     * with ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (selector) {
            0 -> {
                // The Unit cast only checks the signal; the branch acts on the target alone.
                value as Unit
                val session = target as StylusHandwritingSession
                // startStylusHandwriting requires API level 34, so on older versions the signal is
                // ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    session.inputMethodManager().startStylusHandwriting(session.view)
                }
            }

            1 -> {
                value as Unit
                (target as InputMethodClient).restartInput()
            }

            2 -> {
                val info = value as CursorAnchorInfo
                // The cursor info is forwarded through the client's input method manager for the
                // client's view.
                val client = (target as CursorAnchorUpdater).client as InputMethodClient
                client.inputMethodManager().updateCursorAnchorInfo(client.view as View, info)
            }

            3 -> {
                // The string content is ignored; any emitted text only ends the composing state.
                value as String
                (target as TextInputSession).isComposing.value = false
            }

            4 -> {
                value as Unit
                val receiver = target as CachedStore
                // State is read again only while the cache has not reached a FinalState, so later
                // signals do nothing once it has.
                if (receiver.cache.currentState() !is FinalState) {
                    receiver.readState(true)
                }
            }

            5 -> {
                value as MusicTrack
                val parent = target as ParentMusicFragment
                // The listener that receives this must use the same request key and read the track
                // under the same bundle key.
                parent.setFragmentResult(
                    "music_library_result_key",
                    bundleOf("music_selection" to value),
                )
            }

            6 -> {
                // Any Number is accepted and truncated, so 2.9 reaches the callback as 2; the
                // callback is read from the State on each emission, so the latest one is used.
                val number = (value as Number).toInt()
                @Suppress("UNCHECKED_CAST")
                (target as State<(Int) -> Unit>).value.invoke(number)
            }

            7 -> {
                val request = value as CaptchaRequest
                val activity = target as CaptchaActivity
                // All listeners are added before setup and verification, so the challenge's
                // callbacks are in place before it can open.
                val hCaptcha = HCaptcha.getClient(activity)
                hCaptcha.addOnSuccessListener(CaptchaSuccessListener(request))
                hCaptcha.addOnFailureListener(CaptchaFailureListener(request))
                hCaptcha.addOnOpenListener(CaptchaOpenListener(activity))
                hCaptcha.setup(
                    HCaptchaConfig.builder()
                        .siteKey("YOUR_HCAPTCHA_SITE_KEY")
                        .theme(HCaptchaTheme.LIGHT)
                        .size(HCaptchaSize.INVISIBLE)
                        .build()
                )
                Timber.d("Show challenge: " + activity.javaClass.simpleName)
                // Starts the invisible challenge; success and failure are reported to the request
                // through the listeners added above.
                hCaptcha.verifyWithHCaptcha()
            }

            8 -> {
                val event = value as SelectionEvent
                val selectedItems = (target as SelectionStore).selectedItems
                when (event) {
                    is ChangeSelection -> {
                        val item = event.item
                        val current = selectedItems.value
                        // Selecting an already selected item deselects it.
                        if (current.any { it.id == item.id }) {
                            selectedItems.value = current.filter { it.id != item.id }
                            return
                        }
                        // Example: with [a] selected, choosing b gives [b] in single selection and
                        // [a, b] otherwise.
                        selectedItems.value = if (event.singleSelection) listOf(item) else current + item
                    }

                    is RemoveSelectedItems -> {
                        // The ids are collected into a set so each filter check is a lookup, and
                        // items not currently selected are ignored.
                        val ids = event.items.map { it.id }.toSet()
                        selectedItems.value = selectedItems.value.filter { it.id !in ids }
                    }

                    is ClearSelectedItems -> selectedItems.value = emptyList()
                }
            }

            9 -> handleStateEvent(value as StateEvent)

            10 -> {
                value as ListState
                val receiver = target as SearchTemplatesViewModel
                // Recent searches are refreshed only when the loaded list has items, in a separate
                // coroutine, so dispatch does not wait for it.
                if (value.items().isNotEmpty()) {
                    receiver.coroutineScope().launch {
                        receiver.refreshRecentSearches()
                    }
                }
                receiver.dispatch(ListLoaded(value))
            }

            11 -> {
                val event = value as SessionData
                val receiver = target as SessionRepository
                // The session is kept in memory and its id is saved as a GENERAL session.
                receiver.session = event
                receiver.saveSession(
                    value = event.sessionDetails.sessionId,
                    type = SessionType.GENERAL
                )
            }

            12 -> {
                // Any Number is converted to Float, so an Int 5 becomes 5.0f.
                val position = (value as Number).toFloat()
                val controller = target as SliderController
                controller.sliderState.setValue(position)
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                value as List<SubscriptionData>
                val receiver = target as EditorUndoController
                // hasFullHd needs any plan with hdMax of at least 1080, while has720 needs one of
                // exactly 720. Example: plans with 720 and 1440 set both flags, and an empty list
                // clears both.
                val hasFullHd = value.any { it.hdMax >= 1080 }
                receiver.hasFullHd = hasFullHd
                val has720 = value.any { it.hdMax == 720 }
                receiver.has720 = has720
            }

            14 -> {
                val action = value as ProjectAction
                val receiver = target as ProjectStore
                val state = receiver.state
                when (action) {
                    is RefreshProjects -> receiver.refresh()

                    is ResetProjects -> {
                        // The state is reset to a default IxleVelState before refreshing, so old
                        // projects are gone while the refresh runs.
                        state.update { IxleVelState() }
                        receiver.refresh()
                    }

                    is UpdateProjects -> state.update { current ->
                        val updatedById = action.projects.associateBy { it.id }
                        // Only projects already present are replaced, matched by id and kept in
                        // their order; projects in the action with new ids are not added.
                        current.copy(projects = current.projects.map { updatedById[it.id] ?: it })
                    }

                    is SyncTemplateProject -> {
                        val data = action.data
                        // A project with the same id is updated in place; otherwise a new
                        // CloudProject is built from the data. In both cases the title falls back
                        // to name and the thumbnail to poster.
                        val project = state.value.projects.firstOrNull { it.id == data.id }
                        if (project != null) {
                            // An existing project whose details are not a Template is left as it
                            // is and no new project is added.
                            val details = project.details as? Template ?: return
                            receiver.replaceProject(
                                project.copy(
                                    title = data.title ?: data.name,
                                    thumbnail = data.thumbnail ?: data.poster,
                                    details = details.copy(
                                        status = RenderingState.fromValue(data.renderStatus),
                                        privacy = PrivacyLevel.fromValue(data.privacy),
                                        data = data,
                                    ),
                                )
                            )
                            // Returning here keeps the addProject call below from adding a
                            // duplicate.
                            return
                        }
                        receiver.addProject(
                            CloudProject(
                                data.id,
                                data.title ?: data.name,
                                data.videoUrl,
                                data.createdAt,
                                data.thumbnail ?: data.poster,
                                ProjectType.fromValue(data.projectType),
                                Template(
                                    data.duration,
                                    RenderingState.fromValue(data.renderStatus),
                                    PrivacyLevel.fromValue(data.privacy),
                                    data.isEditable,
                                    data,
                                ),
                            )
                        )
                    }

                    is UpdatePrivacy -> {
                        // An unknown project id is ignored.
                        val project = state.value.projects.firstOrNull { it.id == action.projectId } ?: return
                        // Privacy can change only on projects with Template details.
                        val details = project.details as? Template ?: return
                        receiver.replaceProject(project.copy(details = details.copy(privacy = action.privacy)))
                    }

                    is UpdateTitle -> {
                        val project = state.value.projects.firstOrNull { it.id == action.projectId } ?: return
                        // A null title keeps the project's current title.
                        receiver.replaceProject(project.copy(title = action.title ?: project.title))
                    }

                    is RemoveProject -> state.update { current ->
                        current.copy(projects = current.projects.filter { it.id != action.projectId })
                    }

                    is AddProject -> receiver.addProject(action.project)

                    is OpenProject -> receiver.openProject(action.projectId)
                }
            }

            15 -> {
                val content = value as PanelContent
                val binding = (target as PanelController).binding
                // With no binding the content is dropped, not stored for later.
                if (binding != null) {
                    val layout = binding.view as PanelLayout
                    layout.content = content
                    val transition: Transition = ChangeBounds()
                    transition.duration = 300L
                    transition.interpolator = PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f)
                    // The delayed transition is begun before requestLayout, so the bounds change
                    // caused by the new content animates over 300 ms with the given curve.
                    TransitionManager.beginDelayedTransition(layout, transition)
                    layout.requestLayout()
                }
            }

            16 -> {
                // Channels cannot carry null, so null is sent as a placeholder symbol.
                @Suppress("UNCHECKED_CAST")
                (target as ProducerScope<Any>).channel.send(value ?: NullSymbol.NULL)
            }

            17 -> emitSlides(value as ProjectData)

            else -> {
                // This branch also receives any selector outside 0 through 17, including negative
                // ones.
                value as WebViewAction
                val receiver = target as WebView
                when (value) {
                    is LoadUrl ->
                        receiver.loadUrl(value.url, value.additionalHttpHeaders)

                    is EvaluateJavaScript ->
                        receiver.evaluateJavascript(value.script, null)
                }
            }
        }
    }
}
