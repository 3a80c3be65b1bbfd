/*
 * Holds an abstract base whose subclasses supply keys, intents, results and an optional element,
 * plus a companion of static helpers used from Java. The helpers cover HTTP cache header parsing,
 * several composable screens, text-selection anchor adjustment, back-callback registration,
 * argument range checks, navigation controller setup, a one-time "static-webp" call, bitmap byte
 * sizing, filter colors and a fixed list of transition choices. The composables a, b, c, d and e
 * all work the same way: they build a dirty bit set from their arguments, run or skip the body,
 * then store a rerun lambda built from the same arguments. Among the selection helpers, f calls i
 * twice, i and g build anchors through info.c, and s builds its new anchors through j. The screen
 * function c ends by calling d.
 */
package com.facebook.imagepipeline.nativecode

import aivideotype.MivoViaTypeState
import aivideotype.MivoViaTypeViewModel
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import animations.AnimationType
import assets.AssetsLooperController
import app.ui.AppNavHost
import com.google.android.gms.internal.ads.tb1
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h4_2
import com.lanrovo.feature.mivovia.videotype.navigation.MivoViaVideoTypeRoute
import com.lanrovo.templates.data.models.Filter
import com.lanrovo.jalvomex.R
import app.ui.draw.BadgeStyle
import events.EventEffects
import flow.FlowController
import ui.shimmer.VerticalScrollbarElement
import header.HomeTopBar
import app.home.HomeScreenState
import home.HomeViewModel
import iq.AppRouter
import messages.MessageController
import messages.MessageLocals
import navaction.NavAction
import overlay.LoadingOverlay
import px.FilterColor
import app.factory.AppColors
import results.ResultHandler
import transitions.TransitionItem

/**
 * Subclasses must implement B, D, E, p, w and y. A and t are built on top of those members, and z
 * returns null unless it is overridden.
 */
abstract class c_2 {
    constructor()

    constructor(ignored: Int)

    /**
     * The result depends only on y(), so a subclass that overrides y changes what A reports
     * without touching A itself.
     */
    open fun A(): Boolean {
        return y() != null
    }

    abstract fun B(type: Class<*>, key: qh.j_2): c_2

    abstract fun D(intent: Intent, resultCode: Int): Any?

    abstract fun E(type: Class<*>): qh.j_2

    abstract fun p(context: Context, input: Any?): Intent

    /**
     * The key from resolver.i is computed once and then used twice: as the first argument of
     * a0.c_2 and, together with element.y, as the input to B. Both uses therefore see the same
     * value.
     */
    open fun t(element: qh.e_2, resolver: qh.u_2, binding: qh.b_2): a0.c_2 {
        val key = resolver.i(element, binding)
        return a0.c_2(key, 1, B(element.y, key))
    }

    abstract fun w(): String

    abstract fun y(): qh.e_2?

    open fun z(context: Context, input: Any?): fg.a_2? {
        return null
    }

    companion object {
        @JvmField
        var g: Boolean = false

        @JvmField
        var r: h7.r_2? = null

        /** Parses the Cache-Control and Pragma values of the given headers. */
        @JvmStatic
        fun C(headers: zk0.s_2): zk0.g_2 {
            val size = headers.size()
            var canUseHeaderValue = true
            var headerValue: String? = null
            var noCache = false
            var noStore = false
            // The numeric fields stay at -1 when their directive never appears. They change only
            // when the matching directive is found below.
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false
            for (i in 0 until size) {
                val name = headers.c(i)
                val value = headers.f(i)
                if (name.equals("Cache-Control", ignoreCase = true)) {
                    if (headerValue == null) {
                        headerValue = value
                    } else {
                        // A second Cache-Control header makes the first string no longer cover
                        // every directive that was parsed, so the raw value is dropped.
                        canUseHeaderValue = false
                    }
                } else {
                    if (!name.equals("Pragma", ignoreCase = true)) {
                        continue
                    }
                    canUseHeaderValue = false
                }
                // Each pass of this loop consumes one directive name and its optional parameter,
                // then leaves pos at or beyond the start of the next directive. The loop ends once
                // pos reaches or passes value.length.
                var pos = 0
                while (pos < value.length) {
                    val length = value.length
                    // The name scan stops at the first character that dk0.n_2.W matches against
                    // "=,;", or it stops at the end of the string.
                    var tokenEnd = pos
                    while (true) {
                        if (tokenEnd >= length) {
                            tokenEnd = value.length
                            break
                        }
                        if (dk0.n_2.W("=,;", value[tokenEnd])) {
                            break
                        }
                        tokenEnd++
                    }
                    // The name runs from pos up to the stopping point and goes through A0 before
                    // the case-insensitive comparisons below.
                    val directive = dk0.n_2.A0(value.substring(pos, tokenEnd)).toString()
                    val parameter: String?
                    if (tokenEnd != value.length && value[tokenEnd] != ',' && value[tokenEnd] != ';') {
                        // This steps past the separator. The inner loop then skips spaces and tabs
                        // only, so "max-age= 60" and "max-age=60" reach the parameter at the same
                        // character.
                        tokenEnd++
                        // Skip whitespace after '='
                        val valueLength = value.length
                        while (true) {
                            if (tokenEnd >= valueLength) {
                                tokenEnd = value.length
                                break
                            }
                            val ch = value[tokenEnd]
                            if (ch != ' ' && ch != '\t') {
                                break
                            }
                            tokenEnd++
                        }
                        // For a quoted parameter, the opening quote is skipped and the text runs
                        // up to the index c0 returns for '"'. A negative result is taken to mean
                        // the text runs to the end of the string. The quoted text is not passed
                        // through A0.
                        if (tokenEnd < value.length && value[tokenEnd] == '"') {
                            tokenEnd++
                            val closeQuote = dk0.n_2.c0(value, '"', tokenEnd, 4).let { if (it < 0) value.length else it }
                            parameter = value.substring(tokenEnd, closeQuote)
                            // Setting pos one past the closing quote means a ',' or ';' inside the
                            // quotes never ends the directive. When closeQuote is value.length,
                            // pos becomes value.length + 1 and the outer loop stops.
                            pos = closeQuote + 1
                        } else {
                            // For an unquoted parameter, pos stops on the first character W
                            // matches in ",;" or at the end of the string. A delimiter left there
                            // is consumed by the next pass, which reads an empty name that matches
                            // none of the names below.
                            val valueEnd = value.length
                            pos = tokenEnd
                            while (true) {
                                if (pos >= valueEnd) {
                                    pos = value.length
                                    break
                                }
                                if (dk0.n_2.W(",;", value[pos])) {
                                    break
                                }
                                pos++
                            }
                            parameter = dk0.n_2.A0(value.substring(tokenEnd, pos)).toString()
                        }
                    } else {
                        // With no parameter, tokenEnd steps past the ',' or ';' so the next pass
                        // starts on the following directive. At the end of the string it steps to
                        // value.length + 1, which ends the loop.
                        tokenEnd++
                        pos = tokenEnd
                        parameter = null
                    }
                    // Names are compared ignoring case, and unrecognised names fall through all
                    // branches with no effect. A directive that repeats simply sets the same flag
                    // again or overwrites the number.
                    if ("no-cache".equals(directive, ignoreCase = true)) {
                        noCache = true
                    } else if ("no-store".equals(directive, ignoreCase = true)) {
                        noStore = true
                    } else if ("max-age".equals(directive, ignoreCase = true)) {
                        maxAgeSeconds = al0.c_2.p(-1, parameter)
                    } else if ("s-maxage".equals(directive, ignoreCase = true)) {
                        sMaxAgeSeconds = al0.c_2.p(-1, parameter)
                    } else if ("private".equals(directive, ignoreCase = true)) {
                        isPrivate = true
                    } else if ("public".equals(directive, ignoreCase = true)) {
                        isPublic = true
                    } else if ("must-revalidate".equals(directive, ignoreCase = true)) {
                        mustRevalidate = true
                    } else if ("max-stale".equals(directive, ignoreCase = true)) {
                        // max-stale is the only directive that hands Int.MAX_VALUE rather than -1
                        // to al0.c_2.p as the first argument.
                        maxStaleSeconds = al0.c_2.p(Int.MAX_VALUE, parameter)
                    } else if ("min-fresh".equals(directive, ignoreCase = true)) {
                        minFreshSeconds = al0.c_2.p(-1, parameter)
                    } else if ("only-if-cached".equals(directive, ignoreCase = true)) {
                        onlyIfCached = true
                    } else if ("no-transform".equals(directive, ignoreCase = true)) {
                        noTransform = true
                    } else if ("immutable".equals(directive, ignoreCase = true)) {
                        immutable = true
                    }
                }
            }
            // headerValue is still null here when no Cache-Control header was seen, so rawHeader
            // is null in that case whatever canUseHeaderValue says.
            val rawHeader = if (canUseHeaderValue) headerValue else null
            return zk0.g_2(
                noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
                maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, rawHeader
            )
        }

        @JvmStatic
        fun a(
            topic: String,
            routeFlag: Boolean,
            onBack: NavAction,
            onContinue: NavAction,
            flowController: FlowController,
            router: AppRouter,
            paddingValues: i0.q1_2,
            resultHandler: ResultHandler,
            onClose: NavAction,
            composer: u1.o_2,
            changed: Int
        ) {
            // Shows the MivoVia type flow. The steps run in this order: obtain a
            // MivoViaTypeViewModel, collect its uiState, remember an event handler and feed
            // viewModel.events to it, build the route from topic and routeFlag, host the
            // navigation graph, and show the loading overlay.
            composer.e0(-944015260)
            // Each parameter gets its own three-bit slot in dirty, starting at bit 1. The slot
            // takes its higher flag (4, 32, 256, …) when composer.g, h or i returns true for that
            // parameter, and its lower flag (2, 16, 128, …) otherwise. For example router, the
            // sixth parameter, ORs in 131072 or 65536, and the tests below check (dirty and
            // 0x70000) == 131072.
            val dirty = changed or (if (composer.g(topic)) 4 else 2) or (if (composer.h(routeFlag)) 32 else 16) or
                    (if (composer.i(onBack)) 256 else 128) or (if (composer.i(onContinue)) 2048 else 1024) or
                    (if (composer.i(flowController)) 16384 else 8192) or (if (composer.i(router)) 131072 else 65536) or
                    (if (composer.i(paddingValues)) 1048576 else 524288) or
                    (if (composer.i(resultHandler)) 8388608 else 4194304) or
                    (if (composer.i(onClose)) 67108864 else 33554432)
            // 0x2492493 selects bit 0 plus the lower flag of all nine slots, and 38347922 equals
            // 0x2492492. The second argument to composer.T is therefore false only when every slot
            // carries its lower flag and bit 0 is clear. When T returns false, only composer.W()
            // runs.
            if (composer.T(dirty and 1, (dirty and 0x2492493) != 38347922)) {
                // Without a ViewModelStoreOwner there is nowhere to look up the view model, so the
                // function throws instead of continuing.
                val owner = w6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = rb.j0_2.w(owner)
                val scope = em0.b_2.a(composer)
                val viewModel = rh.l.E(
                    MivoViaTypeViewModel::class, owner.viewModelStore, null, extras, null, scope, null
                ) as MivoViaTypeViewModel
                val state = ei.b_2.e(viewModel.uiState, composer) as MivoViaTypeState
                val messageController = composer.k(MessageLocals.LocalMessageController) as MessageController
                val context = composer.k(k3.l0_2.b) as Context
                val navController = b_2.w(arrayOf<o9.n0_2>(), composer)
                val events = viewModel.events
                // The handler is keyed on the two locals, resultHandler, flowController, router,
                // navController, paddingValues, viewModel and onClose. A change to topic,
                // routeFlag, onBack or onContinue alone reuses the handler built earlier.
                val localsChanged = composer.i(messageController) or composer.i(context)
                val flowControllerBits = 0xe000 and dirty
                val routerBits = dirty and 0x70000
                val handlerInputsChanged = localsChanged or ((dirty and 0x1c00000) == 8388608) or
                        (flowControllerBits == 16384) or (routerBits == 131072) or composer.i(navController) or
                        ((dirty and 0x380000) == 1048576) or composer.i(viewModel)
                val onCloseBits = 0xe000000 and dirty
                val handlerChanged = handlerInputsChanged or (onCloseBits == 67108864)
                var eventHandler = composer.O()
                val empty = u1.k.a
                // A new ue0.a_2 is built and stored with composer.n0 when a key changed or when
                // composer.O() returned the u1.k.a object. Otherwise the stored instance is passed
                // to EventEffects.Collect again.
                if (handlerChanged || eventHandler === empty) {
                    eventHandler = ue0.a_2(
                        messageController, context, resultHandler, router, navController, paddingValues,
                        flowController, viewModel, onClose, null
                    )
                    composer.n0(eventHandler)
                }
                EventEffects.Collect(events, null, null, null, eventHandler as uj0.f_2, composer, 0, 14)
                val route = MivoViaVideoTypeRoute(topic, routeFlag)
                // The keys here are onContinue, navController, viewModel, onBack, router,
                // flowController and onClose, which are the same values handed to e20.e_2. A new
                // value in any of them rebuilds the graph builder.
                val graphChanged = ((dirty and 0x1c00) == 2048) or
                        (composer.i(navController) or composer.i(viewModel) or ((dirty and 0x380) == 256) or
                                (routerBits == 131072) or (flowControllerBits == 16384)) or
                        (onCloseBits == 67108864)
                var graphBuilder = composer.O()
                if (graphChanged || graphBuilder === empty) {
                    graphBuilder = e20.e_2(navController, viewModel, onBack, router, flowController, onContinue, onClose)
                    composer.n0(graphBuilder)
                }
                // The route is created on every pass, while the graph builder is reused unless its
                // keys change.
                AppNavHost.Host(null, navController, route, graphBuilder as uj0.c_2, composer, 0, 1)
                LoadingOverlay.Show(state.loading, composer, 0)
            } else {
                composer.W()
            }
            // The stored o70.b_2 receives the caller's changed value rather than dirty, so a rerun
            // recomputes each slot from its own arguments.
            val restartScope = composer.t()
            if (restartScope != null) {
                restartScope.d = o70.b_2(
                    topic, routeFlag, onBack, onContinue, flowController, router, paddingValues, resultHandler,
                    onClose, changed, 1
                )
            }
        }

        @JvmStatic
        fun b(width: Float, height: Float, size: Long, style: BadgeStyle, composer: u1.o_2, changed: Int) {
            // Draws a figure sized width by height. Its start offset comes from the width half of
            // size, and the draw lambda from cv.g_2 reads that offset together with the style's
            // stroke width and color.
            composer.e0(2048122920)
            var dirty: Int
            // A slot is computed only when the caller left its bits at zero. For example, if
            // changed already has bits in 6, composer.d(width) is skipped and the caller's bits
            // for width are kept as they are.
            if ((changed and 6) == 0) {
                dirty = (if (composer.d(width)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.d(height)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(size)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(style)) 2048 else 1024)
            }
            // 0x493 selects bit 0 plus the lower flag of the four slots, and 1170 is 0x492. The
            // body is skipped only when composer.T returns false.
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                val color = style.color
                val strokeWidth = style.strokeWidth
                // The upper 32 bits of size hold the raw bits of a Float, which are turned back
                // into that Float here. The lower 32 bits are not used in this function.
                val sizeWidth = Float.fromBits((size shr 32).toInt())
                // Shared with the draw lambda below
                val offset = kotlin.jvm.internal.Ref.FloatRef()
                // The offset comes from h4_2.g with sizeWidth, 0.0f and the width converted by the
                // density local's l0. It is kept in a FloatRef so the lambda built by cv.g_2 reads
                // the value through the same reference.
                offset.element = h4_2.g(sizeWidth, 0.0f, (composer.k(k3.j1.h) as h4.c_2).l0(width))
                val modifier = i0.k2_2.k(i2.n_2.g, width, height)
                val measurePolicy = i0.s_2.d(i2.d_2.K, false)
                val keyHash = composer.T.hashCode()
                val localMap = composer.m()
                val materialized = i2.a_2.c(modifier, composer)
                val factory = j3.g_2.b
                // Between composer.g0() and composer.r(true), the measure policy, local map, key
                // hash and materialized modifier are handed over with their j3.g_2 keys. The key
                // hash is written only when composer.S is true or the stored value differs.
                composer.g0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.q0()
                }
                u1.p_2.E(measurePolicy, composer, j3.g_2.f)
                u1.p_2.E(localMap, composer, j3.g_2.e)
                val setKeyHash = j3.g_2.g
                if (composer.S || composer.O() != keyHash) {
                    ei.b_2.t(keyHash, composer, keyHash, setKeyHash)
                }
                u1.p_2.E(materialized, composer, j3.g_2.d)
                val fillMax = i0.k2_2.c
                // The draw lambda is rebuilt when the stroke width, the current offset value or
                // the color changes. If none of them changes, the instance from composer.O() is
                // reused.
                val drawChanged = composer.g(null) or composer.d(strokeWidth) or composer.d(offset.element) or
                        composer.f(color)
                var onDraw = composer.O()
                if (drawChanged || onDraw === u1.k.a) {
                    onDraw = cv.g_2(strokeWidth, offset, color)
                    composer.n0(onDraw)
                }
                a0.x_2.b(fillMax, onDraw as uj0.c_2, composer, 6)
                composer.r(true)
            } else {
                composer.W()
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                restartScope.d = cv.h_2(width, height, size, style, changed)
            }
        }

        @JvmStatic
        fun c(
            openMivoVia: uj0.a_2,
            openGenAi: uj0.c_2,
            openAiImage: uj0.a_2,
            openWelraTro: uj0.a_2,
            openQuaveRio: uj0.a_2,
            openMediaSelection: uj0.a_2,
            openMyAccount: uj0.a_2,
            openPaywall: uj0.a_2,
            openSignIn: uj0.a_2,
            openTemplatesCategoryList: uj0.c_2,
            viewModel: HomeViewModel?,
            composer: u1.o_2,
            changed: Int
        ) {
            // Shows the home screen. It obtains a HomeViewModel, remembers a coroutine scope and
            // an AssetsLooperController, routes the view model's events to the ten navigation
            // callbacks, and hands the state and three click actions to d.
            composer.e0(-819561544)
            // The ten callbacks fill ten three-bit slots in parameter order. The mask 0x12492493
            // and the constant 306783378 (0x12492492) below apply the same all-lower-flags test as
            // in a, here over ten slots.
            val dirty = changed or (if (composer.i(openMivoVia)) 4 else 2) or (if (composer.i(openGenAi)) 32 else 16) or
                    (if (composer.i(openAiImage)) 256 else 128) or (if (composer.i(openWelraTro)) 2048 else 1024) or
                    (if (composer.i(openQuaveRio)) 16384 else 8192) or
                    (if (composer.i(openMediaSelection)) 131072 else 65536) or
                    (if (composer.i(openMyAccount)) 1048576 else 524288) or
                    (if (composer.i(openPaywall)) 8388608 else 4194304) or
                    (if (composer.i(openSignIn)) 67108864 else 33554432) or
                    (if (composer.i(openTemplatesCategoryList)) 536870912 else 268435456)
            val usedViewModel: HomeViewModel?
            if (composer.T(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                composer.Y()
                val homeViewModel: HomeViewModel
                // The passed viewModel is used only when bit 0 of changed is set and composer.B()
                // is false, and `!!` throws if it is null on that path. In every other case the
                // HomeViewModel comes from the owner's viewModelStore.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.W()
                    homeViewModel = viewModel!!
                } else {
                    val owner = w6.a_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = rb.j0_2.w(owner)
                    val scope = em0.b_2.a(composer)
                    homeViewModel = rh.l.E(
                        HomeViewModel::class, owner.viewModelStore, null, extras, null, scope, null
                    ) as HomeViewModel
                }
                composer.s()
                val state = ei.b_2.e(homeViewModel.uiState, composer) as HomeScreenState
                // The scope and the controller are stored only when composer.O() returns the
                // u1.k.a object, with no keys. As a result, the AssetsLooperController is built at
                // most once per stored slot and keeps the same coroutineScope after that.
                var rememberedScope = composer.O()
                val empty = u1.k.a
                if (rememberedScope === empty) {
                    rememberedScope = u1.p_2.o(composer)
                    composer.n0(rememberedScope)
                }
                val coroutineScope = rememberedScope as lk0.y_2
                var rememberedController = composer.O()
                if (rememberedController === empty) {
                    rememberedController = AssetsLooperController(coroutineScope)
                    composer.n0(rememberedController)
                }
                val assetsLooperController = rememberedController as AssetsLooperController
                val events = homeViewModel.events
                // Each term checks one callback's slot for its higher flag. For example, (dirty
                // and 0xe) == 4 checks openMivoVia, and any flagged callback rebuilds the handler.
                val callbacksChanged = ((0x70000000 and dirty) == 536870912) or ((0xe000 and dirty) == 16384) or
                        ((0x70000 and dirty) == 131072) or ((0x380000 and dirty) == 1048576) or
                        ((0x1c00000 and dirty) == 8388608) or ((0xe000000 and dirty) == 67108864) or
                        ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048) or
                        ((dirty and 0x70) == 32)
                var eventHandler = composer.O()
                if (callbacksChanged || eventHandler === empty) {
                    // q90.e_2 takes the callbacks in a different order than c declares them:
                    // openTemplatesCategoryList comes first and openGenAi comes last. Keep the
                    // arguments matched by their position in this call.
                    eventHandler = q90.e_2(
                        openTemplatesCategoryList, openQuaveRio, openMediaSelection, openMyAccount,
                        openPaywall, openSignIn, openMivoVia, openAiImage, openWelraTro, openGenAi, null, 1
                    )
                    composer.n0(eventHandler)
                }
                EventEffects.Collect(events, null, null, null, eventHandler as uj0.f_2, composer, 0, 14)
                // The three click objects are keyed only on homeViewModel. Each one carries a
                // HomeViewModel method name and its JVM descriptor as literal strings, which
                // nothing here derives from the class itself.
                val upgradeChanged = composer.i(homeViewModel)
                var upgradeClick = composer.O()
                if (upgradeChanged || upgradeClick === empty) {
                    upgradeClick = oa0.d_2(
                        0, homeViewModel, HomeViewModel::class.java, "upgradeToProClick",
                        "upgradeToProClick()Lkotlinx/coroutines/Job;", 8, 15
                    )
                    composer.n0(upgradeClick)
                }
                val onUpgradeClick = upgradeClick as uj0.a_2
                val avatarChanged = composer.i(homeViewModel)
                var avatarClick = composer.O()
                if (avatarChanged || avatarClick === empty) {
                    avatarClick = oa0.d_2(
                        0, homeViewModel, HomeViewModel::class.java, "userAvatarButtonClick",
                        "userAvatarButtonClick()Lkotlinx/coroutines/Job;", 8, 16
                    )
                    composer.n0(avatarClick)
                }
                val onAvatarClick = avatarClick as uj0.a_2
                val mediaChanged = composer.i(homeViewModel)
                var mediaItemClick = composer.O()
                if (mediaChanged || mediaItemClick === empty) {
                    mediaItemClick = fi.c_2(
                        1, homeViewModel, HomeViewModel::class.java, "onMediaItemClick",
                        "onMediaItemClick(Lcom/lanrovo/feature/home/model/HomeItemsEnum;)Lkotlinx/coroutines/Job;",
                        8, 26
                    )
                    composer.n0(mediaItemClick)
                }
                // d receives a null modifier and the remembered controller. The click handlers are
                // cast to the uj0 function types that d expects.
                d(null, state, assetsLooperController, mediaItemClick as uj0.c_2, onUpgradeClick, onAvatarClick, composer, 512)
                // The instance actually used is handed to the rerun lambda, so a rerun reuses it
                // instead of looking it up again.
                usedViewModel = homeViewModel
            } else {
                composer.W()
                usedViewModel = viewModel
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                restartScope.d = p40.b_2(
                    openMivoVia, openGenAi, openAiImage, openWelraTro, openQuaveRio, openMediaSelection,
                    openMyAccount, openPaywall, openSignIn, openTemplatesCategoryList, usedViewModel, changed
                )
            }
        }

        @JvmStatic
        fun d(
            modifier: i2.q_2?,
            state: HomeScreenState,
            assetsLooperController: AssetsLooperController,
            homeMediaItemClick: uj0.c_2,
            upgradeToProClick: uj0.a_2,
            userAvatarButtonClick: uj0.a_2,
            composer: u1.o_2,
            changed: Int
        ) {
            // Lays out the top bar above the media items inside a fill-size container. The title
            // is resolved from the subscription state, and the avatar and both click actions go to
            // HomeTopBar.Bar.
            composer.e0(-833292301)
            // The modifier slot is always ORed with 6, and the other five slots get their higher
            // or lower flag from composer.g or composer.i.
            val dirty = changed or 6 or (if (composer.g(state)) 32 else 16) or
                    (if (composer.i(assetsLooperController)) 256 else 128) or
                    (if (composer.i(homeMediaItemClick)) 2048 else 1024) or
                    (if (composer.i(upgradeToProClick)) 16384 else 8192) or
                    (if (composer.i(userAvatarButtonClick)) 131072 else 65536)
            val usedModifier: i2.q_2?
            if (composer.T(dirty and 1, (0x12493 and dirty) != 74898)) {
                val fillMax = i0.k2_2.c
                val alignment = i2.d_2.T
                val measurePolicy = i0.y_2.a(i0.l.c, alignment, composer, 48)
                val keyHash = composer.T.hashCode()
                val localMap = composer.m()
                val materialized = i2.a_2.c(fillMax, composer)
                val factory = j3.g_2.b
                composer.g0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.q0()
                }
                u1.p_2.E(measurePolicy, composer, j3.g_2.f)
                u1.p_2.E(localMap, composer, j3.g_2.e)
                u1.p_2.v(composer, keyHash, j3.g_2.g)
                u1.p_2.A(composer, j3.g_2.h)
                u1.p_2.E(materialized, composer, j3.g_2.d)
                val fillWidth = i0.k2_2.a
                // The title is resolved using the Context read from the k3.l0_2.b local on each
                // pass.
                val title = state.upgradeSubscriptionState.title.resolve(composer.k(k3.l0_2.b) as Context)
                val avatar = state.userAvatar
                // Shifting dirty right by three moves each slot down by one parameter position for
                // the callee. userAvatarButtonClick's flags at 0x70000 land at 0xe000, and
                // upgradeToProClick's flags at 0xe000 land at 0x1c00, which are the fifth and
                // fourth argument slots of Bar.
                val shifted = dirty shr 3
                HomeTopBar.Bar(
                    fillWidth, title, avatar, upgradeToProClick, userAvatarButtonClick, composer,
                    (shifted and 0x1c00) or 6 or (0xe000 and shifted), 0
                )
                val baseModifier = i2.n_2.g
                // The flags are remapped the same way for a4_2.a. homeMediaItemClick moves from
                // 0x1c00 to 0x380 by the right shift, and assetsLooperController moves from 0x380
                // to 0x1c00 by shifting dirty left by three, because the two swap positions in
                // this call.
                a4_2.a(
                    i0.c_2.H(i0.c_2.F(baseModifier, 16f, 0.0f, 2), 0.0f, 10f, 0.0f, 0.0f, 13), state.mediaItems,
                    homeMediaItemClick, assetsLooperController, composer,
                    (shifted and 0x380) or 0x1006 or ((dirty shl 3) and 0x1c00)
                )
                composer.r(true)
                usedModifier = baseModifier
            } else {
                composer.W()
                usedModifier = modifier
            }
            val restartScope = composer.t()
            if (restartScope != null) {
                restartScope.d = da0.c_2(
                    usedModifier, state, assetsLooperController, homeMediaItemClick, upgradeToProClick,
                    userAvatarButtonClick, changed
                )
            }
        }

        @JvmStatic
        fun e(modifier: i2.q_2?, text: String?, style: u3.p0_2?, composer: u1.o_2, changed: Int) {
            // Shows text inside a scrollable area with a vertical scrollbar, limited to 3.9 line
            // heights. If the text is null or empty, nothing is drawn and only the rerun lambda is
            // registered.
            composer.e0(1015250657)
            // The modifier slot is always set to 6, and the style slot always gets 0x400, its
            // lower flag. Only text is checked through composer.g.
            val dirty = changed or 6 or (if (composer.g(text)) 32 else 16) or 0x400
            val textStyle: u3.p0_2?
            val usedModifier: i2.q_2?
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                composer.Y()
                val dirtyWithoutStyle: Int
                // When defaults apply, the style comes from the g field of the p1.xa_2.a local and
                // the modifier is i2.n_2.g. Both branches clear the style slot's bits from the
                // flags used below.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.W()
                    textStyle = style
                    dirtyWithoutStyle = dirty and 0x1c00.inv()
                    usedModifier = modifier
                } else {
                    textStyle = (composer.k(p1.xa_2.a) as p1.wa_2).g
                    val defaultModifier = i2.n_2.g
                    dirtyWithoutStyle = dirty and 0x1c00.inv()
                    usedModifier = defaultModifier
                }
                composer.s()
                // This early return comes after composer.s() and hands y20.a_2 a final argument of
                // 0, while the normal path at the end passes 1.
                if (text == null || text.length == 0) {
                    val emptyScope = composer.t()
                    if (emptyScope != null) {
                        emptyScope.d = y20.a_2(usedModifier, text, textStyle, changed, 0)
                        return
                    }
                    return
                }
                val measurer = u3.f0_2.j(composer)
                val scrollState = a0.x_2.r(composer)
                val styleChanged = composer.g(textStyle)
                var rememberedLineHeight = composer.O()
                val empty = u1.k.a
                // The line height is measured again only when textStyle changes or nothing is
                // stored yet. A new text with the same style keeps the earlier height.
                if (styleChanged || rememberedLineHeight === empty) {
                    val constraints = h4.b_2.b(0, 0, 15)
                    val layoutDirection = measurer.c
                    val density = measurer.b
                    val fontResolver = measurer.a
                    // Height of a single measured line
                    rememberedLineHeight = (u3.n0_2.a(
                        measurer, u3.g_2(text), textStyle, true, 1, constraints, layoutDirection, density,
                        fontResolver, 32
                    ).c and 0xffffffffL).toInt()
                    composer.n0(rememberedLineHeight)
                }
                val lineHeight = (rememberedLineHeight as Number).toInt()
                val lineHeightChanged = composer.e(lineHeight)
                var rememberedMaxHeight = composer.O()
                if (lineHeightChanged || rememberedMaxHeight === empty) {
                    // The maximum height is 3.9 line heights in pixels. For example, a line height
                    // of 40 gives 156.0f, and a new value is stored only when lineHeight changes.
                    rememberedMaxHeight = lineHeight * 3.9f
                    composer.n0(rememberedMaxHeight)
                }
                val maxHeightPx = (rememberedMaxHeight as Number).toFloat()
                val density = composer.k(k3.j1.h) as h4.c_2
                // A finite maxHeightPx is converted through density.Z. An infinite or NaN value is
                // passed on as Float.NaN instead.
                val limitedModifier = i0.k2_2.d(
                    usedModifier, 0.0f,
                    if (Math.abs(maxHeightPx) <= Float.MAX_VALUE) density.Z(maxHeightPx) else Float.NaN, 1
                )
                val scrollbarColor = AppColors.scrollbar
                // (dirtyWithoutStyle shr 3) and 0xe moves text's slot from 0x70 to the first slot
                // of p1.ga_2.b. The modifier chain adds the scrollbar element first and then the
                // scroll behaviour, both using the same scrollState.
                p1.ga_2.b(
                    text,
                    a0.x_2.s(
                        i2.a_2.a(limitedModifier, VerticalScrollbarElement(scrollState, 5, 4, 2, scrollbarColor)),
                        scrollState, true
                    ),
                    (composer.k(p1.w_2.a) as p1.v_2).r, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    textStyle, composer, (dirtyWithoutStyle shr 3) and 0xe, 0, 131064
                )
            } else {
                composer.W()
                usedModifier = modifier
                textStyle = style
            }
            val restartScope = composer.t() ?: return
            restartScope.d = y20.a_2(usedModifier, text, textStyle, changed, 1)
        }

        @JvmStatic
        fun f(layout: g4_2, adjustment: g1.h_2): g1.u_2 {
            // Builds a selection whose handles are crossed exactly when layout.c() returns
            // CROSSED. Both anchors are then computed by i from the same tb1 and adjustment, once
            // for the start and once for the end.
            val crossStatus = layout.c()
            val info = layout.J as tb1
            val isCrossed: Boolean
            if (crossStatus == g1.i_2.CROSSED) {
                isCrossed = true
            } else {
                isCrossed = false
            }
            return g1.u_2(i(info, isCrossed, true, adjustment), i(info, isCrossed, false, adjustment), isCrossed)
        }

        @JvmStatic
        fun g(layout: g4_2, info: tb1, previous: g1.t_2): g1.t_2 {
            // Picks the anchor for the handle being moved, which is the start handle when layout.r
            // is true. currentLine and adjustedAnchor are wrapped by xj.g_2.j and read through
            // value, and g1.w_2 receives currentLine for the adjustment.
            val endOffset = info.c
            val startOffset = info.b
            val isStartHandle = layout.r
            val currentOffset: Int
            if (isStartHandle) {
                currentOffset = startOffset
            } else {
                currentOffset = endOffset
            }
            val textLayout = info.e as u3.l0_2
            val previousOffset = info.d
            val mode = fj0.i_2.NONE
            val currentLine = xj.g_2.j(mode, c1.d1_2(info, currentOffset, 1))
            val otherOffset = if (isStartHandle) endOffset else startOffset
            val adjustedAnchor = xj.g_2.j(mode, g1.w_2(info, currentOffset, otherOffset, layout, currentLine))
            // The checks run in order. If previous.c is not 1L, the adjusted anchor is returned.
            // If the offset did not move, previous is returned. If the line changed, the adjusted
            // anchor is returned. Only then is the direction of movement checked.
            if (1L != previous.c) {
                return adjustedAnchor.value as g1.t_2
            }
            if (currentOffset == previousOffset) {
                return previous
            }
            val previousLine = textLayout.b.d(previousOffset)
            if ((currentLine.value as Number).toInt() != previousLine) {
                return adjustedAnchor.value as g1.t_2
            }
            val anchorOffset = previous.b
            val wordBoundary = textLayout.j(anchorOffset)
            // When the offsets are equal, the handles are COLLAPSED, which counts as not crossed
            // in the direction test below.
            val crossStatus = if (startOffset < endOffset) {
                g1.i_2.NOT_CROSSED
            } else if (startOffset > endOffset) {
                g1.i_2.CROSSED
            } else {
                g1.i_2.COLLAPSED
            }
            // The condition holds when there was no earlier offset (-1) or when the handle moved
            // in the direction picked by isStartHandle xor crossed. For example, a start handle
            // that is not crossed, moving from offset 10 to 7, takes the currentOffset <
            // previousOffset side, so the condition is true.
            if (previousOffset == -1 || currentOffset != previousOffset &&
                (if (isStartHandle xor (crossStatus == g1.i_2.CROSSED)) currentOffset < previousOffset
                else currentOffset > previousOffset)
            ) {
                // wordBoundary holds the start in its upper 32 bits and the end in its lower 32
                // bits. The plain current offset is used when the old anchor sits on neither
                // boundary.
                if (anchorOffset != (wordBoundary shr 32).toInt() &&
                    anchorOffset != (wordBoundary and 0xffffffffL).toInt()
                ) {
                    return info.c(currentOffset)
                }
                return adjustedAnchor.value as g1.t_2
            }
            return info.c(currentOffset)
        }

        @JvmStatic
        fun h(dispatcher: c.u_2, owner: ma.d_2?, enabled: Boolean, onBackPressed: uj0.c_2): c.v_2 {
            // Two registration paths exist. With an owner, registration goes through dispatcher.a.
            // Without one, a c.p_2 built from the callback and a c.r_2 is added to the callback's
            // a list and also passed to j2.a_2.e. Either way the same callback is returned.
            val callback = c.v_2(enabled, onBackPressed)
            if (owner != null) {
                dispatcher.a(owner, callback)
                return callback
            }
            val cancellable = c.r_2(null, callback)
            val removal = c.p_2(callback, cancellable)
            callback.a.add(removal)
            j2.a_2.e(dispatcher.b().c, removal)
            return callback
        }

        @JvmStatic
        fun i(info: tb1, isCrossed: Boolean, isStart: Boolean, adjustment: g1.h_2): g1.t_2 {
            // adjustment.a packs two offsets into one Long. When isCrossed xor isStart is true,
            // the upper 32 bits are used, otherwise the lower 32 bits. For example, the start
            // handle of an uncrossed selection takes the upper half.
            val range = adjustment.a(info, if (isStart) info.b else info.c)
            val offset: Long
            if (isCrossed xor isStart) {
                offset = range shr 32
            } else {
                offset = 0xffffffffL and range
            }
            return info.c(offset.toInt())
        }

        @JvmStatic
        fun j(anchor: g1.t_2, info: tb1, offset: Int): g1.t_2 {
            // The new anchor takes the direction that the text layout's a reports at offset, and
            // keeps the selectable id from the old anchor.
            val direction = (info.e as u3.l0_2).a(offset)
            val selectableId = anchor.c
            return g1.t_2(direction, offset, selectableId)
        }

        @JvmStatic
        fun k(index: Int, size: Int) {
            // Valid positions are 0 up to size - 1, so for size 3 the index 3 throws.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun l(value: Int, name: String) {
            // Zero is accepted, and the message puts the given name in front of the rejected
            // value.
            if (value < 0) {
                throw IllegalArgumentException(name + " (" + value + ") must be >= 0")
            }
        }

        @JvmStatic
        fun m(value: Long, name: String) {
            // This is the same check as l, for Long values.
            if (value < 0L) {
                throw IllegalArgumentException(name + " (" + value + ") must be >= 0")
            }
        }

        @JvmStatic
        fun n(index: Int, size: Int) {
            // Unlike k, this accepts index == size, so for size 3 the index 3 passes and 4 throws.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun o(fromIndex: Int, toIndex: Int, size: Int) {
            // The bounds are checked before the order. For example, o(2, 5, 4) throws
            // IndexOutOfBoundsException, o(3, 2, 4) throws IllegalArgumentException, and o(2, 2,
            // 4) passes.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun q(context: Context): o9.a0_2 {
            // Creates the controller and adds three q9 instances to navState.s before returning.
            // Only the first of them is built from the provider itself.
            val navController = o9.a0_2(context)
            val navState = navController.b
            val provider = navState.s
            provider.a(q9.g_2(provider))
            val sameProvider = navState.s
            sameProvider.a(q9.i_2())
            sameProvider.a(q9.m_2())
            return navController
        }

        @JvmStatic
        fun r() {
            // Locking on the class and checking g makes ya.p_2.A("static-webp") run at most once
            // while g stays false. Because g is set only after A returns, an exception from A
            // leaves g false and lets a later call try again.
            synchronized(c_2::class.java) {
                if (!g) {
                    ya.p_2.A("static-webp")
                    g = true
                }
            }
        }

        @JvmStatic
        fun s(selection: g1.u_2?, layout: g4_2): g1.u_2? {
            // A non-null selection is returned unchanged when both ends share a selectable and
            // have different offsets. When the ends lie in different selectables, it is also
            // returned unchanged unless the leading end is at 0 and the other end equals the text
            // length. In the remaining cases, one handle is moved by s0.w0_2.q or t.
            val info = layout.J as tb1
            if (selection != null) {
                val start = selection.a
                val startId = start.c
                val end = selection.b
                if (startId == end.c) {
                    if (start.b != end.b) {
                        return selection
                    }
                } else {
                    val handlesCrossed = selection.c
                    if ((if (handlesCrossed) start else end).b != 0) {
                        return selection
                    }
                    val other = if (handlesCrossed) end else start
                    if ((info.e as u3.l0_2).a_3.a.r.length != other.b) {
                        return selection
                    }
                }
            }
            val text = (info.e as u3.l0_2).a_3.a.r
            val previousSelection = layout.y as g1.u_2?
            val isStartHandle = layout.r
            // With an earlier selection and non-empty text, the handle at offset 0 moves by q from
            // 0 and the handle at the end moves by t from the length. Any other offset uses t when
            // isStartHandle xor crossed is true and q otherwise. The start handle is replaced by
            // passing 2 and the end handle by passing 1.
            if (previousSelection != null && text.length != 0) {
                val currentText = (info.e as u3.l0_2).a_3.a.r
                val offset = info.b
                val length = currentText.length
                var crossed = false
                if (offset == 0) {
                    val nextOffset = s0.w0_2.q(0, currentText)
                    if (isStartHandle) {
                        return g1.u_2.a(selection, j(selection!!.a, info, nextOffset), null, true, 2)
                    }
                    return g1.u_2.a(selection, null, j(selection!!.b, info, nextOffset), false, 1)
                }
                if (offset == length) {
                    val previousOffset = s0.w0_2.t(length, currentText)
                    if (isStartHandle) {
                        return g1.u_2.a(selection, j(selection!!.a, info, previousOffset), null, false, 2)
                    }
                    return g1.u_2.a(selection, null, j(selection!!.b, info, previousOffset), true, 1)
                }
                if (previousSelection.c) {
                    crossed = true
                }
                val newOffset: Int
                if (isStartHandle xor crossed) {
                    newOffset = s0.w0_2.t(offset, currentText)
                } else {
                    newOffset = s0.w0_2.q(offset, currentText)
                }
                if (isStartHandle) {
                    return g1.u_2.a(selection, j(selection!!.a, info, newOffset), null, crossed, 2)
                }
                return g1.u_2.a(selection, null, j(selection!!.b, info, newOffset), crossed, 1)
            }
            return selection
        }

        @JvmStatic
        fun u(bitmap: Bitmap): Int {
            // A recycled bitmap throws IllegalStateException with its size and config in the
            // message. Otherwise the byte count comes from allocationByteCount.
            if (bitmap.isRecycled) {
                val message = "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.width + " x " +
                        bitmap.height + "] + " + bitmap.config
                throw IllegalStateException(message)
            }
            return try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
                // If allocationByteCount throws, the size is estimated as width × height × bytes
                // per pixel: 1 for ALPHA_8, 2 for RGB_565 and ARGB_4444, 8 for RGBA_F16 and 4 for
                // any other config. For example, a 100 × 50 RGB_565 bitmap gives 10000.
                val width = bitmap.width
                val pixelCount = bitmap.height * width
                val config = bitmap.config
                pixelCount * (if (config == Bitmap.Config.ALPHA_8) 1
                else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) 2
                else if (config == Bitmap.Config.RGBA_F16) 8 else 4)
            }
        }

        @JvmStatic
        fun v(filter: Filter): FilterColor? {
            // A color is returned only for a non-default filter with a non-null color. Default
            // filters and filters without a color give null.
            if (!filter.isDefault()) {
                val color = filter.color
                if (color != null) {
                    return FilterColor.fromValue(color)
                }
            }
            return null
        }

        @JvmStatic
        fun x(): List<*> {
            // The list has 13 entries. Four of them are separator items with a null type, -1 for
            // both resources and 16 as the last argument, and each separator comes before a group:
            // fade, the two scales, the two spins and the four slides.
            val divider1 = TransitionItem(null, -1, -1, 16)
            val fade = TransitionItem(AnimationType.Fade, R.drawable.ic_fade_in, R.string.fade, 24)
            val divider2 = TransitionItem(null, -1, -1, 16)
            val scaleIn = TransitionItem(AnimationType.ScaleIn, R.drawable.ic_scale_in, R.string.scale_in, 24)
            val scaleOut = TransitionItem(AnimationType.ScaleOut, R.drawable.ic_scale_out, R.string.scale_out, 24)
            val divider3 = TransitionItem(null, -1, -1, 16)
            val spinRight = TransitionItem(AnimationType.SpinRight, R.drawable.ic_rotate_right, R.string.spin_right, 24)
            val spinLeft = TransitionItem(AnimationType.SpinLeft, R.drawable.ic_rotate_left, R.string.spin_left, 24)
            val divider4 = TransitionItem(null, -1, -1, 16)
            val slideUp = TransitionItem(AnimationType.SlideUp, R.drawable.ic_transition_up, R.string.slide_up, 24)
            val slideDown =
                TransitionItem(AnimationType.SlideDown, R.drawable.ic_transition_down, R.string.slide_down, 24)
            val slideRight =
                TransitionItem(AnimationType.SlideRight, R.drawable.ic_transition_right, R.string.slide_right, 24)
            val slideLeft =
                TransitionItem(AnimationType.SlideLeft, R.drawable.ic_transition_left, R.string.slide_left, 24)
            val items = arrayOf(
                divider1, fade, divider2, scaleIn, scaleOut, divider3, spinRight, spinLeft, divider4, slideUp,
                slideDown, slideRight, slideLeft
            )
            return gj0.m_2.y(items)
        }
    }
}
