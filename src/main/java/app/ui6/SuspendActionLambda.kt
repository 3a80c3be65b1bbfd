/*
 * Runs one of many unrelated suspend actions, chosen by an integer selector and fed two untyped
 * arguments that each branch casts to the types it needs. create rebinds the received value as the
 * first argument for a few selectors. invoke then calls invokeSuspend, which sends 27 and 28 to
 * the image-generation helpers, 0..26 to runCase, and any other value to the privacy update. Some
 * branches build new instances to reuse other branches: the privacy update runs selector 11 on the
 * IO dispatcher, and history action 2 launches selector 8. Most branches return Unit; a few return
 * a result object the caller receives.
 */
package app.ui6

import accessibility.A11yApi29
import accessibility.A11yManager
import accessibility.AndroidA11yManager
import analytics.createEventBundle
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.core.spring
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.room.util.performSuspending
import audio.AddSoundBlock
import auth.AuthCodeStore
import billing.BillingService
import blocks.ImportMediaBlock
import blocks.LayoutFlow
import collectors.ForwardingCollector
import app.billing.result.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.google.android.gms.internal.measurement.PreferenceStore
import com.google.android.gms.internal.measurement.UriFiles
import com.google.android.gms.internal.play_billing.errorMessage
import com.google.android.gms.internal.play_billing.isEmpty
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.redwood.toolbox.model.FontResponse
import com.lanrovo.videoeditor.data.TTSDoneRequest
import com.lanrovo.videoeditor.data.models.Sound
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import download.MediaType
import download.downloadMedia
import editor.AudioRepository
import editor.MediaRepository
import editor.PlayerCommand
import editor.TtsDoneBlock
import editor.VideoEditorViewModel
import editorstate.EditorEvent
import editorstate.ProjectState
import flowutil.awaitValue
import fontmodel.FontType
import app.launcher.FontRepository
import focus.FocusInfo
import focus.FocusInfoImpl
import generator.HistoryImageGenerator
import gestures.LayoutInfoProducer
import gestures.detectTapGestures
import app.ai.HistoryItem
import history.HistoryType
import history.ImageHistoryItem
import history.VideoHistoryItem
import historyaction.HistoryAction
import historystate.ConfirmDelete
import historystate.ItemLoaded
import historystate.ItemLoading
import historystate.RegenerateItem
import historyui.HistoryJob
import historyui.HistoryViewModel
import image.HistoryId
import image.ImageResultModel
import app.model2.ContinueGeneratingInEditor
import imageevent.GeneratedImages
import imageevent.GeneratingImages
import imageevent.GenerationStarted
import imageevent.Settled
import app.imagegen.effect.HasRequestKey
import imagerequest.ImageRequest
import app.dalvevia.ProjectQueryFunction
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layout.LayoutCollector
import network.ApiSuccess
import app.network2.AppDispatchers
import network.apiError
import okhttp3.Request
import prefs.PreferenceKey
import press.ScaleOnPressNode
import app.settings.items.PrivacyOption
import product.ProductInfo
import product.ProductPrice
import profile.PrivacyUpdateFailed
import profile.PrivacyUpdated
import profile.UserState
import profile.UserUiAction
import progress.DownloadProgressTransform
import queries.ProjectExistsQuery
import resource.BillingError
import resource.BillingResource
import resource.BillingStatus
import resource.ErrorCode
import resource.ErrorMessage
import app.result2.ResultModel
import search.QueryChanged
import search.SearchController
import selection.SelectionState
import selection.TapHandler
import sound.AudioViewModel
import texttoimage.ProductState
import user.UserRepository
import window.WindowLayoutObserver

/**
 * What firstArg and secondArg hold depends entirely on switchIndex. The casts are unchecked, so an
 * argument of the wrong type fails with ClassCastException when its branch casts it. fontId is
 * read only by selector 21.
 */
@Suppress("UNCHECKED_CAST")
class SuspendActionLambda(
    private val switchIndex: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val fontId: Int = 0
) {
    /**
     * For the rebinding selectors, the received value replaces firstArg and fontId falls back to
     * its default of 0. Every other selector ignores the received value and copies all stored
     * fields, so fontId survives.
     */
    fun create(receiver: Any?): SuspendActionLambda = when (switchIndex) {
        // These actions take the value they are invoked with as their first argument.
        4, 6, 18, 19, 20 -> SuspendActionLambda(switchIndex, receiver, secondArg)
        else -> SuspendActionLambda(switchIndex, firstArg, secondArg, fontId)
    }

    /**
     * Builds a fresh instance and runs it, so the stored arguments of this instance are never
     * changed by a call.
     */
    suspend operator fun invoke(receiver: Any?): Any? = create(receiver).invokeSuspend(Unit)

    /**
     * For example, 27 goes to submitBatch, 5 goes to runCase, and 29 or -1 both reach
     * updatePrivacySetting.
     */
    suspend fun invokeSuspend(input: Any?): Any? = when (switchIndex) {
        27 -> submitBatch(input)
        28 -> resolveRequest(input)
        in 0..26 -> runCase(input)
        else -> updatePrivacySetting(input)
    }

    /**
     * firstArg is the product state and secondArg the history items. A mode reporting empty turns
     * the items into image requests directly; otherwise the items go to the generator.
     */
    private suspend fun submitBatch(input: Any?): Any? {
        val viewModel = firstArg as ProductState
        val items = secondArg as List<ImageHistoryItem>
        if (viewModel.mode.isEmpty()) {
            // Each request takes the item id, the mode's request key (null when the mode has none)
            // and the path of the item's first image.
            val requests = items.map {
                val requestKey = (viewModel.mode as? HasRequestKey)?.getRequestKey()
                // map is inline, so this return leaves submitBatch itself. For items [a with a
                // path, b without], no event is sent at all.
                ImageRequest(it.id, requestKey, it.images?.firstOrNull()?.filePath ?: return Unit)
            }
            viewModel.onEvent(GeneratedImages(requests))
            return Unit
        }
        // GeneratingImages is sent before generate suspends. GenerationStarted is posted only once
        // generate has returned an id.
        viewModel.onEvent(GeneratingImages)
        val generationId = (viewModel.generator as HistoryImageGenerator).generate(items)
        viewModel.navigation.offer(GenerationStarted(generationId))
        return Unit
    }

    /**
     * The ResultModel is firstArg and the product state is secondArg, the reverse of submitBatch.
     * The returned object is the caller's result.
     */
    private suspend fun resolveRequest(input: Any?): Any? {
        val viewModel = secondArg as ProductState
        val mode: TextToImageMode = viewModel.mode
        val status = firstArg as ResultModel
        val image = status.data as ImageResultModel?
        val imageId = image?.createdAiImageIds?.firstOrNull()
        val projectId = image?.projectId
        // Settled is returned unless hasError is true and the image, its project id and its first
        // created image id are all present. Settled carries the status's errorStatus.
        if (!status.hasError || image == null || projectId == null || imageId == null) {
            return Settled(errorStatus = status.errorStatus)
        }
        // For an empty mode, one ProjectQueryFunction is wrapped, keyed by the request key (or
        // null) and the pair of project id and image id. Otherwise the result of
        // viewModel.generate(image) is returned.
        if (mode.isEmpty()) {
            val key = (mode as? HasRequestKey)?.getRequestKey()
            return ContinueGeneratingInEditor(listOf(ProjectQueryFunction(key, HistoryId(projectId, imageId))))
        }
        return viewModel.generate(image)
    }

    /**
     * Loading is posted first so the state reflects the pending call. Selector 11 then runs on the
     * IO dispatcher with the view model's api as its repository argument.
     */
    private suspend fun updatePrivacySetting(input: Any?): Any? {
        val option = secondArg as PrivacyOption
        val viewModel = firstArg as UserState
        viewModel.update(UserUiAction.Loading)
        val result = withContext(Dispatchers.IO) {
            SuspendActionLambda(11, viewModel.api, option.value).invokeSuspend(Unit)
        }
        // Only an ApiSuccess counts as success. Any other result, including the apiError built
        // from a caught exception, leads to PrivacyUpdateFailed.
        if (result is ApiSuccess) {
            // The chosen value is stored under "me_privacy" before PrivacyUpdated is posted.
            PreferenceStore.preferences.edit().putString("me_privacy", option.value).apply()
            viewModel.update(PrivacyUpdated(option))
        } else {
            viewModel.update(PrivacyUpdateFailed)
        }
        return Unit
    }

    /**
     * invokeSuspend only routes 0..26 here, so the final else branch is not reached through it.
     */
    private suspend fun runCase(input: Any?): Any? {
        return when (switchIndex) {
            0 -> {
                // isDragging is set before the mutex is taken. The finally block clears it whether
                // the drag block completes, throws or is cancelled.
                val state = firstArg as DragState
                state.isDragging.value = true
                try {
                    state.mutex.mutateWith(
                        state.dragScope,
                        MutatePriority.UserInput,
                        secondArg as suspend DragScopeImpl.() -> Unit
                    )
                } finally {
                    state.isDragging.value = false
                }
                Unit
            }
            1 -> {
                // A null entry ends the action without any delay.
                val entry = firstArg as SnackbarEntry? ?: return Unit
                val manager = secondArg as A11yManager?
                // Short, long and indefinite display durations
                var timeoutMillis = when (entry.visuals.duration.ordinal) {
                    0 -> 4000L
                    1 -> 10000L
                    2 -> Long.MAX_VALUE
                    else -> throw NoWhenBranchMatchedException()
                }
                // With no accessibility manager, the base duration is used unchanged.
                if (manager != null) {
                    val systemManager: AccessibilityManager = (manager as AndroidA11yManager).manager
                    var recommended = Long.MAX_VALUE
                    // Indefinite durations and devices below API 29 keep the base value. The size
                    // check also keeps the toInt conversion below from overflowing.
                    if (timeoutMillis >= Int.MAX_VALUE || Build.VERSION.SDK_INT < 29) {
                        recommended = timeoutMillis
                    } else {
                        // Content flags: icons and text
                        val millis = A11yApi29.recommendedTimeoutMillis(systemManager, timeoutMillis.toInt(), 3)
                        // A result of Int.MAX_VALUE leaves recommended at Long.MAX_VALUE. For
                        // example, a long snackbar (10000) with a service answer of 20000 waits
                        // 20000.
                        if (millis != Int.MAX_VALUE) {
                            recommended = millis.toLong()
                        }
                    }
                    timeoutMillis = recommended
                }
                // With Long.MAX_VALUE the delay never ends on its own, so dismiss runs only after
                // a finite wait.
                delay(timeoutMillis)
                entry.dismiss()
                Unit
            }
            2 -> {
                val observer = firstArg as WindowLayoutObserver
                val activity = secondArg as Activity
                // The callback flow is collected on the main dispatcher.
                val layoutFlow = callbackFlow(LayoutInfoProducer(observer.backend, activity, null, 28))
                    .flowOn(Dispatchers.Main)
                // distinctUntilChanged drops consecutive equal layout values. collect suspends
                // until the flow ends or the coroutine is cancelled.
                LayoutFlow(layoutFlow, 16, observer).distinctUntilChanged()
                    .collect(LayoutCollector(15, observer))
                Unit
            }
            3 -> {
                val viewModel = firstArg as AudioViewModel
                // AddSoundBlock runs on the repository's io dispatcher. Only a non-null result is
                // posted to addedSound.
                val repository = viewModel.audioRepository
                val data = withContext(
                    (repository.dispatchers as AppDispatchers).io,
                    AddSoundBlock(repository, secondArg as Sound, null, 22)
                ).data
                if (data != null) {
                    viewModel.addedSound.post(data)
                }
                Unit
            }
            4 -> {
                // lastValue is a mutable holder shared with the forwarding collector. Collecting a
                // shared flow never completes normally, so this branch suspends until it is
                // cancelled and needs no Unit.
                val downstream = firstArg as FlowCollector<Any?>
                val lastValue = Ref.ObjectRef<Any?>()
                (secondArg as MutableSharedFlow<Any?>).collect(ForwardingCollector(lastValue, downstream, 21))
            }
            5 -> {
                val store = firstArg as AuthCodeStore
                // The callback runs only when the store reports a code and reading it returns
                // non-null.
                if (store.hasStoredCode()) {
                    val code = store.readString(PreferenceKey.AUTHENTICATION_CODE)
                    if (code != null) {
                        (secondArg as (String) -> Unit).invoke(code)
                    }
                }
                Unit
            }
            6 -> {
                // firstArg is the interaction passed in through create.
                val node = secondArg as ScaleOnPressNode
                when (val interaction = firstArg as Interaction) {
                    is PressInteraction.Press -> {
                        // The press position is recorded before the scale animation, which
                        // suspends until it ends or is interrupted.
                        node.pressPosition = interaction.pressPosition
                        node.scale.animateTo(0.95f, spring())
                    }
                    is PressInteraction.Release -> ScaleOnPressNode.release(node)
                    is PressInteraction.Cancel -> ScaleOnPressNode.release(node)
                }
                Unit
            }
            7 -> {
                // ItemLoading is posted before the load and ItemLoaded after it, carrying the item
                // and the load's error flag.
                val item = secondArg as HistoryItem
                val viewModel = firstArg as HistoryViewModel
                viewModel.update(ItemLoading())
                val result = viewModel.repository.loadItem(item)
                viewModel.update(ItemLoaded(item, result.hasError))
                Unit
            }
            8 -> {
                val viewModel = secondArg as HistoryViewModel
                // firstArg is the list of selected history items.
                val items = firstArg as List<*>
                val downloads = ArrayList<Flow<Any?>>()
                for (item in items) {
                    // Videos use their URL and images their first file path. Items with neither
                    // are skipped, and any other item type throws NoWhenBranchMatchedException.
                    val download = when (item) {
                        is VideoHistoryItem -> {
                            val url = item.videoUrl
                            if (url != null) {
                                downloadMedia(viewModel.downloader, url, UriFiles.nameOf(Uri.parse(url)), MediaType.VIDEO)
                            } else {
                                null
                            }
                        }
                        is ImageHistoryItem -> {
                            val filePath = item.images?.firstOrNull()?.filePath
                            if (filePath != null) {
                                downloadMedia(viewModel.downloader, filePath, UriFiles.nameOf(Uri.parse(filePath)), MediaType.IMAGE)
                            } else {
                                null
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (download != null) {
                        downloads.add(download)
                    }
                }
                // With no downloads, nothing is collected. Otherwise collect suspends until all
                // combined download flows finish.
                if (!downloads.isEmpty()) {
                    combine(downloads, DownloadProgressTransform(null, viewModel, 9)).collect()
                }
                Unit
            }
            9 -> {
                val action = secondArg as HistoryAction
                val viewModel = firstArg as HistoryViewModel
                val repository = viewModel.repository
                val uiState = viewModel.uiState
                // The event name depends on both the history type and the action's ordinal. For
                // example, IMAGE with ordinal 3 gives the re_create event, while a video history
                // with ordinal 3 gives no event.
                val eventName = if (repository.getType() == HistoryType.IMAGE) {
                    when (action.ordinal) {
                        0 -> "text_to_image_history_show_in_editor"
                        3 -> "text_to_image_history_re_create"
                        4 -> "text_to_image_history_modify"
                        5 -> "use_as_reference"
                        6 -> "text_to_image_history_delete"
                        else -> null
                    }
                } else {
                    when (action.ordinal) {
                        0 -> "image_to_video_history_show_in_editor"
                        1 -> "image_to_video_history_re_generate"
                        2 -> "image_to_video_history_download"
                        else -> null
                    }
                }
                if (eventName != null) {
                    val bundle: Bundle = createEventBundle()
                    // The selection count is added only for these two actions, and only when an
                    // event name exists.
                    if (action == HistoryAction.CONTINUE_IN_VIDEO_EDITOR || action == HistoryAction.DOWNLOAD) {
                        bundle.putInt("selected_projects_count", uiState.value.selectedItems.size)
                    }
                    viewModel.analytics.logEvent(eventName, bundle)
                }
                when (action.ordinal) {
                    0 -> {
                        val selected = uiState.value.selectedItems
                        // The selection is read into a local before launching, so the job gets the
                        // list as it was read.
                        viewModel.scope().launch(block = HistoryJob(viewModel, selected, null, 0))
                    }
                    1 -> {
                        // Ordinals 1 and 6 return early with an empty selection, which skips
                        // resetSelection. The other branches always reach it.
                        val item = uiState.value.selectedItems.firstOrNull() ?: return Unit
                        viewModel.onEvent(RegenerateItem(item))
                    }
                    2 -> {
                        val selected = uiState.value.selectedItems
                        // The download runs as selector 8 in the view model's scope, so it
                        // outlives this call.
                        viewModel.scope().launch {
                            SuspendActionLambda(8, selected, viewModel).invokeSuspend(Unit)
                        }
                    }
                    3 -> {
                        val item = uiState.value.selectedItems.firstOrNull()
                        viewModel.onEvent(RegenerateItem(item))
                    }
                    4, 5 -> {
                        val selected = uiState.value.selectedItems
                        viewModel.scope().launch(block = HistoryJob(viewModel, selected, null, 1))
                    }
                    6 -> {
                        val item = uiState.value.selectedItems.firstOrNull() ?: return Unit
                        viewModel.onEvent(ConfirmDelete(item))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // This runs after every action that did not return early.
                repository.resetSelection()
                Unit
            }
            10 -> {
                val state = firstArg as SwipeDismissState
                val offset = state.offset
                // Animating by the negative of the current value brings the offset to 0; an offset
                // of 120 animates by -120.
                offset.animateBy(0.0f - offset.value)
                (state.holder.visible as MutableState<Boolean>).value = false
                (secondArg as Runnable).run()
                Unit
            }
            11 -> try {
                // A successful response becomes ApiSuccess with the body's data. A null body
                // throws inside the try and is turned into apiError like any other exception.
                val response = (firstArg as UserRepository).userApi.updatePrivacy(secondArg as String)
                if (response.isSuccessful) {
                    ApiSuccess(response.body()!!.data, null, null)
                } else {
                    apiError(response.errorMessage())
                }
            } catch (e: Exception) {
                // A null exception message becomes the text "null".
                apiError(e.message.toString())
            }
            12 -> {
                val repository = firstArg as MediaRepository
                // Unlike most branches, this one returns the block's result to the caller.
                withContext(
                    (repository.dispatchers as AppDispatchers).io,
                    ImportMediaBlock(repository, secondArg as Uri, null, 3)
                )
            }
            13 -> {
                val editor = secondArg as VideoEditorViewModel
                // projectId is preferred, with draftProjectId as the fallback. When both are null,
                // nothing is checked.
                val projectId = editor.projectId ?: editor.draftProjectId ?: return Unit
                // Runs the existence query against the project database, then reports the outcome
                // to the editor.
                val exists = performSuspending(editor.projectDao.database, true, false, ProjectExistsQuery(projectId, 7))
                editor.onProjectChecked(exists)
                Unit
            }
            14 -> {
                (firstArg as VideoEditorViewModel).editorEvents.emit(secondArg as EditorEvent)
                Unit
            }
            15 -> {
                (firstArg as VideoEditorViewModel).playerCommands.emit(secondArg as PlayerCommand)
                Unit
            }
            16 -> {
                val editor = firstArg as VideoEditorViewModel
                val state = secondArg as ProjectState
                // projectState is assigned before the null check. A state without projectData is
                // therefore still stored, and then throws IllegalArgumentException without
                // emitting.
                editor.projectState = state
                val projectData: ProjectData = requireNotNull(state.projectData)
                editor.projectUpdates.emit(projectData)
                Unit
            }
            17 -> {
                val repository = firstArg as AudioRepository
                // The block runs on the repository's io dispatcher and its result is discarded.
                withContext(
                    (repository.dispatchers as AppDispatchers).io,
                    TtsDoneBlock(repository, secondArg as TTSDoneRequest, null)
                )
                Unit
            }
            18 -> {
                (secondArg as ChannelFlow<Any?>).collectTo(firstArg as ProducerScope<Any?>)
                Unit
            }
            19 -> {
                (secondArg as ChannelFlowOperator<Any?, Any?>).flowCollect(firstArg as FlowCollector<Any?>)
                Unit
            }
            20 -> {
                (secondArg as FlowCollector<Any?>).emit(firstArg)
                Unit
            }
            21 -> {
                val repository = firstArg as FontRepository
                val fonts = repository.fonts
                val type = secondArg as FontType
                // The font is found by the constructor's fontId together with the type. If no
                // entry matches, nothing happens.
                val index = fonts.value.indexOfFirst { it.id == fontId && it.type == type }
                if (index >= 0) {
                    val updated: MutableList<FontResponse> = fonts.value.toMutableList()
                    // For id 7 this gives filesDir/fonts/font_7.ttf.
                    val fontPath = repository.context.filesDir.path + "/fonts" + "/font_" + updated[index].id + ".ttf"
                    val existingPath = if (!File(fontPath).exists()) "" else fontPath
                    // Download only fonts that are neither loading nor stored yet
                    if (!updated[index].isDownloading && !File(existingPath).exists()) {
                        try {
                            // The downloading flag is published before the network call, so later
                            // invocations for the same font skip it.
                            updated[index] = updated[index].copy(isDownloading = true)
                            fonts.update { updated }
                            val request = Request.Builder()
                                .method("GET", null)
                                .url(updated[index].url)
                                .build()
                            // execute is OkHttp's blocking call and runs on the calling thread.
                            // use closes the response afterwards.
                            val response = repository.client.newCall(request).execute()
                            // A failed response or a null body leaves savedPath at its initial
                            // value.
                            var savedPath = ""
                            response.use {
                                if (response.isSuccessful) {
                                    val body = response.body
                                    if (body != null) {
                                        savedPath = FontRepository.saveFont(repository, body.source().readByteArray(), fontId)
                                    }
                                }
                            }
                            // The list is read again after the download, so changes made meanwhile
                            // to other entries are kept. The same index is reused, which relies on
                            // the list order not having changed.
                            val done = fonts.value.toMutableList()
                            done[index] = done[index].copy(isDownloading = false, localPath = savedPath)
                            fonts.update { done }
                        } catch (e: Exception) {
                            // On any exception, only the downloading flag is cleared and no local
                            // path is recorded.
                            val failed = fonts.value.toMutableList()
                            failed[index] = failed[index].copy(isDownloading = false)
                            fonts.update { failed }
                        }
                    }
                }
                Unit
            }
            22 -> {
                // The purchase is consumed by its token.
                val params = ConsumeParams.newBuilder()
                    .setPurchaseToken((firstArg as Purchase).purchaseToken)
                    .build()
                val billingResult = (secondArg as BillingService).billingClient.consumePurchase(params).billingResult
                val code = billingResult.responseCode
                // OK yields SUCCESS with the debug message as data. Any other code yields ERROR
                // with that message and the response code.
                if (code == BillingClient.BillingResponseCode.OK) {
                    BillingResource(billingResult.debugMessage, null, status = BillingStatus.SUCCESS)
                } else {
                    BillingResource(
                        null,
                        BillingError(billingResult.debugMessage, null, ErrorCode(code)),
                        status = BillingStatus.ERROR
                    )
                }
            }
            23 -> {
                val service = firstArg as BillingService
                // Suspends until the service reports it is connected, before any query is sent.
                awaitValue(service.isConnected, true)
                // Each id becomes an in-app product entry of one details query.
                val productParams = (secondArg as List<String>).map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType("inapp")
                        .build()
                }
                val params = QueryProductDetailsParams.newBuilder().setProductList(productParams).build()
                val result = service.billingClient.queryProductDetails(params)
                val billingResult = result.billingResult
                val details = result.productDetailsList
                val code = billingResult.responseCode
                // On a non-OK code, the debug message fills both the error text and the
                // ErrorMessage.
                if (code != BillingClient.BillingResponseCode.OK) {
                    val message = billingResult.debugMessage
                    return BillingResource(
                        null,
                        BillingError(message, ErrorMessage(message), ErrorCode(code)),
                        status = BillingStatus.ERROR
                    )
                }
                // Stored product details are replaced only when the query returned a list.
                if (details != null) {
                    service.productDetails.value = details
                }
                val productInfos = details?.map { detail ->
                    val offer = detail.oneTimePurchaseOfferDetails
                    // The amount stays in micros, so 1990000 stands for 1.99 in the currency.
                    // Without a one-time offer, the amount and currency are null and the formatted
                    // price is an empty string.
                    val price = ProductPrice(
                        offer?.priceAmountMicros?.toDouble(),
                        offer?.priceCurrencyCode,
                        offer?.formattedPrice ?: ""
                    )
                    ProductInfo(detail.productId, detail.name, price, detail.description)
                }
                // A null details list still gives SUCCESS, with null data.
                BillingResource(productInfos, null, status = BillingStatus.SUCCESS)
            }
            24 -> {
                (firstArg as PointerInputScope).detectTapGestures(onTap = TapHandler(secondArg as SelectionState, 2))
                Unit
            }
            25 -> {
                (firstArg as SearchController).events.emit(QueryChanged(secondArg as String))
                Unit
            }
            26 -> {
                val focus = firstArg as FocusInfo
                val tooltip = secondArg as TooltipController
                // Gaining focus shows the tooltip with PreventUserInput priority.
                if ((focus as FocusInfoImpl).isFocused()) {
                    tooltip.show(MutatePriority.PreventUserInput)
                }
                // A tooltip that is visible without focus is dismissed. Without focus and with no
                // visible tooltip, nothing happens.
                if (tooltip.isVisible() && !focus.isFocused()) {
                    tooltip.dismiss()
                }
                Unit
            }
            else -> Unit
        }
    }
}
