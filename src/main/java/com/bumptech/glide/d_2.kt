/*
 * Computes generation credit costs and scheduled prices. It also renders several Compose pieces: a
 * dialog navigation host, paging grids and a pager, a subscriptions screen, a version sheet and a
 * progress dialog. Platform helpers and argument checks round it out, all as @JvmStatic companion
 * functions. Pricing flows through n, which derives a capped extra duration, prices render options
 * with A, picks coefficients and a scheduled price, and returns an updated copy of the state; both
 * A and n take the duration from G. On the UI side g collects view-model state into h, which hands
 * tabs to l and k, and b depends on j to add and remove dialog entries as their lifecycles start
 * and stop.
 */
package com.bumptech.glide

import ads.AdLogger
import ads.AdServices
import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.util.Log
import android.webkit.CookieManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.HandlerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import androidx.recyclerview.widget.RecyclerView
import categories.TemplateCategory
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.google.android.gms.internal.play_billing.a4_2
import com.google.android.gms.internal.play_billing.w3_2
import com.google.android.gms.internal.play_billing.x3_2
import com.google.android.gms.internal.play_billing.y1_2
import com.google.android.gms.internal.play_billing.z3_2
import com.lanrovo.core.model.genai.GenAiPriceCoefficients
import com.lanrovo.core.model.genai.GenAiPricePerSecondStandard
import com.lanrovo.core.model.genai.PromptAnalyzerModel
import com.lanrovo.templates.ui.ui.TemplateFiltersFragment
import com.lanrovo.jalvomex.R
import concurrent.FutureListener
import concurrent.FutureWaiter
import concurrent.WaiterFuture
import contexts.ContextUtils
import dimens.Dimens
import effects.ObserveEffects
import flowstate.collectValue
import futures.FutureResolver
import generation.CreditCost
import generation.Credits
import generation.GenerationState
import generation.PriceItem
import generation.RenderOption
import generation.RenderPriority
import graphics.BitmapImage
import graphics.BitmapImagePainter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import loading.ProgressView
import media.DefaultPickerTab
import media.ImageAndVideo
import media.MediaFilter
import media.PhotoPickerVersion
import media.PickMediaRequest
import org.koin.androidx.compose.koinViewModel
import playback.PlaybackController
import playback.PlaybackListener
import pricing.MediaType
import pricing.PricingConfigs
import pricing.PricingRules
import pricing.ScheduledPrice
import sheets.SelectionBottomSheet
import subscriptions.SubscriptionTab
import subscriptions.SubscriptionsAction
import subscriptions.SubscriptionsEffectHandler
import subscriptions.SubscriptionsEvent
import subscriptions.SubscriptionsState
import subscriptions.SubscriptionsViewModel
import subscriptionsui.EmptySubscriptions
import subscriptionsui.SubscriptionsPage
import topbar.TopBar
import versions.TemplateVersion
import versions.VersionPickerState

abstract class d_2 {
    companion object {
        /**
         * Returns CreditCost.EMPTY unless the price, the model's pricing unit in seconds and the
         * duration from G are all present. Video credits add the per-second video rate times
         * duration to the price per unit second times duration times multiplier, rounded to the
         * nearest integer; the multiplier touches only the price part. Example: video rate 2,
         * price 30 per 5-second unit, 10 seconds, multiplier 1.5 gives 20 + 30/5*10*1.5 = 110.
         */
        @JvmStatic
        fun A(state: GenerationState, price: Int?, rates: GenAiPricePerSecondStandard, multiplier: Double): CreditCost {
            // A null model or null pricing collapses to null here and leads to the EMPTY result.
            val unitSeconds = state.model?.pricing?.seconds
            val durationSeconds = state.G()

            if (price != null && unitSeconds != null && durationSeconds != null) {
                val videoCost = (
                    rates.video * durationSeconds +
                        price.toFloat() / unitSeconds.toFloat() *
                        durationSeconds *
                        multiplier
                    ).roundToInt()

                // Image credits use only the image rate and duration; neither the price nor the
                // multiplier affects them.
                val imageCost = durationSeconds * rates.image

                return CreditCost(Credits(videoCost), Credits(imageCost))
            }
            return CreditCost.EMPTY
        }

        /**
         * Formats a whole number of seconds as zero-padded minutes and seconds, so 125 becomes
         * 02:05. The pattern has no hour field, so an hour or more wraps: 3725 seconds also gives
         * 02:05.
         */
        @JvmStatic
        fun B(seconds: Int): String {
            // The 1000L literal widens the product to Long before multiplying, so large second
            // counts do not overflow Int.
            val date = Date(seconds * 1000L)
            val formatter: DateFormat = SimpleDateFormat("mm:ss")
            // Formatting in GMT keeps the device's zone offset out of the result; a zone with a
            // half-hour offset would otherwise shift the minutes.
            formatter.timeZone = TimeZone.getTimeZone("GMT")
            return formatter.format(date)
        }

        /**
         * Debug log under the tag prefixed with TRuntime.; String.format runs only when that tag
         * is loggable at DEBUG, so disabled logging costs no formatting. message is a format
         * string with one argument, e.g. C("Upload", "sent %d", 3) logs "sent 3" under
         * TRuntime.Upload.
         */
        @JvmStatic
        fun C(tag: String, message: String, arg: Any?) {
            val fullTag = "TRuntime.$tag"
            if (Log.isLoggable(fullTag, Log.DEBUG)) {
                Log.d(fullTag, String.format(message, arg))
            }
        }

        /**
         * Error counterpart of C: same tag prefix, checked at ERROR, with the message passed
         * unformatted and the throwable, which may be null, attached.
         */
        @JvmStatic
        fun D(tag: String, message: String, throwable: Exception?) {
            val fullTag = "TRuntime.$tag"
            if (Log.isLoggable(fullTag, Log.ERROR)) {
                Log.e(fullTag, message, throwable)
            }
        }

        /**
         * Duration in whole seconds, used by A and n. Images measure it from renderStart to
         * renderEnd in milliseconds, rounded up: 1500 ms gives 2, 2000 ms gives 2, 2001 ms gives
         * 3. An image missing either timestamp yields null; anything else returns its
         * durationSeconds as is.
         */
        @JvmStatic
        fun GenerationState.G(): Int? {
            if (isImage) {
                val start = renderStart
                val end = renderEnd

                if (start != null && end != null) {
                    // Converting both values to Long before subtracting keeps the difference from
                    // overflowing Int.
                    val milliseconds = end.toLong() - start.toLong()
                    val duration = milliseconds.toDuration(DurationUnit.MILLISECONDS)
                    return ceil(duration.toDouble(DurationUnit.SECONDS)).toInt()
                }
                return null
            }
            return durationSeconds
        }

        /**
         * True unless the system property enable.ffmpeg.kit.test.mode is set to any value at all;
         * K skips native loading whenever this is false.
         */
        @JvmStatic
        fun H(): Boolean = System.getProperty("enable.ffmpeg.kit.test.mode") == null

        /** Runs [J] on the player's application looper, switching threads when needed. */
        @JvmStatic
        suspend fun I(player: PlaybackController, onEvents: (PlaybackController, Any?) -> Unit): Nothing {
            // On the player's looper already, so J runs in place. J never returns normally, so the
            // handler path below is reached only from a thread with a different looper or none.
            if (Looper.myLooper() == player.applicationLooper) {
                J(player, onEvents)
            }
            // The async handler's messages are not held back by synchronization barriers, and its
            // dispatcher makes J add and remove the listener on the player's looper thread.
            val handler = HandlerCompat.createAsync(player.applicationLooper)
            withContext(handler.asCoroutineDispatcher()) {
                J(player, onEvents)
            }
        }

        /** Keeps a listener registered on [player] until the calling coroutine is cancelled. */
        @JvmStatic
        suspend fun J(player: PlaybackController, onEvents: (PlaybackController, Any?) -> Unit): Nothing {
            // lateinit lets the finally block reach the listener built inside the lambda;
            // suspendCancellableCoroutine runs that lambda before suspending, so the listener is
            // assigned whenever finally runs.
            lateinit var listener: PlaybackListener
            try {
                // A Continuation of Nothing has no value to resume with, so this suspension ends
                // only on cancellation or when the continuation held by the listener is completed
                // with an exception.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    listener = PlaybackListener(onEvents, continuation)
                    // Sets the listener's isCancelled flag at the moment of cancellation, before
                    // finally gets to remove it.
                    continuation.invokeOnCancellation { listener.isCancelled = true }
                    player.addListener(listener)
                }
            } finally {
                // Runs on cancellation and on exceptional completion alike, so the listener never
                // stays registered after this coroutine ends.
                player.removeListener(listener)
            }
        }

        /**
         * Loads the named native library unless H reports test mode. A missing or incompatible
         * library is rethrown as an Error whose message lists brand, model, device, API level and
         * the supported ABIs, with the link error as cause. Being an Error, it passes through
         * catch blocks written for Exception.
         */
        @JvmStatic
        fun K(name: String) {
            if (H()) {
                try {
                    System.loadLibrary(name)
                } catch (e: UnsatisfiedLinkError) {
                    throw Error(
                        "FFmpegKit failed to start on " +
                            "brand: ${Build.BRAND}" +
                            ", model: ${Build.MODEL}" +
                            ", device: ${Build.DEVICE}" +
                            ", api level: ${Build.VERSION.SDK_INT}" +
                            ", abis: ${FFmpegKitConfig.a(Build.SUPPORTED_ABIS)}" +
                            ", 32bit abis: ${FFmpegKitConfig.a(Build.SUPPORTED_32_BIT_ABIS)}" +
                            ", 64bit abis: ${FFmpegKitConfig.a(Build.SUPPORTED_64_BIT_ABIS)}" +
                            ".",
                        e,
                    )
                }
            }
        }

        /**
         * Shows the template filters sheet for a category, or for none when the category or its id
         * is null. The receiver must resolve to an activity through ContextUtils.requireActivity;
         * its support fragment manager hosts the sheet under the tag TemplateFiltersFragment.
         */
        @JvmStatic
        fun Context.N(category: TemplateCategory?) {
            val categoryId = category?.id
            val templateFiltersFragment = TemplateFiltersFragment()
            // The arguments bundle keeps the raw id, possibly null, while the fields below receive
            // -1 when the id is null.
            templateFiltersFragment.arguments = bundleOf("extra_category_id" to categoryId)
            val selectedId = categoryId ?: -1
            templateFiltersFragment.categoryId = selectedId
            // Only positive ids count as selected, so both a null id turned into -1 and an id of 0
            // leave the category unselected.
            templateFiltersFragment.isCategorySelected = selectedId > 0
            templateFiltersFragment.show(
                ContextUtils.requireActivity(this).supportFragmentManager,
                "TemplateFiltersFragment",
            )
        }

        /**
         * Returns the WebView CookieManager, or null for uid 0 and uid 1000, or when getInstance
         * throws.
         */
        @JvmStatic
        fun O(): CookieManager? {
            // AdServices.instance is read before the uid check, so it is accessed even on the
            // paths that return null.
            val services = AdServices.instance
            val uid = Process.myUid()
            // Root and system processes get no cookie manager.
            if (uid != 0 && uid != 1000) {
                return try {
                    CookieManager.getInstance()
                } catch (e: Throwable) {
                    // Catching Throwable also covers Errors; the failure is logged, reported under
                    // ApiLevelUtil.getCookieManager, and turned into a null return instead of
                    // propagating.
                    AdLogger.error("Failed to obtain CookieManager.", e)
                    services.errorReporter.report("ApiLevelUtil.getCookieManager", e)
                    null
                }
            }
            return null
        }

        /**
         * Creates a future and its completer, links each to the other, and lets the resolver
         * attach itself through attachCompleter. The future is returned whether or not attachment
         * succeeds.
         */
        @JvmStatic
        fun P(resolver: FutureResolver): z3_2 {
            val completer = x3_2()
            // completer.c and then the future are created before the resolver sees the completer,
            // so the resolver receives a completer whose fields are already set.
            completer.c = a4_2()
            val future = z3_2(completer)
            completer.b = future
            // completer.a holds the resolver's class first and keeps it if attachCompleter throws;
            // on success it is replaced by whatever attachCompleter returns.
            completer.a = resolver.javaClass
            try {
                completer.a = resolver.attachCompleter(completer)
            } catch (e: Exception) {
                // Reached only for an Exception thrown by attachCompleter; Errors propagate to the
                // caller. The exception is passed to a new y1_2.
                val failure = y1_2(e)
                val delegate = future.r
                // w3_2.d(delegate) runs only when w3_2.L.compareAndSetValue returns true for the
                // future's delegate, the expected null and the failure.
                if (w3_2.L.compareAndSetValue(delegate, null, failure)) {
                    w3_2.d(delegate)
                }
            }
            // Any failure is handed over through the future; P itself throws only Errors.
            return future
        }

        /**
         * Wraps the image in a painter whose size packs width into the upper half of a Long and
         * height into the lower half. Example: 300 by 200 gives 0x0000012C000000C8. The mask keeps
         * a sign-extended height out of the width bits.
         */
        @JvmStatic
        fun a(image: BitmapImage, filterQuality: Int): BitmapImagePainter {
            val bitmap = image.bitmap
            // Width in the upper 32 bits, height in the lower 32 bits.
            val size = (bitmap.width.toLong() shl 32) or
                (bitmap.height.toLong() and 0xffffffffL)
            return BitmapImagePainter(image, size).apply {
                this.filterQuality = filterQuality
            }
        }

        /**
         * Hosts navigation dialogs. Each entry that is at least STARTED, or every entry in
         * inspection mode, gets its own Dialog showing its destination's content. A transition
         * completes either when that dialog leaves composition or, for entries already off the
         * back stack with no dialog showing, from the LaunchedEffect at the end.
         */
        @Composable
        @JvmStatic
        fun b(navigator: DialogNavigator) {
            val saveableStateHolder = rememberSaveableStateHolder()
            // collectAsState recomposes this host each time the navigator's back stack list
            // changes.
            val dialogBackStack by navigator.state.backStack.collectAsState()
            val inInspectionMode = LocalInspectionMode.current
            // Rebuilt whenever the back stack list changes, starting from the entries at least
            // STARTED; j then edits this same list as lifecycles start and stop.
            val visibleBackStack = remember(dialogBackStack) {
                mutableStateListOf<NavBackStackEntry>().also { list ->
                    list.addAll(
                        dialogBackStack.filter { entry ->
                            inInspectionMode || entry.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                        },
                    )
                }
            }
            // j must receive this exact list object so its observers change the list that the loop
            // below iterates.
            j(visibleBackStack, dialogBackStack)

            val transitionInProgress by navigator.state.transitionsInProgress.collectAsState()
            // Entries whose Dialog is currently composed; the LaunchedEffect skips them so their
            // completion comes from onDispose instead.
            val dialogsToDispose = remember { mutableStateListOf<NavBackStackEntry>() }

            for (backStackEntry in visibleBackStack) {
                // Each entry on this navigator's stack must carry a DialogNavigator.Destination,
                // or the cast throws ClassCastException.
                val destination = backStackEntry.destination as DialogNavigator.Destination
                Dialog(
                    onDismissRequest = { navigator.dismiss(backStackEntry) },
                    properties = destination.dialogProperties,
                ) {
                    // Keyed on the entry: it adds the entry when its Dialog enters composition,
                    // and onDispose completes the transition and removes it when the Dialog
                    // leaves.
                    DisposableEffect(backStackEntry) {
                        dialogsToDispose.add(backStackEntry)
                        onDispose {
                            navigator.onTransitionComplete(backStackEntry)
                            dialogsToDispose.remove(backStackEntry)
                        }
                    }
                    // LocalOwnersProvider gives the content the entry's lifecycle, ViewModel store
                    // and saved state, with saveableStateHolder keeping rememberSaveable state per
                    // entry.
                    backStackEntry.LocalOwnersProvider(saveableStateHolder) {
                        destination.content(backStackEntry)
                    }
                }
            }

            // Restarts when the in-progress set or the dispose list changes. An entry no longer on
            // the back stack and without a composed Dialog has no onDispose left to fire, so its
            // transition is completed here.
            LaunchedEffect(transitionInProgress, dialogsToDispose) {
                transitionInProgress.forEach { entry ->
                    if (!navigator.state.backStack.value.contains(entry) && !dialogsToDispose.contains(entry)) {
                        navigator.onTransitionComplete(entry)
                    }
                }
            }
        }

        /**
         * Staggered grid that calls loadMore when the last laid-out item is the final one, loading
         * indicators included.
         */
        @Composable
        @JvmStatic
        fun <T : Any> c(
            modifier: Modifier = Modifier,
            columns: StaggeredGridCells,
            isLoading: Boolean,
            verticalItemSpacing: Dp,
            horizontalArrangement: Arrangement.HorizontalOrVertical,
            contentPadding: PaddingValues,
            state: LazyStaggeredGridState,
            items: List<T>,
            userScrollEnabled: Boolean = true,
            contentType: ((T) -> Any?)? = null,
            itemContent: @Composable (T) -> Unit,
            loadingContent: LazyStaggeredGridScope.() -> Unit,
            loadMore: suspend () -> Unit,
            key: ((T) -> Any)? = null,
        ) {
            // With no items the check is true, since -1 >= 0 - 1, so the isNotEmpty guard prevents
            // a load on an empty list. LaunchedEffect restarts only when this value flips, so
            // loadMore runs once per change to true. If every item still fits on screen after a
            // load, the flag stays true and no further call is made until it drops.
            val shouldLoadMore by remember {
                derivedStateOf {
                    val lastVisibleIndex = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
                    lastVisibleIndex >= state.layoutInfo.totalItemsCount - 1
                }
            }
            LaunchedEffect(shouldLoadMore) {
                if (shouldLoadMore && items.isNotEmpty()) {
                    loadMore()
                }
            }
            LazyVerticalStaggeredGrid(
                columns = columns,
                modifier = modifier,
                state = state,
                contentPadding = contentPadding,
                verticalItemSpacing = verticalItemSpacing,
                horizontalArrangement = horizontalArrangement,
                userScrollEnabled = userScrollEnabled,
            ) {
                // A null key lets the grid key items by position; the wrapper makes a null
                // contentType lambda yield null for every item.
                items(
                    items = items,
                    key = key,
                    contentType = { item -> contentType?.invoke(item) },
                ) { item ->
                    itemContent(item)
                }
                // Loading items come after the data and are counted in totalItemsCount, so the end
                // check includes them.
                if (isLoading) {
                    loadingContent()
                }
            }
        }

        /**
         * Same load-more pattern as c, for a uniform LazyVerticalGrid with vertical arrangement in
         * place of item spacing.
         */
        @Composable
        @JvmStatic
        fun <T : Any> d(
            modifier: Modifier,
            columns: GridCells,
            isLoading: Boolean,
            contentPadding: PaddingValues,
            state: LazyGridState,
            items: List<T>,
            userScrollEnabled: Boolean,
            verticalArrangement: Arrangement.Vertical,
            horizontalArrangement: Arrangement.Horizontal,
            itemContent: @Composable (T) -> Unit,
            loadingContent: LazyGridScope.() -> Unit,
            loadMore: suspend () -> Unit,
            key: (T) -> Any,
        ) {
            val shouldLoadMore by remember {
                derivedStateOf {
                    val lastVisibleIndex = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
                    lastVisibleIndex >= state.layoutInfo.totalItemsCount - 1
                }
            }
            LaunchedEffect(shouldLoadMore) {
                if (shouldLoadMore && items.isNotEmpty()) {
                    loadMore()
                }
            }
            LazyVerticalGrid(
                columns = columns,
                modifier = modifier,
                state = state,
                contentPadding = contentPadding,
                verticalArrangement = verticalArrangement,
                horizontalArrangement = horizontalArrangement,
                userScrollEnabled = userScrollEnabled,
            ) {
                // key is required here, and lazy grids reject duplicate keys, so each item must
                // map to a distinct key.
                items(items = items, key = key) { item ->
                    itemContent(item)
                }
                if (isLoading) {
                    loadingContent()
                }
            }
        }

        /**
         * Full-screen vertical pager that reports the current page through onPageChanged and calls
         * loadMore when the last page becomes current. While isLoading there is one more page than
         * items, and that page renders nothing because getOrNull returns null past the end of the
         * list.
         */
        @Composable
        @JvmStatic
        fun <T> e(
            modifier: Modifier = Modifier,
            isLoading: Boolean,
            items: List<T>,
            initialPage: Int,
            itemContent: @Composable (T) -> Unit,
            onPageChanged: (Int) -> Unit,
            loadMore: suspend () -> Unit,
        ) {
            // The page count lambda reads isLoading and items.size, so the count follows them.
            // Example: 5 items while loading gives 6 pages.
            val pagerState = rememberPagerState(initialPage = initialPage) {
                if (isLoading) items.size + 1 else items.size
            }
            // rememberUpdatedState lets the long-running collector call the newest callback
            // without restarting when onPageChanged changes.
            val currentOnPageChanged by rememberUpdatedState(onPageChanged)
            LaunchedEffect(pagerState) {
                // snapshotFlow emits the starting page and then each change of currentPage.
                snapshotFlow { pagerState.currentPage }.collect { page -> currentOnPageChanged(page) }
            }
            val shouldLoadMore by remember {
                // Example: 5 items without loading gives pageCount 5, so reaching page 4 turns
                // this true; while loading it turns true only on the blank page 5.
                derivedStateOf { pagerState.currentPage >= pagerState.pageCount - 1 }
            }
            LaunchedEffect(shouldLoadMore) {
                if (shouldLoadMore && items.isNotEmpty()) {
                    loadMore()
                }
            }
            VerticalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                items.getOrNull(page)?.let { item -> itemContent(item) }
            }
        }

        /**
         * Progress dialog that back press and outside taps cannot dismiss; onDismissRequest does
         * nothing, so it stays until the caller stops composing it. progress is a percentage
         * mapped to the 0..1 range, so 45 shows as 0.45.
         */
        @Composable
        @JvmStatic
        fun f(progress: Int) {
            Dialog(
                onDismissRequest = {},
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                    usePlatformDefaultWidth = false,
                    decorFitsSystemWindows = false,
                ),
            ) {
                CircularProgressIndicator(progress = { progress / 100f })
            }
        }

        /**
         * Connects the subscriptions view model to h. Effects go to SubscriptionsEffectHandler
         * with the current context and onAction, h's events go straight to viewModel.sendEvent,
         * and back becomes SubscriptionsAction.Back.
         */
        @Composable
        @JvmStatic
        fun g(
            onAction: (SubscriptionsAction) -> Unit,
            viewModel: SubscriptionsViewModel = koinViewModel(),
        ) {
            val context = LocalContext.current
            val state: SubscriptionsState = collectValue(viewModel.viewState)
            ObserveEffects(viewModel.effects, onEffect = { effect ->
                SubscriptionsEffectHandler.handle(context, effect, onAction)
            })
            h(
                state = state,
                onEvent = viewModel::sendEvent,
                onBack = { onAction(SubscriptionsAction.Back) },
            )
        }

        /**
         * Screen under a top bar titled from settings_mySubscriptions; the content below depends
         * on whether state has any tabs.
         */
        @Composable
        @JvmStatic
        fun h(
            modifier: Modifier = Modifier,
            state: SubscriptionsState,
            onEvent: (SubscriptionsEvent) -> Unit,
            onBack: () -> Unit,
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                val title = stringResource(R.string.settings_mySubscriptions)
                TopBar(title = title, onBackClick = onBack)
                if (state.tabs.isEmpty()) {
                    ProgressView(modifier = Modifier.fillMaxSize().padding(bottom = Dimens.bottomSpacing))
                }
                if (state.tabs.isEmpty()) {
                    EmptySubscriptions(onEvent = onEvent)
                } else {
                    // With at least one tab, l receives a full-width modifier with 16 dp
                    // horizontal padding, which it applies to the tab row and to each page.
                    l(
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        state.tabs,
                        onEvent,
                    )
                }
            }
        }

        /**
         * Builds a media pick request for the given filter. The item limit comes from
         * MediaStore.getPickImagesMaxLimit on API 33 and later, or on API 30 and later when
         * PhotoPickerVersion.extensionVersion() is at least 2. Otherwise the limit is
         * Int.MAX_VALUE.
         */
        @JvmStatic
        fun i(mediaType: MediaFilter): PickMediaRequest {
            val sdkInt = Build.VERSION.SDK_INT
            val maxItems =
                if (sdkInt >= 33 || sdkInt >= 30 && PhotoPickerVersion.extensionVersion() >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                } else {
                    Int.MAX_VALUE
                }
            if (sdkInt >= 33 || sdkInt >= 30 && PhotoPickerVersion.extensionVersion() >= 2) {
                MediaStore.getPickImagesMaxLimit()
            }

            val request = PickMediaRequest()
            request.mediaType = ImageAndVideo
            if (sdkInt >= 33 || sdkInt >= 30 && PhotoPickerVersion.extensionVersion() >= 2) {
                MediaStore.getPickImagesMaxLimit()
            }
            // The caller's filter is the mediaType the request ends with, alongside the computed
            // limit and DefaultPickerTab.
            request.mediaType = mediaType
            request.maxItems = maxItems
            request.defaultTab = DefaultPickerTab
            return request
        }

        /**
         * Keeps visibleEntries in step with lifecycles by registering one observer per back stack
         * entry.
         */
        @Composable
        @JvmStatic
        fun j(visibleEntries: MutableList<NavBackStackEntry>, backStack: Collection<NavBackStackEntry>) {
            val inInspectionMode = LocalInspectionMode.current
            for (entry in backStack) {
                // Keyed on the lifecycle, so the observer is removed once the entry leaves
                // backStack or this composable leaves composition. A new observer is replayed the
                // events up to the current state, so an entry that has already started is added at
                // once.
                DisposableEffect(entry.lifecycle) {
                    val observer = LifecycleEventObserver { _, event ->
                        if (inInspectionMode && !visibleEntries.contains(entry)) {
                            visibleEntries.add(entry)
                        }
                        // ON_START adds the entry and ON_STOP removes it; the contains checks
                        // prevent duplicates. In inspection mode, any event adds the entry.
                        if (event == Lifecycle.Event.ON_START && !visibleEntries.contains(entry)) {
                            visibleEntries.add(entry)
                        }
                        if (event == Lifecycle.Event.ON_STOP) {
                            visibleEntries.remove(entry)
                        }
                    }
                    entry.lifecycle.addObserver(observer)
                    onDispose { entry.lifecycle.removeObserver(observer) }
                }
            }
        }

        @Composable
        @JvmStatic
        fun k(modifier: Modifier, tabs: List<SubscriptionTab>, pagerState: PagerState) {
            val selectedPage = pagerState.currentPage
            val scope = rememberCoroutineScope()
            // The selected tab follows currentPage. A tap animates the pager in a scope tied to
            // this composition, so leaving it cancels an unfinished scroll.
            TabRow(selectedTabIndex = selectedPage, modifier = modifier) {
                tabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = index == selectedPage,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(text = tab.title) },
                    )
                }
            }
        }

        /**
         * Horizontal pager with one page per subscription tab, with modifier applied to the tab
         * row and to each page rather than to the Column.
         */
        @Composable
        @JvmStatic
        fun l(modifier: Modifier, subscriptionTabs: List<SubscriptionTab>, onEvent: (SubscriptionsEvent) -> Unit) {
            Column {
                val pagerState = rememberPagerState { subscriptionTabs.size }
                // A single tab needs no row to switch pages, so the row appears only for two or
                // more tabs.
                if (subscriptionTabs.size > 1) {
                    k(modifier, subscriptionTabs, pagerState)
                }
                // subscriptionTabs[page] stays in range because the page count lambda returns
                // subscriptionTabs.size.
                HorizontalPager(state = pagerState) { page ->
                    SubscriptionsPage(modifier, subscriptionTabs[page], onEvent)
                }
            }
        }

        /**
         * Version picker sheet, composed only while state.isVisible; picking an item reports it
         * and then calls onDismissRequest.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun m(
            modifier: Modifier = Modifier,
            state: VersionPickerState,
            onDismissRequest: () -> Unit,
            onItemSelected: (TemplateVersion) -> Unit,
        ) {
            // Remembered outside the visibility check, so the same sheet state survives the sheet
            // being hidden and shown again.
            val sheetState = rememberModalBottomSheetState()
            if (state.isVisible) {
                val title = stringResource(R.string.templates_chooseVersion)
                SelectionBottomSheet(
                    modifier = Modifier,
                    title = title,
                    items = state.versions,
                    onItemSelected = { item ->
                        onItemSelected(item)
                        onDismissRequest()
                    },
                    onDismissRequest = onDismissRequest,
                    sheetState = sheetState,
                )
            }
        }

        /**
         * Recomputes the pricing fields of a generation state from the analyzer model and returns
         * a copy, leaving the input untouched. It derives an extra duration and prices options
         * with A, then chooses coefficients and a scheduled price. Last, it builds price items
         * with f_2.q.
         */
        @JvmStatic
        fun n(state: GenerationState, model: PromptAnalyzerModel): GenerationState {
            val rates = model.genAiPricePerSecond.standard
            val extraScenesCount = model.extraScenesCount
            val excluded = e_2.t(state)
            val isSubscribed = state.isSubscribed
            val generationModel = state.model
            val prices = state.prices

            // Stays null unless e_2.t(state) is false, extra scenes exist, credits are positive,
            // and both prices and the model's pricing unit are known.
            var extraDurationSeconds: Int? = null
            if (!excluded && extraScenesCount > 0) {
                // takeIf turns zero or negative available credits into null, which skips the
                // calculation.
                val available = state.balance?.availableCredits()?.takeIf { it > 0.0 }
                if (available != null && prices != null) {
                    val standardPrice = prices.standard
                    val unitSeconds = generationModel?.pricing?.seconds
                    if (unitSeconds != null) {
                        val video = model.genAiPricePerSecond.standard.video
                        // Example: 3 extra scenes with a 5-second pricing unit give 15 seconds.
                        val scenesDuration = extraScenesCount * unitSeconds
                        // The extra duration never exceeds 300 seconds.
                        extraDurationSeconds = if (video <= 0) {
                            if (scenesDuration > 300) 300 else scenesDuration
                        } else {
                            // Example: 100 credits, standard price 30 per 5 seconds and video rate
                            // 4 give 100 / (6 + 4) = 10; max with 15 scene seconds gives 15. With
                            // 5000 credits the value is 500, then capped at 300.
                            val affordable = max(
                                (available / (standardPrice.toDouble() / unitSeconds + video)).toInt(),
                                scenesDuration,
                            )
                            if (affordable <= 300) affordable else 300
                        }
                    }
                }
            }

            var priceItems: List<PriceItem> = emptyList()
            val options: List<RenderOption>
            // Options exist only when both the model and the subscription status are known;
            // otherwise the list is empty and nothing gets selected.
            if (generationModel != null && isSubscribed != null) {
                val priorityOption = generationModel.options.priority
                val multiplier = priorityOption.multiplier
                // Priority is available only to subscribers whose model enables it and defines a
                // multiplier. Its cost is null when the multiplier is missing.
                val priorityAvailable = isSubscribed && priorityOption.enabled && multiplier != null
                val priorityCost = if (multiplier != null) A(state, prices?.priority, rates, multiplier) else null
                // Priority is listed first; Standard is always available and is priced with
                // multiplier 1.0.
                options = listOf(
                    RenderOption(RenderPriority.Priority, priorityCost, priorityAvailable),
                    RenderOption(RenderPriority.Standard, A(state, prices?.standard, rates, 1.0), true),
                )
            } else {
                options = priceItems.let { emptyList() }
            }

            // An absent selection falls back to Priority, and a missing type falls back to the
            // first option. selected may be unavailable; it is kept in the result as the
            // selection.
            val selectedType = state.selectedOption?.type ?: RenderPriority.Priority
            val selected = options.firstOrNull { it.type == selectedType } ?: options.firstOrNull()
            val hasPriorityOption = options.any { it.type == RenderPriority.Priority && it.isAvailable }
            // chosen moves to the first available option when selected is locked. For a
            // non-subscriber, Priority stays selected while Standard supplies cost and price
            // items.
            val chosen = selected?.takeIf { it.isAvailable } ?: options.firstOrNull { it.isAvailable }

            // The copy carries the new extra duration, so every read below and the final copy see
            // it.
            val updated = state.copy(extraDurationSeconds = extraDurationSeconds)
            val pricingConfig = PricingConfigs.current()
            val updatedModel = updated.model
            val updatedPrices = updated.prices
            val scheduledSupported = updatedModel?.options?.scheduled?.enabled == true

            val defaultCoefficients = model.priceCoefficients
            val coefficientsByModel = model.priceCoefficientsByModel
            val modelKey = updatedModel?.key
            // Valid coefficients for the model's key come first, then valid defaults, and null
            // when neither passes PricingRules.isValid.
            val modelCoefficients =
                if (modelKey != null && coefficientsByModel != null) coefficientsByModel[modelKey] else null
            val coefficients: GenAiPriceCoefficients? = when {
                modelCoefficients != null && PricingRules.isValid(modelCoefficients) -> modelCoefficients
                PricingRules.isValid(defaultCoefficients) -> defaultCoefficients
                else -> null
            }

            // A discount needs scheduled rendering enabled on the model and valid coefficients
            // that are not both exactly 1.0.
            val hasScheduledDiscount = scheduledSupported &&
                coefficients != null &&
                PricingRules.isValid(coefficients) &&
                !(coefficients.priority == 1.0 && coefficients.scheduled == 1.0)

            val unitSeconds = updatedModel?.pricing?.seconds
            val durationSeconds = updated.G()
            val priorityPrice = updatedPrices?.priority
            val standardPrice = updatedPrices?.standard

            val scheduledPrice =
                if (hasScheduledDiscount && coefficients != null && unitSeconds != null &&
                    durationSeconds != null && priorityPrice != null && standardPrice != null
                ) {
                    // isFree marks a zero standard price beside a paid priority price; in that
                    // case the scheduled price skips the scheduled coefficient.
                    val isFree = standardPrice == 0 && priorityPrice > 0
                    // Each total adds the video rate to the price per unit second, then multiplies
                    // by the duration. Example: rate 2, priority 30 and standard 20 per 5-second
                    // unit, 10 seconds: priority total 80, standard total 60.
                    val priorityTotal =
                        rates.video * durationSeconds + priorityPrice.toDouble() / unitSeconds * durationSeconds
                    val standardTotal =
                        rates.video * durationSeconds + standardPrice.toDouble() / unitSeconds * durationSeconds
                    // Rounds to six decimals before taking the ceiling.
                    val basePrice = ceil(Math.rint(priorityTotal * 1.0 * 1E06) / 1E06).toInt()
                    // Continuing the example with coefficients 1.0 and 0.5: priorityCredits 80,
                    // scheduledCredits 30, basePrice 80, savedCredits 50, and savedPercent 63,
                    // since 62.5 rounds up.
                    val priorityCredits = ceil(Math.rint(coefficients.priority * priorityTotal * 1E06) / 1E06).toInt()
                    val scheduledCredits = ceil(
                        Math.rint(standardTotal * (if (!isFree) coefficients.scheduled else 1.0) * 1E06) / 1E06,
                    ).toInt()
                    // Savings are floored at 0 when the scheduled price exceeds the base. The
                    // percent is 0 for a zero base, which avoids dividing by zero.
                    val savedCredits = max(basePrice - scheduledCredits, 0)
                    val savedPercent =
                        if (basePrice > 0) (savedCredits.toDouble() / basePrice * 100).roundToInt() else 0
                    ScheduledPrice(basePrice, priorityCredits, scheduledCredits, savedCredits, savedPercent, isFree)
                } else {
                    null
                }

            // A missing duration or scheduled price reaches PricingRules.shouldHighlight as 0.
            val highlightDiscount = PricingRules.shouldHighlight(
                hasScheduledDiscount,
                pricingConfig,
                durationSeconds ?: 0,
                scheduledPrice?.basePrice ?: 0,
            )
            // cost comes from chosen, the available option, not from selected.
            val cost = chosen?.cost
            val forVideo = e_2.v(updated)
            val promotion = state.promotion
            // Price items need a known subscription status, an available option, and either a
            // discount or a video amount on the chosen cost. With a discount the scheduled price
            // must also exist; otherwise the list stays empty.
            if (isSubscribed != null && chosen != null) {
                if (hasScheduledDiscount || chosen.cost?.video?.amount != null) {
                    if (!hasScheduledDiscount || scheduledPrice != null) {
                        val videoItem = f_2.q(
                            isSubscribed, hasPriorityOption, chosen, MediaType.VIDEO, forVideo,
                            hasScheduledDiscount, scheduledPrice, promotion, highlightDiscount,
                        )
                        // The image item never receives the discount flag, the scheduled price or
                        // the highlight.
                        val imageItem = f_2.q(
                            isSubscribed, hasPriorityOption, chosen, MediaType.IMAGE, forVideo,
                            false, null, promotion, false,
                        )
                        // Non-subscribers get at most the video item; listOfNotNull drops any null
                        // that f_2.q returned.
                        priceItems = listOfNotNull(videoItem, if (!isSubscribed) null else imageItem)
                    }
                }
            }

            // The result pairs a selectedOption that may be unavailable with the cost of chosen.
            return updated.copy(
                selectedOption = selected,
                cost = cost,
                isPriorityAvailable = hasPriorityOption,
                options = options,
                priceItems = priceItems,
                hasScheduledDiscount = hasScheduledDiscount,
                scheduledPrice = scheduledPrice,
                pricingConfig = pricingConfig,
            )
        }

        /**
         * Casts the adapter to the caller's type unchecked. T is erased here, so a wrong adapter
         * type fails only where the caller uses the result as its concrete class.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : RecyclerView.Adapter<*>> RecyclerView.o(): T = adapter as T

        /**
         * Picks a template for an index outside 0..size and returns e_2.x applied to it with desc,
         * index and, for the upper bound, size. A negative index is handled before size is
         * checked, so IllegalArgumentException for a negative size arises only with a non-negative
         * index.
         */
        @JvmStatic
        fun p(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return e_2.x("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return e_2.x("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        /**
         * Throws IllegalArgumentException carrying e_2.x's result for errorMessage and value when
         * condition is false; value is evaluated even when the check passes.
         */
        @JvmStatic
        fun t(value: Long, errorMessage: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(e_2.x(errorMessage, value))
            }
        }

        /**
         * Throws IllegalArgumentException with errorMessage unchanged when condition is false.
         */
        @JvmStatic
        fun u(condition: Boolean, errorMessage: String) {
            if (!condition) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        /**
         * Element index check for 0 <= index < size. Index 3 with size 3 gets the less-than-size
         * message, and index -1 gets the negative message whatever the size. A negative size with
         * a non-negative index throws IllegalArgumentException instead of
         * IndexOutOfBoundsException.
         */
        @JvmStatic
        fun v(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message = if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                e_2.x("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                e_2.x("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * Throws NullPointerException with the given message for null; any non-null value passes.
         */
        @JvmStatic
        fun w(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Position check that, unlike v, accepts index equal to size: index 3 with size 3 passes,
         * and index 4 throws with p's message.
         */
        @JvmStatic
        fun x(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(p(index, size, "index"))
            }
        }

        /**
         * Range check for 0 <= startIndex <= endIndex <= size. The message blames the start index
         * when it lies outside 0..size, then the end index, and otherwise reports end before
         * start. Start 2, end 1, size 5 gives the end-before-start message; start 2, end 7, size 5
         * blames the end index.
         */
        @JvmStatic
        fun y(startIndex: Int, endIndex: Int, size: Int) {
            if (startIndex < 0 || endIndex < startIndex || endIndex > size) {
                throw IndexOutOfBoundsException(
                    if (startIndex >= 0 && startIndex <= size) {
                        if (endIndex >= 0 && endIndex <= size) {
                            e_2.x("end index (%s) must not be less than start index (%s)", endIndex, startIndex)
                        } else {
                            p(endIndex, size, "end index")
                        }
                    } else {
                        p(startIndex, size, "start index")
                    },
                )
            }
        }

        /**
         * Throws IllegalStateException with the message when expression is false.
         */
        @JvmStatic
        fun z(message: String, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(message)
            }
        }
    }

    abstract fun E(future: com.google.common.util.concurrent.a_2?): FutureListener?

    abstract fun F(future: com.google.common.util.concurrent.a_2?): FutureWaiter?

    abstract fun L(waiter: FutureWaiter?, next: FutureWaiter?)

    abstract fun M(waiter: FutureWaiter?, thread: Thread?)

    /**
     * Default hook that does nothing with the activity.
     */
    open fun Q(activity: Activity) {}

    /**
     * Default returns 0 without reading the manager.
     */
    open fun R(manager: AudioManager): Int = 0

    /**
     * The string "phone" is TelephonyManager's service name; the cast throws if the service is
     * null. On API 30 and later, reading networkType requires READ_PHONE_STATE, or a
     * SecurityException is thrown.
     */
    open fun S(context: Context): Int =
        (context.getSystemService("phone") as TelephonyManager).networkType

    abstract fun q(
        future: com.google.common.util.concurrent.a_2?,
        expect: FutureListener?,
        update: FutureListener?,
    ): Boolean

    abstract fun r(future: com.google.common.util.concurrent.a_2?, expect: Any?, update: Any?): Boolean

    abstract fun s(future: WaiterFuture?, expect: FutureWaiter?, update: FutureWaiter?): Boolean
}
