/*
 * Runs one of thirty small coroutine bodies chosen by an integer kind, all sharing one
 * suspend-lambda class. create builds a fresh instance that carries target and kind, and invoke
 * starts it by calling invokeSuspend with a successful Unit result. Most bodies are two- or
 * three-step state machines over label: at label 0 they rethrow any failure, set label to the next
 * resume point and call a suspending function. If that call returns COROUTINE_SUSPENDED the body
 * returns the marker, and a later resume re-enters at the saved label with the callee's result. A
 * label that a kind never sets throws IllegalStateException with the shared message.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package app.coroutines2

import app.dispatch.h1
import app.timeline.Adjustment
import adjust.AdjustmentType
import adjustui.AdjustViewModel
import adjustui.LayerOrderViewModel
import adjustui.TimelineViewModel
import apiresult.ApiResult
import categories.TemplateCategoriesViewModel
import com.lanrovo.core.ApiResponse
import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.core.network.templates.model.CategoryTemplatesDto
import com.lanrovo.core.network.templates.model.TemplateDataDto
import com.lanrovo.myprofile.ui.WebViewsActivity
import com.lanrovo.templates.data.models.DurationStateItem
import com.lanrovo.templates.data.models.Filter
import com.lanrovo.videocore.review.AppReviewRequest
import com.lanrovo.jalvomex.R
import com.squareup.moshi.adapter
import core.AppDispatchers
import core.Failures
import core.Success
import datastore.PreferencesRepository
import feed.FeedViewModel
import filters.FilterState
import gesture.SwipeState
import home.HomeViewModel
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import layers.Layer
import library.MediaLibraryViewModel
import lk0.i1
import network.ResponseErrors
import notifications.PushSettingsRepository
import playback.PlaybackViewModel
import profiledata.ProfileRepository
import profileui.ProfileViewModel
import profileweb.TokenWebViewClient
import projects.ProjectsViewModel
import projects.ShowProjects
import recent.RecentSearchRepositoryImpl
import redwood.FrameGenerator
import app.review.AppReviewManager
import review.ReviewEvent
import sorting.SortOrder
import storage.AppStorage
import subscriptions.SubscriptionRepository
import templatedetail.DurationStatsViewModel
import templatelist.RecentSearchViewModel
import templatelist.TemplateListViewModel
import templatesapi.TemplatesApi

/**
 * Message for the IllegalStateException thrown when a body is entered with a label that its kind
 * never assigns.
 */
private const val RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"

/**
 * Coroutine body shared by several suspend lambdas. [kind] selects the body that runs and
 * [label] holds its resume point; kinds 5, 6, 9 and 15 use [label] as an index argument instead.
 */
class MultiStepSuspendLambda(
    val target: Any?,
    var label: Int,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Fresh instances start at label 0, the entry point of every multi-step body.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, kind: Int) : this(target, 0, completion, kind)

    /**
     * Builds the instance that actually runs. Kinds 5, 6 and 9 copy the current label, their
     * index, into the copy. Kind 15 takes the index from value. Every other kind starts at label
     * 0, and a kind outside 0..28 is stored as 29; for example, kind 42 becomes 29 and runs the
     * else body of invokeSuspend.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The framework passes a wildcard continuation, so it is narrowed before it is handed to
        // the new instance.
        val continuation = completion as Continuation<Any?>
        val lambda = when (kind) {
            5, 6, 9 -> MultiStepSuspendLambda(target, label, continuation, kind)
            // value must be a Number or the cast throws. For example, value 3 yields a kind-15
            // instance with label 3.
            15 -> MultiStepSuspendLambda(target, continuation, 15).also { it.label = (value as Number).toInt() }
            else -> MultiStepSuspendLambda(target, continuation, if (kind in 0..28) kind else 29)
        }
        // The new lambda is returned as a Continuation<Unit> to match the overridden signature.
        return lambda as Continuation<Unit>
    }

    /**
     * Each call runs a new instance from create, so this object's label is never advanced by
     * invoke itself. Kinds 5, 6, 9 and 15 return Unit whatever invokeSuspend produced. Kind 10
     * always returns COROUTINE_SUSPENDED, because its body only ever finishes by suspending. All
     * other kinds pass invokeSuspend's result through unchanged, either a final value or the
     * marker.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (kind) {
            // These bodies have no suspension point, so the result of invokeSuspend is discarded.
            5, 6, 9 -> {
                (create(value, completion as Continuation<*>) as MultiStepSuspendLambda).invokeSuspend(Result.success(Unit))
                return Unit
            }
            // The polling body keeps running in the new instance; the caller only sees the marker.
            10 -> {
                (create(value, completion as Continuation<*>) as MultiStepSuspendLambda).invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            // Kind 15 needs the index from value rather than from label.
            15 -> {
                // The index is converted here and converted again in create, so any Number works,
                // such as a Long 2 becoming 2.
                val index = (value as Number).toInt()
                (create(index, completion as Continuation<*>) as MultiStepSuspendLambda).invokeSuspend(Result.success(Unit))
                return Unit
            }
            else -> return (create(value, completion as Continuation<*>) as MultiStepSuspendLambda)
                .invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * The opt-in covers the reified Moshi adapter call in kind 18.
     */
    @OptIn(ExperimentalStdlibApi::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The value of this when is the body's result: a final value, or COROUTINE_SUSPENDED when
        // a callee suspended.
        return when (kind) {
            // Kind 0 hands its continuation to t on the target and returns that call's value
            // directly. A suspension therefore propagates as the marker, and a resume at label 1
            // ends with the resumed value.
            0 -> when (label) {
                // The first entry casts target to lk0.q_2 before the call.
                0 -> {
                    result.getOrThrow()
                    val job: i1 = target as lk0.q_2
                    // label is set before the call, so a resume lands in branch 1.
                    label = 1
                    job.t(this)
                }
                1 -> result.getOrThrow()
                else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
            }
            // Kind 1 loads the activity's URL in its web view in one synchronous pass and returns
            // Unit.
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val activity = target as WebViewsActivity
                        val url = activity.url
                        label = 1
                        // A missing user id reads as -1 and a missing token as an empty string;
                        // both go to the web view client.
                        val userId = AppStorage.preferences.getInt("login_UserId_key", -1)
                        val token = AppStorage.preferences.getString("login_token_key", "") ?: ""
                        // The loading view is shown, and the client is installed before loadUrl,
                        // so the first page load already goes through TokenWebViewClient.
                        activity.binding.loadingView.smoothToShow()
                        activity.binding.webView.setWebViewClient(TokenWebViewClient(userId, token, activity))
                        activity.binding.webView.loadUrl(url)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            // Kind 2 awaits refresh on the target repository and then finishes with Unit.
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = target as ProfileRepository
                        label = 1
                        // Returning the marker here leaves label at 1, so the resume only rethrows
                        // a failure and finishes.
                        if (repository.refresh(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            // Kind 3 is the same pattern as kind 2, but it calls sync on the repository of a
            // ProfileViewModel.
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = (target as ProfileViewModel).repository
                        label = 1
                        if (repository.sync(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            // Kind 4 has three steps. Label 0 awaits lk0.a0_2.m with 6000L. Label 1 records a
            // review request and then emits RateAlert. Label 2 ends once the emission has resumed.
            4 -> {
                val manager = target as AppReviewManager
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (lk0.a0_2.m(6000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // After the first wait resumes, control falls through past the when into the
                    // recording code below.
                    1 -> result.getOrThrow()
                    // The event was delivered on an earlier pass, so the body only checks for
                    // failure and stops.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // The version code falls back to 0 if the package lookup throws.
                val context = manager.context
                val versionCode = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                } catch (e: Exception) {
                    0
                }
                // The request stores the version code and the current time in milliseconds; its
                // third field is null.
                val request = AppReviewRequest(versionCode, Date().time, null)
                val editor = manager.appReviewPrefs.edit()
                // The request is serialized through the manager's serializer and saved under a
                // fixed key before the event is emitted.
                editor.putString("appReviewManager_latestRequest", manager.serializer.e().f(request))
                editor.commit()
                val events = manager.events
                label = 2
                // When the call suspends, the body returns the marker; a later resume enters
                // branch 2.
                if (events.e(ReviewEvent.RateAlert, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                // Reached only when emitting the event completed without suspending.
                Unit
            }
            // Kind 5 logs a category scroll once per category id. For example, id 7 is added to
            // the set and logged the first time; a later scroll of 7 finds it in the set and logs
            // nothing.
            5 -> {
                result.getOrThrow()
                val analytics = (target as TemplateCategoriesViewModel).analytics
                // The category id is carried in label, set by create.
                val categoryId = label
                val scrolledCategories = analytics.scrolledCategoryIds
                if (!scrolledCategories.contains(categoryId)) {
                    scrolledCategories.add(categoryId)
                    // The event carries the id as its category_id parameter.
                    analytics.logEvent("template_category_scroll", nf.a_2.i(arrayOf("category_id" to categoryId)))
                }
                Unit
            }
            // Kind 6 moves state.e to the item at label, offset 0, and runs synchronously.
            6 -> {
                result.getOrThrow()
                val state = target as k0.v_2
                val index = label
                val position = state.e
                // state.n is reset only when the stored position differs from (index, 0). For
                // example, index 3 with a stored (3, 0) keeps it; a stored (3, 5) resets it: e()
                // is called, b is cleared to null and c to -1.
                if (position.b.m() != index || position.c.m() != 0) {
                    val prefetch = state.n
                    prefetch.e()
                    prefetch.b = null
                    prefetch.c = -1
                }
                // The new position is written even when nothing was reset; then e is cleared and
                // k() is called on state.k when k is not null.
                position.a(index, 0)
                position.e = null
                state.k?.k()
                Unit
            }
            // Kind 7 reads one value from the preferences data flow and returns its map.
            7 -> {
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val data = (target as PreferencesRepository).dataStore.data
                        label = 1
                        // The result of ok0.o_2.y on the data flow is either the value or the
                        // suspension marker.
                        value = ok0.o_2.y(data, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // A null result yields an empty map instead of failing the cast.
                val preferences = value as g6.b_2?
                if (preferences != null) preferences.a() else emptyMap<Any?, Any?>()
            }
            // Kind 8 collects ok0.o_2.E of the view model's updates with the collector c1.b_2(11,
            // viewModel), and finishes only when that collection returns.
            8 -> {
                val viewModel = target as FeedViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val updates = ok0.o_2.E(viewModel.updates)
                        val collector = c1.b_2(11, viewModel)
                        label = 1
                        if (updates.b(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            // Kind 9 passes the index held in label to j on the target and returns at once.
            9 -> {
                result.getOrThrow()
                (target as l0.w_2).j(label)
                Unit
            }
            // Kind 10 loops forever. Each pass stores the player position and progress, then hands
            // updateInterval to lk0.a0_2.n.
            10 -> {
                // Publishes the player position and progress until the coroutine is cancelled.
                val viewModel = target as PlaybackViewModel
                val player = viewModel.player
                // Label 0 is the first entry and label 1 every later resume; both restart the loop
                // after rethrowing any failure, which is how cancellation ends the body.
                if (label != 0 && label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                result.getOrThrow()
                do {
                    // currentPosition is read as milliseconds; 1500 becomes a Duration of 1.5
                    // seconds.
                    val position = player.currentPosition.milliseconds
                    viewModel.position.value = position
                    val progress = player.z()
                    viewModel.progress.o(progress)
                    val interval = viewModel.updateInterval
                    label = 1
                } while (lk0.a0_2.n(interval, this) !== COROUTINE_SUSPENDED)
                // The loop can only be left when the wait suspends, so this body never returns a
                // normal value.
                COROUTINE_SUSPENDED
            }
            // Kind 11 passes the filter and a reference to handleFilterChange to ok0.o_2.k and
            // ends when that call returns.
            11 -> {
                val viewModel = target as TemplateListViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val filter = viewModel.filter
                        // The name and JVM descriptor strings must match handleFilterChange
                        // exactly; renaming the method or changing its parameters means updating
                        // them here.
                        val onFilterChange = h1(
                            2, viewModel, TemplateListViewModel::class.java, "handleFilterChange",
                            "handleFilterChange(Lcom/lanrovo/templates/data/models/Filter;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                            0, 12
                        )
                        label = 1
                        if (ok0.o_2.k(filter, onFilterChange, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            12 -> {
                // Kind 12 clears recent searches in a database transaction, then refreshes the
                // history.
                val viewModel = target as RecentSearchViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = viewModel.repository
                        label = 1
                        // The transaction runs za0.c_2(15) against the repository's database, so
                        // the repository must be a RecentSearchRepositoryImpl or the cast throws.
                        val cleared = AppStorage.runInTransaction(
                            (repository as RecentSearchRepositoryImpl).dao.db, false, true, za0.c_2(15), this
                        )
                        if (cleared === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // The refresh runs only after the transaction has finished, whether it completed
                // at once or after a resume.
                viewModel.history.refresh()
                Unit
            }
            // Kind 13 passes the swipe animatable, the target value 0.0f and the spec from y.d_2.q
            // to y.d_2.i, then ends.
            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animatable = (target as SwipeState).animatable as y.k
                        val spec = y.d_2.q(0.0f, 400.0f, 0.5f, 1)
                        label = 1
                        if (y.d_2.i(animatable, 0.0f, spec, true, null, this, 8) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            // Kind 14 loads the layer being edited, publishes its six color adjustments, then
            // wires later changes.
            14 -> {
                val viewModel = target as AdjustViewModel
                val layer: Any?
                if (label == 0) {
                    result.getOrThrow()
                    label = 1
                    val session = viewModel.session
                    val layers = session.layers.o() as List<Layer>
                    // Waits for the layer to appear when it is not loaded yet.
                    layer = layers.firstOrNull { it.id == viewModel.layerId }
                        ?: ok0.o_2.w(ah0.h_2(session.layerUpdates, 15, viewModel), this)
                    // Only the fallback wait can return the marker; a layer already in the list
                    // continues at once.
                    if (layer === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    if (label != 1) throw IllegalStateException(RESUME_BEFORE_INVOKE)
                    // On resume, the awaited result is the layer.
                    layer = result.getOrThrow()
                }
                val values = (layer as Layer).colorAdjustments()
                // Defaults per adjustment: type, icon, label, allowed range, two float values and
                // a flag. For example, contrast ranges from 0.5 to 3.0 around 1.0.
                val defaults = listOf(
                    Adjustment(AdjustmentType.Exposure, R.drawable.ic_exposure, R.string.adjust_exposure, -2.0f..2.0f, 0.0f, 0.0f, false),
                    Adjustment(AdjustmentType.Contrast, R.drawable.ic_contrast, R.string.adjust_contrast, 0.5f..3.0f, 1.0f, 1.0f, false),
                    Adjustment(AdjustmentType.Brightness, R.drawable.ic_brightness, R.string.adjust_brightness, -0.25f..0.25f, 0.0f, 0.0f, false),
                    Adjustment(AdjustmentType.Saturation, R.drawable.ic_saturation, R.string.adjust_saturation, 0.0f..2.0f, 1.0f, 1.0f, false),
                    Adjustment(AdjustmentType.Hue, R.drawable.ic_hue, R.string.adjust_hue, -180.0f..180.0f, 0.0f, 0.0f, false),
                    Adjustment(AdjustmentType.Vibrance, R.drawable.ic_vibrance, R.string.adjust_vibrance, -0.3f..0.3f, 0.0f, 0.0f, false)
                )
                // Current values are matched by enum ordinal. The branches must follow the
                // declaration order of AdjustmentType: ordinal 2 reads brightness, so reordering
                // the enum would assign the wrong values.
                val adjustments = defaults.map { adjustment ->
                    when (adjustment.type.ordinal) {
                        0 -> adjustment.copy(value = values.exposure)
                        1 -> adjustment.copy(value = values.contrast)
                        2 -> adjustment.copy(value = values.brightness)
                        3 -> adjustment.copy(value = values.saturation)
                        4 -> adjustment.copy(value = values.hue)
                        5 -> adjustment.copy(value = values.vibrance)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // The full list is published before the first type is selected; that type is
                // Exposure, the head of the list.
                viewModel.adjustments.m(null, adjustments)
                viewModel.selectedType.l(adjustments.first().type)
                val changes = ad0.g_2(viewModel.changes, 19)
                val onChange = j50.c_2(viewModel, null, 16)
                // The change pipeline is tied to viewModel.scope(), so it outlives this body,
                // which returns Unit right after.
                ok0.o_2.C(ah0.h_2(changes, 20, onChange), viewModel.scope())
                Unit
            }
            // Kind 15 moves the view model's layer, passing the index from label, which create
            // took from the invoke argument. For example, value 2 calls moveLayer with the layer
            // id and 2.
            15 -> {
                val index = label
                result.getOrThrow()
                val viewModel = target as LayerOrderViewModel
                viewModel.session.moveLayer(viewModel.layerId, index)
                Unit
            }
            // Kind 16 builds thumbnail frames through h90.c_2 and publishes the list to frames.
            16 -> {
                val viewModel = target as TimelineViewModel
                val frames: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val thumbnails = viewModel.editor.thumbnails
                        // As in kind 11, these strings must match requestFrameForDuration on
                        // FrameGenerator.
                        val requestFrame = h1(
                            2, viewModel.frameGenerator, FrameGenerator::class.java, "requestFrameForDuration",
                            "requestFrameForDuration-HG0u8IE(IJ)Lcom/lanrovo/redwood/core/FrameGenerator\$Frame;",
                            0, 15
                        )
                        label = 1
                        // The work is handed to lk0.a0_2.M with Dispatchers.Main; its result is
                        // either the frame list or the marker.
                        frames = lk0.a0_2.M(
                            Dispatchers.Main, h90.c_2(thumbnails, emptyMap<Any?, Any?>(), requestFrame, null), this
                        )
                        if (frames === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> frames = result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                viewModel.frames.l(frames as List<*>)
                Unit
            }
            // Kind 17 fetches templates and publishes their duration statistics.
            17 -> {
                val viewModel = target as DurationStatsViewModel
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val api = viewModel.api
                        label = 1
                        // Only page 0 is given; every filter argument is null.
                        response = TemplatesApi.fetchTemplates(
                            api, 0, null, null, null, null, null, null, null, null, null, null, null, null,
                            this, 16382
                        )
                        if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> response = result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // A null data field or null durationStats publishes nothing and leaves
                // durationStatsLoaded unchanged.
                val data = (response as ApiResult).data as TemplateDataDto?
                if (data != null) {
                    val durationStats = data.durationStats
                    if (durationStats != null) {
                        // Each entry becomes a DurationStateItem of its count and duration; the
                        // list is published before the loaded flag is set to true.
                        val items = durationStats.map { DurationStateItem(it.count, it.duration) }
                        viewModel.durationStats.a(null, items)
                        viewModel.durationStatsLoaded.m(null, true)
                    }
                }
                Unit
            }
            // Kind 18 fetches all subscriptions, caches them as JSON and returns Success or a
            // failure.
            18 -> {
                val repository = target as SubscriptionRepository
                // Labels are checked outside the try, so an invalid label throws
                // IllegalStateException instead of becoming a failure.
                if (label == 0) {
                    result.getOrThrow()
                } else if (label != 1) {
                    throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                val error: Exception = try {
                    // On resume, getOrThrow runs inside the try, so a failed request is caught and
                    // turned into a failure.
                    val response = if (label == 0) {
                        val api = repository.api
                        label = 1
                        val value = api.getSubscriptions("all", this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        value
                    } else {
                        result.getOrThrow()
                    }
                    val httpResponse = response as bn0.r0_2
                    // The body is cached and returned only when httpResponse.a.V is true;
                    // otherwise the error message from ResponseErrors becomes the failure.
                    if (httpResponse.a.V) {
                        val body = httpResponse.b as ApiResponse<*>?
                        val adapter = repository.moshi.adapter<List<SubscriptionData>>()
                        val subscriptions = body?.data as List<SubscriptionData>?
                        val list = subscriptions?.toMutableList() ?: ArrayList()
                        repository.storage.store.w("subscription_data_object_key").t(adapter.toJson(list))
                        // A null body throws here, and the catch below turns that into a failure.
                        return Success(body!!.data as List<SubscriptionData>?, null, null)
                    }
                    return Failures.failure(ResponseErrors.errorMessage(httpResponse), null, 6)
                } catch (e: Exception) {
                    e
                }
                // A null exception message becomes the text "null" through toString.
                Failures.failure(error.message.toString(), null, 6)
            }
            // Kind 19 sends one push-settings update and returns Success with the body data, or a
            // failure, logging each outcome.
            19 -> {
                // As in kind 18, an invalid label throws before the try.
                if (label == 0) {
                    result.getOrThrow()
                } else if (label != 1) {
                    throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                val error: Exception = try {
                    val response = if (label == 0) {
                        val api = (target as PushSettingsRepository).api
                        label = 1
                        // The arguments are fixed: true, "MOBILE_PUSH" and "REND".
                        val value = api.updateSettings(true, "MOBILE_PUSH", "REND", this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        value
                    } else {
                        result.getOrThrow()
                    }
                    val httpResponse = response as bn0.r0_2
                    if (httpResponse.a.V) {
                        val body = httpResponse.b as ApiResponse<*>?
                        gn0.d_2.a.b("success")
                        return Success(body!!.data, null, null)
                    }
                    // On a failed response, the message from ResponseErrors is both logged and
                    // returned in the failure.
                    val message = ResponseErrors.errorMessage(httpResponse)
                    gn0.d_2.a.b("message $message")
                    return Failures.failure(message, null, 6)
                } catch (e: Exception) {
                    e
                }
                // Thrown exceptions, including a failure rethrown on resume, are logged and
                // returned as a failure.
                gn0.d_2.a.b("fail message " + error.message)
                Failures.failure(error.message.toString(), null, 6)
            }
            // Kind 20 collects the target flow with pk0.p_2.g and ends when that collection
            // returns.
            20 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = target as ok0.i_2
                        label = 1
                        if (flow.b(pk0.p_2.g, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            // Kind 21 reads the login state once and, only if logged in, runs w20.b_2 on the io
            // dispatcher.
            21 -> {
                val session = (target as HomeViewModel).session
                val loggedIn: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val loggedInFlow = session.isLoggedIn
                        label = 1
                        loggedIn = ok0.o_2.w(loggedInFlow, this)
                        if (loggedIn === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> loggedIn = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // A false value ends the body at once. For example, a logged-out session returns
                // Unit and never reaches label 2.
                if (!(loggedIn as Boolean)) return Unit
                label = 2
                // Label 2 is set first, so a suspension here resumes into the branch that just
                // finishes.
                val done = lk0.a0_2.M((session.dispatchers as AppDispatchers).io, w20.b_2(session, null, 7), this)
                if (done === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }
            // Kind 22 calls the target function with SortOrder.NEWEST and returns its result as a
            // CategoryTemplatesDto or null.
            22 -> {
                val templates: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A null target makes the whole body return null without suspending.
                        val loadTemplates = target as Function2<Any?, Any?, Any?>? ?: return null
                        label = 1
                        templates = loadTemplates.invoke(SortOrder.NEWEST, this)
                        if (templates === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> templates = result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                templates as CategoryTemplatesDto?
            }
            // Kind 23 passes the target's animatable e and the value 0.0f to y.c_2.c, then ends.
            23 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animatable = (target as p1.k2_2).e
                        label = 1
                        if (y.c_2.c(animatable, 0.0f, null, null, this, 14) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            // Kind 24 collects state.U.a() with a collector built from a new reference holder and
            // the state.
            24 -> {
                val state = target as p1.ja_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val ref = kotlin.jvm.internal.c0_2()
                        val flow = state.U.a()
                        val collector = ah0.g_2(ref, 20, state)
                        label = 1
                        if (flow.b(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            // Kind 25 invokes the target block with this continuation and ends once the block
            // returns.
            25 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = target as c1.u0_2
                        label = 1
                        if (block.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            // Kind 26 refreshes the projects repository, then emits ShowProjects.
            26 -> {
                val viewModel = target as ProjectsViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = viewModel.repository
                        label = 1
                        if (repository.refresh(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // The event is emitted only after the refresh has completed, and carries the
                // selected project id.
                viewModel.onEvent(ShowProjects(viewModel.selectedProjectId))
                Unit
            }
            27 -> {
                // Resets the filter, then clears the selection.
                val state = target as FilterState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val filterFlow = state.filter
                        val filter = Filter()
                        label = 1
                        // Label 1 resumes past the when to clear the selection; label 2 means both
                        // writes are done.
                        if (filterFlow.e(filter, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                val selection = state.selection
                label = 2
                // The selection is cleared to an empty list after the filter write.
                if (selection.e(emptyList<Any?>(), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }
            // Kind 28 collects ok0.o_2.p of the view model's selection with the collector
            // c1.b_2(16, viewModel), and ends when collection returns.
            28 -> {
                val viewModel = target as MediaLibraryViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val selection = ok0.o_2.p(viewModel.selection)
                        val collector = c1.b_2(16, viewModel)
                        label = 1
                        if (selection.b(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
            else -> {
                // Kind 29, and any kind that create mapped to it, passes a30.m_2 built with the
                // owner to lk0.a0_2.l and ends when that call returns.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = target as c1.r_2
                        label = 1
                        if (lk0.a0_2.l(a30.m_2(owner, null, 12), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }
        }
    }
}
