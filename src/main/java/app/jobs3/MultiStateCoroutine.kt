/*
 * Runs one of sixteen numbered suspend bodies, or a fallback for any other index, chosen by the
 * index given at construction, so one class can be the coroutine block for history actions,
 * filters, search, audio downloads, snackbars, profile sync, login setup, events, project options,
 * local storage and billing. Each branch casts first and second to the types it needs, so a caller
 * must pair each index with matching arguments or the cast throws. Most branches return Unit. The
 * billing branches return a Resource, and the sub-user path of index 8 returns a Boolean.
 */
package app.jobs3

import android.net.Uri
import android.text.Editable
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import audio.AudioItem
import audio.AudioViewModel
import audio.DownloadProgress
import billing.BillingManager
import billingresult.BillingError
import billingresult.ErrorCode
import billingresult.ErrorMessage
import billingresult.Resource
import billingresult.Status
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.measurement.y0_2
import com.lanrovo.core.models.AuthUser
import com.lanrovo.templates.data.models.Filter
import events.EventsViewModel
import events.UiEvent
import generation.GenerationType
import historyaction.HistoryAction
import historyui.AnimateEvent
import historyui.DeleteEvent
import historyui.RegenerateEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localdata.LocalDataSource
import media.MediaFile
import media.MediaType
import prefs.AppPreferences
import products.Price
import products.Product
import projectdata.ProjectRepositoryImpl
import projectoption.ProjectOption
import projectoptions.EditProjectEvent
import projectoptions.OpenProjectEvent
import projectoptions.ProjectOptionsJob
import projectoptions.ProjectOptionsViewModel
import projectoptions.ShareProjectsEvent
import app.media.picker.SearchBarView
import templatefilters.FiltersViewModel
import user.AppDispatchers
import user.UserRepository

/**
 * Coroutine bodies of several screens and services, chosen by [index].
 */
class MultiStateCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val index: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Used by bodies that read only second, such as indices 1, 2 and 7. first stays null, so a
     * branch that casts first would throw.
     */
    constructor(second: Any?, index: Int) : this(null, second, index)

    /**
     * The scope argument is read only by index 1, where it must be a ProducerScope. Every other
     * branch ignores it.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (index) {
            0 -> {
                val action = second as HistoryAction
                val viewModel = first as HistoryViewModel
                val source = viewModel.source
                val state = viewModel.state
                // The analytics name depends on both source type and action ordinal. Image sources
                // name ordinals 0 and 3–8, other sources only 0–2. For example, ordinal 2 on an
                // image source gives null, so nothing is logged, but the download branch below
                // still runs.
                val eventName: String? = if (source.type == GenerationType.IMAGE) {
                    when (action.ordinal) {
                        0 -> "text_to_image_history_show_in_editor"
                        3 -> "text_to_image_history_re_create"
                        4 -> "text_to_image_history_modify"
                        5 -> "use_as_reference"
                        6 -> "text_to_image_history_animate"
                        7 -> "text_to_image_history_custom_animate"
                        8 -> "text_to_image_history_delete"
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
                    val bundle = nf.a_2.h()
                    // The count is read before clearSelection at the end, so it reflects the
                    // selection the action is applied to.
                    bundle.putInt("selected_projects_count", state.value.selectedItems.size)
                    viewModel.analytics.logEvent(eventName, bundle)
                }
                // Batch work is launched in the view model's own scope, so those jobs are not
                // children of this coroutine. Ordinal 0 passes mode 0 to HistoryBatchJob, and
                // ordinals 4 and 5 pass mode 1.
                when (action.ordinal) {
                    0 -> {
                        val items = state.value.selectedItems
                        viewModel.scope().launch(block = HistoryBatchJob(viewModel, items, null, 0))
                    }

                    1 -> {
                        // An empty selection returns here without sending anything and without
                        // clearing the selection.
                        val item = state.value.selectedItems.firstOrNull() ?: return Unit
                        viewModel.sendEvent(RegenerateEvent(item))
                    }

                    2 -> {
                        val items = state.value.selectedItems
                        viewModel.scope().launch(block = qe0.b2_2(items, viewModel, null, 29))
                    }

                    3 -> {
                        val item = state.value.selectedItems.firstOrNull()
                        viewModel.sendEvent(RegenerateEvent(item))
                    }

                    4, 5 -> {
                        val items = state.value.selectedItems
                        viewModel.scope().launch(block = HistoryBatchJob(viewModel, items, null, 1))
                    }

                    6, 7 -> {
                        val items = state.value.selectedItems
                        // Animate actions return before clearSelection, so the selection stays in
                        // place while the event is handled.
                        viewModel.sendEvent(AnimateEvent(items))
                        return Unit
                    }

                    8 -> {
                        val item = state.value.selectedItems.firstOrNull() ?: return Unit
                        viewModel.sendEvent(DeleteEvent(item))
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // Reached by ordinals 0–5, and by ordinal 8 when an item exists. By then the
                // launched jobs and events have already been given the selected items.
                source.clearSelection()
                Unit
            }

            1 -> {
                // The cast requires this body to run as a channel producer, as in a callbackFlow.
                val producer = scope as ProducerScope<*>
                val controller = second as wb.b_2
                val listener = wb.a_2(controller, producer)
                val tracker = controller.a
                // Adding the listener, the first-listener setup and the initial callback all
                // happen under one monitor. This keeps concurrent registrations from interleaving.
                synchronized(tracker.c) {
                    if (tracker.d.add(listener)) {
                        // Only the transition from zero to one listener refreshes tracker.e, logs
                        // it and calls tracker.c(). Later listeners reuse the stored value.
                        if (tracker.d.size == 1) {
                            tracker.e = tracker.a()
                            rb.y_2.e().a(xb.f_2.a, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
                            tracker.c()
                        }
                        // A listener is called only when add returned true, so registering a
                        // duplicate delivers nothing.
                        listener.a(tracker.e)
                    }
                }
                // awaitClose keeps the producer alive until the collector cancels or the channel
                // closes, and then runs the given callback. Without it the flow would complete at
                // once.
                producer.awaitClose(u20.a_2(controller, 7, listener))
                Unit
            }

            2 -> {
                val viewModel = second as FiltersViewModel
                val liveData = viewModel.filtersLiveData
                // Only the first emission of the filters flow is pushed into the live data. Later
                // changes are not observed by this body.
                val filters = viewModel.repository.filters.first()
                liveData.l(filters)
                Unit
            }

            3 -> {
                val repository = (first as FiltersViewModel).repository
                repository.selectedFilter.emit(second as Filter)
                Unit
            }

            4 -> {
                // The query is delivered after a 300 ms delay. Cancelling this coroutine during
                // the delay drops it, which debounces typing when each edit replaces the previous
                // job. A null Editable reaches the listener as the text "null".
                delay(300L)
                (first as SearchBarView).queryListener.invoke((second as Editable?).toString())
                Unit
            }

            5 -> {
                val item = second as AudioItem
                val viewModel = first as AudioViewModel
                val downloader = viewModel.downloader
                val fileName = AudioViewModel.fileName(viewModel, item)
                val url = item.audio.url
                val mediaType = MediaType.Audio
                val progressCallback = q90.a_2(item, 21, viewModel)
                // The download runs on the IO dispatcher, and the callback reports intermediate
                // progress. A failed download yields a null MediaFile.
                val mediaFile = withContext(
                    (downloader.dispatchers as AppDispatchers).io,
                    p0.f_2(downloader, fileName, progressCallback, mediaType, url, null, 1)
                ) as MediaFile?
                var uriString: String? = null
                if (mediaFile != null) {
                    val uri = mediaFile.uri
                    if (uri != null) {
                        uriString = uri.toString()
                    }
                }
                // A null file or uri becomes an empty string. Progress is still reported as 100
                // either way.
                val localUri = uriString ?: ""
                viewModel.onDownloadProgress(DownloadProgress(item.audio.id, localUri, 100))
                // remove is evaluated first, so the pending id is dropped even when the download
                // failed. Playback is requested only when the id was pending and a non-empty uri
                // exists.
                if (viewModel.pendingDownloads.remove(item.audio.id) && localUri.length > 0) {
                    viewModel.playRequests.tryEmit(item.copy(uri = localUri))
                }
                Unit
            }

            6 -> {
                // showSnackbar suspends until the snackbar is dismissed or its long duration ends,
                // so this coroutine stays active that long.
                if ((second as MutableState<Boolean>).value) {
                    val snackbarHostState = first as SnackbarHostState
                    bf0.f_2.g
                    snackbarHostState.showSnackbar("no_internet_connection", duration = SnackbarDuration.Long)
                }
                Unit
            }

            7 -> {
                val repository = second as UserRepository
                val userStore = repository.userStore
                // Any exception from the request or the stores is printed and swallowed. Updates
                // made before the failure remain.
                try {
                    val response = repository.userApi.getMe()
                    // When this response check fails, nothing is stored and me is left unchanged.
                    if (!response.a.V) {
                        return Unit
                    }
                    val data = response.b!!.data
                    // Missing names are stored as empty strings rather than null.
                    val firstName = data.firstName ?: ""
                    val lastName = data.lastName ?: ""
                    withContext(
                        (userStore.dispatchers as AppDispatchers).io,
                        u1.q1_2(userStore, firstName, lastName, null, 12)
                    )
                    val avatar = data.avatar
                    withContext(
                        (userStore.dispatchers as AppDispatchers).io,
                        ma0.u_2(userStore, avatar.type, avatar.color, avatar.url, null)
                    )
                    val privacy = data.privacy
                    // Each preference uses its own editor. Privacy and share are written with
                    // asynchronous apply, while the push flag uses synchronous commit.
                    val privacyEditor = AppPreferences.preferences.edit()
                    privacyEditor.putString("me_privacy", privacy)
                    privacyEditor.apply()
                    val publicShare = data.publicShare
                    val shareEditor = AppPreferences.preferences.edit()
                    shareEditor.putBoolean("me_public_share", publicShare)
                    shareEditor.apply()
                    // The push flag is written only when present, so an absent value keeps
                    // whatever was stored before.
                    val push = data.notifications.rend?.push
                    if (push != null) {
                        val pushEditor = AppPreferences.preferences.edit()
                        pushEditor.putBoolean("me_push_notif_enabled", push)
                        pushEditor.commit()
                    }
                    // me is set last, so observers see the new data only after every store has
                    // been updated.
                    repository.me.value = data
                    return Unit
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }

            8 -> {
                val repository = first as UserRepository
                val user = second as AuthUser
                dm.a_2.i().e("UserScope")?.b()
                gm0.a_2.b(dm.a_2.i(), "UserScope", ih.s0_2.x("UserScope"), null, null, 12)
                // The user is saved before loadMe runs, so the profile request happens after the
                // new user is stored.
                repository.userStore.saveUser(user)
                repository.loadMe()

                val crashlyticsCore = wo.b_2.a().a
                crashlyticsCore.o.a.a(ac.d_2(crashlyticsCore, 5, user.id.toString()))
                val measurement = qo.a_2.a().a
                measurement.c(y0_2(measurement, user.id.toString()))
                val sdkUserId = user.id.toString()
                // SDK failures are caught and passed to ei0.s0_2.c, so they never abort the login
                // setup.
                try {
                    if (di0.a_2.b()) {
                        di0.a_2.a.e(sdkUserId)
                    }
                } catch (e: Throwable) {
                    ei0.s0_2.c(e)
                }

                val subUserId = user.subUserId
                // A subUserId of -1 takes the else branch, which calls di0.a_2.c() and returns
                // Unit instead of a Boolean.
                if (subUserId != -1) {
                    val core = wo.b_2.a().a
                    core.o.a.a(ac.c_2(core, "sub_user_id", subUserId.toString(), 1))
                    var value = subUserId.toString()
                    var added = false
                    if (!ei0.s0_2.l("sub_user_id")) {
                        try {
                            if (di0.a_2.b()) {
                                val sdk = di0.a_2.a
                                // Values are capped at 200 characters and at most 5 keys are kept
                                if (value.length > 200) {
                                    // For example, a 250-character value keeps its first 200
                                    // characters.
                                    value = value.substring(0, 200)
                                }
                                // An existing key is overwritten whatever the count. A new key
                                // needs fewer than 5 entries, so with 5 other keys the value is
                                // dropped and added stays false.
                                if (sdk.g.containsKey("sub_user_id")) {
                                    sdk.g.put("sub_user_id", value)
                                    sdk.f()
                                    added = true
                                } else if (sdk.g.size < 5) {
                                    sdk.g.put("sub_user_id", value)
                                    sdk.f()
                                    added = true
                                }
                            }
                        } catch (e: Throwable) {
                            ei0.s0_2.c(e)
                        }
                    }
                    // This returns whether the SDK stored the value, and is false when the key
                    // check at 285 was true or an error was caught.
                    added
                } else {
                    di0.a_2.c()
                    Unit
                }
            }

            // The event is delivered through events.send, which may suspend this coroutine until
            // it is accepted.
            9 -> {
                (first as EventsViewModel).events.send(second as UiEvent)
                Unit
            }

            10 -> {
                // snapshotFlow emits again whenever the snapshot state read by its block changes.
                // collect therefore suspends for as long as this coroutine lives.
                val flow = snapshotFlow(fr.k(first as o0.y_2, 7))
                flow.collect(c1.b_2(18, second as MutableState<*>))
                Unit
            }

            11 -> {
                val option = second as ProjectOption
                val viewModel = first as ProjectOptionsViewModel
                // The option is logged before the project is fetched, so it is recorded even when
                // the project lookup returns no data.
                viewModel.optionsAnalytics.logger.logEvent(option.eventName, null)
                val projectRepository = viewModel.projectRepository
                val projectId = viewModel.args().projectId
                val result = (projectRepository as ProjectRepositoryImpl).getProject(projectId)
                val project = result.data
                // When the repository returns no project, no option action runs.
                if (project != null) {
                    when (option.ordinal) {
                        0 -> {
                            val projects = a.a_2.v(project)
                            viewModel.sendEvent(ShareProjectsEvent(projects))
                        }

                        1 -> viewModel.sendEvent(EditProjectEvent(project))
                        // Runs as a separate job in the view model's scope rather than inside this
                        // coroutine.
                        2 -> viewModel.scope().launch(block = ProjectOptionsJob(viewModel, null, 1))
                        3 -> viewModel.sendEvent(OpenProjectEvent(viewModel.args().projectId))
                        4 -> viewModel.closeOptions()
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }

            // Indices 12 and 13 pass the same flags to sb.s_2.r and differ only in the block.
            // Index 13 also hands that block the dao.
            12 -> {
                val dao = (first as LocalDataSource).dao
                sb.s_2.r(dao.database, false, true, y0.i_2(10, second))
                Unit
            }

            13 -> {
                val dao = (first as LocalDataSource).dao
                sb.s_2.r(dao.database, false, true, y.s1_2(dao, 19, second))
                Unit
            }

            14 -> {
                // A missing purchase token throws before any billing call is made.
                val purchaseToken = (first as Purchase).d()
                    ?: throw IllegalArgumentException("Purchase token must be set")
                val consumeParams = cl.g_2()
                consumeParams.r = purchaseToken
                val billingClient = (second as BillingManager).billingClient
                // The callback listener completes the deferred, and await suspends until the
                // billing client answers. This turns the callback API into a suspending call.
                val deferred = CompletableDeferred<jd.h_2>()
                val listener = jd.c_2()
                listener.a = deferred
                billingClient.b(consumeParams, listener)
                val billingResult = deferred.await().a
                val responseCode = billingResult.a
                // Response code 0 is the Play Billing OK code and gives SUCCESS carrying the
                // result message. Any other code becomes an ERROR with that code.
                if (responseCode == 0) {
                    Resource(billingResult.c, null, status = Status.SUCCESS)
                } else {
                    val error = BillingError(billingResult.c, null, ErrorCode(responseCode))
                    Resource(null, error, status = Status.ERROR)
                }
            }

            15 -> {
                val manager = first as BillingManager
                dm.a_2.u(manager.loading, true)
                val productIds = second as List<String>
                // Every id is requested as an "inapp" product. Subscriptions are never queried
                // here.
                val products = productIds.map { productId ->
                    val product = ad.i_2(4)
                    product.b = productId
                    product.c = "inapp"
                    product.a()
                }
                val paramsBuilder = fg.a_2(15, false)
                paramsBuilder.w(products)
                val params = paramsBuilder.l()
                val detailsResult = z80.a_2.s(manager.billingClient, params)
                val billingResult = detailsResult.a
                val detailsList = detailsResult.b
                val responseCode = billingResult.a
                // A non-zero code returns ERROR and leaves productDetails untouched.
                if (responseCode != 0) {
                    val message = billingResult.c
                    val error = BillingError(message, ErrorMessage(message), ErrorCode(responseCode))
                    Resource(null, error, status = Status.ERROR)
                } else {
                    // productDetails is replaced only on success with a non-null list.
                    if (detailsList != null) {
                        manager.productDetails.value = detailsList
                    }
                    val list = detailsList?.map { details ->
                        val productId = details.c
                        val name = details.f
                        val description = details.g
                        // A product with no price details maps to Price(null, null, ""), because
                        // amount and currency are null and the formatted price falls back to an
                        // empty string.
                        val amount = details.a()?.let { it.b.toDouble() }
                        val currency = details.a()?.c
                        val formattedPrice = details.a()?.a ?: ""
                        Product(productId, name, Price(amount, currency, formattedPrice), description)
                    }
                    // A null details list still returns SUCCESS, with null data.
                    Resource(list, null, status = Status.SUCCESS)
                }
            }

            else -> {
                (first as z9.a_2).a.i(second as Uri)
                // Any index outside 0–15, including negative ones, lands here and requires first
                // to be a z9.a_2 and second a Uri.
                Unit
            }
        }
    }
}
