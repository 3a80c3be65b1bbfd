/*
 * Routes one four-argument call of b to one of thirteen screen or item bodies chosen by caseIndex,
 * using the three constructor values as captured data. Each body casts the captured values and the
 * four arguments to the types its case expects, so a caseIndex that doesn't match the supplied
 * values ends in a ClassCastException. Most bodies read an object from the third argument with
 * O(). They rebuild it and store it with n0 when a watched input reports a change through i or g,
 * or when the read value equals u1.k.a. They then pass it to one downstream call. Every path
 * returns f0_2.
 */
package app.screens

import app.dispatch.i0_2
import app.dispatch.x_2
import androidx.media3.exoplayer.ExoPlayer
import app.ui.compose2.c_2
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.videoeditor.data.models.stylemodel.ThemeTransTextModel
import fj0.f0_2
import app.collect.y_2
import app.ui.layout.k2_2
import app.combinators.d_2
import app.combinators.n_2
import lambdas.j_2
import subscriptions.u_2
import o9.a0_2
import o9.k
import app.layout2.q5_2
import app.layout2.v_2
import app.layout2.w_2
import app.color.s_2
import px.h_2
import app.util3.j0_2
import app.ui2.m1
import app.coroutine2.o_2
import app.coroutine2.p_2
import uj0.f_2
import uj0.g_2
import ui.l
import zb0.m_2

/**
 * Holds the three captured values and the case selector. caseIndex values 0 through 11 pick their
 * own body, and any other value, negative ones included, runs the last branch.
 */
class ScreenContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int,
) : g_2 {
    /**
     * p1 through p4 arrive untyped and are cast separately in each case. p3 is always cast to o_2
     * and p4 to Int. The value of each run block is discarded, and f0_2 is returned at the end.
     */
    override fun b(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (caseIndex) {
            0 -> {
                run {
                    // Case 0 watches only emptyState. The c_2(3, emptyState) object is rebuilt
                    // when i(emptyState) reports true or when O() returns u1.k.a, so changes to
                    // studioDeepLinkServiceAnalytics or closeScreen alone reuse the stored object.
                    val studioDeepLinkServiceAnalytics = first as aj.a_2
                    val emptyState = second as a0_2
                    val closeScreen = third as uj0.a_2
                    val navBackStackEntry = p1 as l
                    val navHostController = p2 as k
                    val composer = p3 as o_2
                    val changed = p4 as Int

                    val invalid = composer.i(emptyState)
                    var processStudioDeepLinkUseCase = composer.O()
                    if (invalid || processStudioDeepLinkUseCase == u1.k.a) {
                        processStudioDeepLinkUseCase = c_2(3, emptyState)
                        composer.n0(processStudioDeepLinkUseCase)
                    }
                    // The stored object is cast to f_2 only here, so whatever n0 stored under this
                    // slot must be of that type.
                    y_2.i(
                        null,
                        studioDeepLinkServiceAnalytics,
                        processStudioDeepLinkUseCase as f_2,
                        closeScreen,
                        composer,
                        0
                    )
                    f0_2
                }
            }
            1 -> {
                run {
                    // Case 1 draws one template tile. startEmptyTemplateBlock may be null, while
                    // template is non-null by its cast.
                    val startEmptyTemplateBlock = first as px.g_2?
                    val spotProductClickCallback = second as uj0.c_2
                    val exoPlayer = third as ExoPlayer
                    val lazyGridScope = p1 as j_2
                    val template = p2 as px.g_2
                    val composer = p3 as o_2
                    val changed = p4 as Int

                    var border: i0_2? = null
                    // When startEmptyTemplateBlock is null, projectTypeParamsSmall is null and
                    // isTemplateSmall is false without calling h_2.b. Otherwise its a field is
                    // wrapped in h_2, and that wrapper's a is compared with template.a through
                    // h_2.b.
                    val projectTypeParamsSmall = startEmptyTemplateBlock?.let { h_2(it.a) }
                    val isTemplateSmall = if (projectTypeParamsSmall == null) {
                        false
                    } else {
                        h_2.b(projectTypeParamsSmall.a, template.a)
                    }

                    // The click modifier is built from n_2.g and an m1 value made from
                    // spotProductClickCallback, selector 6 and the current template, so each tile
                    // carries its own template.
                    val clickModifier = i2.a_2.a(n_2.g, m1(spotProductClickCallback, 6, template))
                    val shape = r0.f_2.a(11f)

                    // The selected template gets a highlighted border.
                    if (isTemplateSmall) {
                        // Both branches call c0, each with its own constant, and then share the
                        // single r(false) after the if. This keeps exactly one c0 per path before
                        // that call.
                        composer.c0(478890777)
                        // border is assigned only here, with width 2f and a colour from bk0.v_2.I
                        // over the value k reads for w_2.a. On the other path it stays null, and
                        // q5_2.b receives null for it.
                        border = x_2.a(2f, bk0.v_2.I(composer.k(w_2.a) as v_2))
                    } else {
                        composer.c0(1960774014)
                    }
                    composer.r(false)

                    // The tile body is a c2.f_2.d wrapper around b40.b_2, which captures
                    // startEmptyTemplateBlock, template and exoPlayer with selector 7. The last
                    // two Ints are passed unchanged on every call.
                    q5_2.b(
                        clickModifier,
                        shape,
                        q5_2.s(s_2.g, 0L, 0L, composer, 6, 14),
                        null,
                        border,
                        c2.f_2.d(
                            1661354637,
                            b40.b_2(startEmptyTemplateBlock, template, exoPlayer, 7),
                            composer
                        ),
                        composer,
                        0x0003_0000,
                        0x0008
                    )

                    f0_2
                }
            }
            2 -> {
                run {
                    // Case 2 renders the page numbered p2. templates[page] is read directly, so
                    // page must lie within the list's indices, or an IndexOutOfBoundsException is
                    // thrown, and the element must be a ThemeTransTextModel.
                    val templates = first as List<*>
                    val exoPlayers = second as o0.y_2
                    val bottomNavigationState = third as a10.b_2
                    val pager = p1 as o0.s_2
                    val page = p2 as Int
                    val composer = p3 as o_2
                    val changed = p4 as Int

                    fr.h_2.i(
                        page,
                        templates[page] as ThemeTransTextModel,
                        exoPlayers,
                        bottomNavigationState,
                        composer,
                        ((changed shr 3) and 0xe) or 0x1000
                    )
                    f0_2
                }
            }
            3 -> {
                run {
                    // Case 3 emits a layout node step by step and places the page's theme content
                    // inside it, with no cached objects.
                    val listState = first as i2.q_2
                    val listThemes = second as List<*>
                    val onDoDeepLinkDataCraft = third as uj0.c_2
                    val pager = p1 as o0.s_2
                    val page = p2 as Int
                    val composer = p3 as o_2
                    val changed = p4 as Int

                    // Column layout node emitted inline.
                    val textSize = listState.x(k2_2.c)
                    val contentAlignment = i0.y_2.a(i0.l.c, d_2.S, composer, 0)
                    // Long.hashCode folds the Long composer.T into an Int as the XOR of its upper
                    // and lower 32 bits. That Int is handed to p_2.v below.
                    val hashCode = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.m()
                    val modifier = i2.a_2.c(textSize, composer)
                    val constructorLambda = j3.g_2.b
                    // After g0, composer.S selects the branch: when it is true, constructorLambda
                    // goes to l, otherwise q0 is called. The five p_2 calls that follow each pass
                    // one value with its matching j3.g_2 member, and wj0.a_2.b runs before the
                    // closing r(true).
                    composer.g0()
                    if (composer.S) {
                        composer.l(constructorLambda)
                    } else {
                        composer.q0()
                    }
                    p_2.E(contentAlignment, composer, j3.g_2.f)
                    p_2.E(localMap, composer, j3.g_2.e)
                    p_2.v(composer, hashCode, j3.g_2.g)
                    p_2.A(composer, j3.g_2.h)
                    p_2.E(modifier, composer, j3.g_2.d)
                    // The theme comes from listThemes[page] cast to u_2, and its a() result is
                    // passed with onDoDeepLinkDataCraft. A page outside the list's indices throws
                    // IndexOutOfBoundsException.
                    wj0.a_2.b(
                        (listThemes[page] as u_2).a(),
                        onDoDeepLinkDataCraft,
                        composer,
                        0
                    )
                    composer.r(true)
                    f0_2
                }
            }
            4 -> {
                run {
                    // Case 4 builds two callbacks over AUTH_OPEN_DELAY. Each is rebuilt when its
                    // own i(AUTH_OPEN_DELAY) call reports true or when its O() read returns
                    // u1.k.a, and i is called once before each of them.
                    val AUTH_OPEN_DELAY = first as ic0.a_2
                    val AUTH_OPEN_DELAY2 = second as m_2
                    val mainEndpointManager = third as tc0.d_2
                    val AUTH_OPEN_DELAY3 = p1 as l
                    val navController = p2 as k
                    val `in` = p3 as o_2
                    val changed = p4 as Int

                    val signInChanged = `in`.i(AUTH_OPEN_DELAY)
                    var openSignIn = `in`.O()
                    if (signInChanged || openSignIn == u1.k.a) {
                        // The sign-in callback is made by h50.d_2 from the receiver
                        // AUTH_OPEN_DELAY, its class, the name "openSignIn" and the JVM descriptor
                        // "openSignIn()V" for a no-argument void method. Renaming that method on
                        // ic0.a_2 without updating both strings leaves them out of step.
                        openSignIn = h50.d_2(
                            0,
                            AUTH_OPEN_DELAY,
                            ic0.a_2::class.java,
                            "openSignIn",
                            "openSignIn()V",
                            0,
                            8
                        )
                        `in`.n0(openSignIn)
                    }
                    val openSignInAction = openSignIn as uj0.a_2
                    val signUpChanged = `in`.i(AUTH_OPEN_DELAY)
                    var openSignUp = `in`.O()
                    if (signUpChanged || openSignUp == u1.k.a) {
                        // The sign-up callback uses f2.d_2 with selector 19 and is cast to uj0.c_2
                        // at the call, while the sign-in one is cast to uj0.a_2.
                        openSignUp = f2.d_2(19, AUTH_OPEN_DELAY)
                        `in`.n0(openSignUp)
                    }
                    t80.a_2.b(
                        AUTH_OPEN_DELAY2,
                        mainEndpointManager,
                        openSignInAction,
                        openSignUp as uj0.c_2,
                        `in`,
                        0
                    )
                    f0_2
                }
            }
            5 -> {
                run {
                    // Case 5 keeps no stored objects. It forwards the three captured values and p3
                    // to bk0.v_2.a with a null fourth argument, and only p3 of the four arguments
                    // reaches that call.
                    val changed = first as f20.g_2
                    val fields = second as f20.g_2
                    val value = third as w30.c_2
                    val modifier = p1 as l
                    val animate = p2 as k
                    val value2 = p3 as o_2
                    val changedFlags = p4 as Int
                    bk0.v_2.a(
                        changed,
                        fields,
                        value,
                        null,
                        value2,
                        0,
                    )
                    f0_2
                }
            }
            6 -> {
                run {
                    val editingUseCaseFactory = first as oa0.d_2
                    val userMetadataCollector = second as nd0.o_2
                    val mainEndpointManager = third as ta0.h_2
                    val firebaseCrashlyticsProvider = p1 as l
                    val accountDao = p2 as k
                    val imageCollectionDao = p3 as o_2
                    val composer = p4 as Int
                    // Case 6 builds l0.x_2(10) only when O() returns u1.k.a. No input is checked,
                    // so a change in the captured values never replaces the stored object.
                    var onSaveClick = imageCollectionDao.O()
                    if (onSaveClick == u1.k.a) {
                        onSaveClick = l0.x_2(10)
                        imageCollectionDao.n0(onSaveClick)
                    }
                    // The inner body is bf0.b_2 over editingUseCaseFactory, userMetadataCollector
                    // and mainEndpointManager with selector 23, wrapped by c2.f_2.d with a fixed
                    // key and the same p3. The trailing 54 is y_2.e's flag word.
                    y_2.e(
                        onSaveClick as uj0.c_2,
                        c2.f_2.d(
                            186349878,
                            bf0.b_2(
                                editingUseCaseFactory,
                                userMetadataCollector,
                                mainEndpointManager,
                                23
                            ),
                            imageCollectionDao
                        ),
                        imageCollectionDao,
                        54
                    )
                    f0_2
                }
            }
            7 -> {
                run {
                    // Case 7 draws one grid item. When bits 0x30 of p4 are both clear, the item is
                    // checked with g if bit 0x40 is clear, otherwise with i. Bit 32 is set on a
                    // reported change and bit 16 otherwise; for example, p4 0 with g(item) true
                    // gives 32.
                    val newItemPosition = first as List<*>
                    val onEvent = second as uj0.c_2
                    val onEnterAction = third as uj0.c_2
                    val gridItemScope = p1 as n0.e_2
                    val item = p2 as ex.e_2
                    val composer = p3 as o_2
                    var changed = p4 as Int

                    if ((changed and 0x30) == 0) {
                        val itemChanged =
                            if ((changed and 0x40) == 0) composer.g(item) else composer.i(item)
                        changed = changed or (if (itemChanged) 32 else 16)
                    }
                    // T receives bit 0x1 and whether bits 0x91 differ from exactly 0x90. With
                    // changed 32, the mask gives 0, so the second argument is true. When T returns
                    // false, only W() runs and neither callback is read or built.
                    if (composer.T(changed and 0x1, (changed and 0x91) != 0x90)) {
                        val itemBits = changed and 0x70
                        // The Boolean or is not short-circuit, so g(onEvent) is always called.
                        // Inside the parentheses, && binds before ||, so i(item) runs only when
                        // itemBits is not 32 and bit 0x40 is set.
                        val eventChanged = composer.g(onEvent) or
                            (itemBits == 32 || (changed and 0x40) != 0 && composer.i(item))
                        var onItemEvent = composer.O()
                        if (eventChanged || onItemEvent == u1.k.a) {
                            // Both callbacks come from nc0.c_2 with the same item, using selector
                            // 0 for onEvent and selector 1 for onEnterAction.
                            onItemEvent = nc0.c_2(onEvent, item, 0)
                            composer.n0(onItemEvent)
                        }
                        val onItemEventAction = onItemEvent as uj0.a_2
                        val enterChanged = composer.g(onEnterAction) or
                            (itemBits == 32 || (changed and 0x40) != 0 && composer.i(item))
                        var onItemEnter = composer.O()
                        if (enterChanged || onItemEnter == u1.k.a) {
                            onItemEnter = nc0.c_2(onEnterAction, item, 1)
                            composer.n0(onItemEnter)
                        }
                        nc0.b_2.a(
                            item,
                            newItemPosition,
                            onItemEventAction,
                            onItemEnter as uj0.a_2,
                            composer,
                            (changed shr 3) and 0xe
                        )
                    } else {
                        composer.W()
                    }
                    f0_2
                }
            }
            8 -> {
                run {
                    // Case 8 has the same shape as case 6. ns.a_2(2) is stored only when O()
                    // returns u1.k.a, and o40.a_2 over isNewUser, type and viewsCount with
                    // selector 0 forms the inner body.
                    val isNewUser = first as f20.g_2
                    val type = second as nd0.o_2
                    val viewsCount = third as nd0.o_2
                    val modifier2 = p1 as l
                    val growth = p2 as k
                    val growthPercent = p3 as o_2
                    val changed = p4 as Int
                    var onSaveClick = growthPercent.O()
                    if (onSaveClick == u1.k.a) {
                        onSaveClick = ns.a_2(2)
                        growthPercent.n0(onSaveClick)
                    }
                    y_2.e(
                        onSaveClick as uj0.c_2,
                        c2.f_2.d(
                            -1329671016,
                            o40.a_2(isNewUser, type, viewsCount, 0),
                            growthPercent
                        ),
                        growthPercent,
                        54
                    )
                    f0_2
                }
            }
            9 -> {
                run {
                    val activity = first as ji.g_2
                    val navController2 = second as f20.g_2
                    val player = third as s40.f_2
                    val modifier3 = p1 as l
                    val growthType = p2 as k
                    val padding = p3 as o_2
                    val changed = p4 as Int
                    // Case 9 rebuilds effectBlock when i reports a change in either activity or
                    // growthType, and both i calls always run. effectBlock goes to p_2.g with
                    // growthType before p40.h_2.a draws with navController2 and player.
                    val invalid = padding.i(activity) or padding.i(growthType)
                    var effectBlock = padding.O()
                    if (invalid || effectBlock == u1.k.a) {
                        effectBlock = o1.g_2(activity, growthType, null, 22)
                        padding.n0(effectBlock)
                    }
                    p_2.g(growthType, padding, effectBlock as uj0.e_2)
                    p40.h_2.a(navController2, player, padding, 0)
                    f0_2
                }
            }
            10 -> {
                run {
                    val libraryItemClickCallback = first as te0.b_2
                    val librarySpotsOnCategoryClickCallback = second as a0_2
                    val columnPlan = third as ve0.q_2
                    val modifier4 = p1 as l
                    val paddings = p2 as k
                    val paymentInformation = p3 as o_2
                    val composer2 = p4 as Int
                    // Case 10 rebuilds its callback from p30.a_2 with selector 19 when i reports a
                    // change in any of the three captured values. That callback is the only
                    // non-null value besides p3 passed to ye0.g_2.a.
                    val invalid = paymentInformation.i(libraryItemClickCallback) or
                        paymentInformation.i(librarySpotsOnCategoryClickCallback) or
                        paymentInformation.i(columnPlan)
                    var onCloseScreen = paymentInformation.O()
                    if (invalid || onCloseScreen == u1.k.a) {
                        onCloseScreen = p30.a_2(
                            libraryItemClickCallback,
                            librarySpotsOnCategoryClickCallback,
                            columnPlan,
                            19
                        )
                        paymentInformation.n0(onCloseScreen)
                    }
                    ye0.g_2.a(onCloseScreen as uj0.c_2, null, null, paymentInformation, 0)
                    f0_2
                }
            }
            11 -> {
                run {
                    val projectOnClickCallback = first as uj0.c_2
                    val openProjectOnTeamspaceClickCallback = second as uj0.c_2
                    val openPreviewOnClickCallback = third as uj0.c_2
                    val gridItemScope = p1 as n0.e_2
                    val project = p2 as t70.a_2
                    val composer = p3 as o_2
                    var changed = p4 as Int

                    // Case 11 follows case 7's flag handling for one project. The project is
                    // checked only with g, setting 32 on a reported change and 16 otherwise.
                    if ((changed and 0x30) == 0) {
                        changed = changed or (if (composer.g(project)) 32 else 16)
                    }
                    if (composer.T(changed and 0x1, (changed and 0x91) != 0x90)) {
                        val projectBits = changed and 0x70
                        // Each of the three callbacks is rebuilt when g reports a change in its
                        // own lambda or when projectBits equals 32. w70.g_2 receives the same
                        // project with selectors 0, 1 and 2 for the click, teamspace and preview
                        // lambdas.
                        val clickChanged = composer.g(projectOnClickCallback) or (projectBits == 32)
                        var openProject = composer.O()
                        if (clickChanged || openProject == u1.k.a) {
                            openProject = w70.g_2(projectOnClickCallback, project, 0)
                            composer.n0(openProject)
                        }
                        val openProjectAction = openProject as uj0.a_2
                        val teamspaceChanged =
                            composer.g(openProjectOnTeamspaceClickCallback) or (projectBits == 32)
                        var openOnTeamspace = composer.O()
                        if (teamspaceChanged || openOnTeamspace == u1.k.a) {
                            openOnTeamspace = w70.g_2(openProjectOnTeamspaceClickCallback, project, 1)
                            composer.n0(openOnTeamspace)
                        }
                        val openOnTeamspaceAction = openOnTeamspace as uj0.a_2
                        val previewChanged = composer.g(openPreviewOnClickCallback) or (projectBits == 32)
                        var openPreview = composer.O()
                        if (previewChanged || openPreview == u1.k.a) {
                            openPreview = w70.g_2(openPreviewOnClickCallback, project, 2)
                            composer.n0(openPreview)
                        }
                        // projectBits, the bits 0x70 of changed, is passed unshifted as
                        // w70.h_2.a's flag word, unlike case 7, which shifts right by 3.
                        w70.h_2.a(
                            null,
                            project,
                            openProjectAction,
                            openOnTeamspaceAction,
                            openPreview as uj0.a_2,
                            composer,
                            projectBits
                        )
                    } else {
                        composer.W()
                    }
                    f0_2
                }
            }
            else -> {
                run {
                    // The last branch obtains an s90.h_2 instance and hands it to v90.a_2.a with
                    // bottomNavigationState. parametersDefinition, rebuilt from da0.a_2(data, 3)
                    // when g(data) reports a change, goes to rh.l.E on both paths.
                    val bottomNavigationState = first as b40.g_2
                    val mainEndpointManager = second as a0_2
                    val data = third as TextToImageMode
                    val firebaseCrashlyticsProvider = p1 as l
                    val texts = p2 as k
                    val imageCollectionDao = p3 as o_2
                    val composer = p4 as Int

                    val dataChanged = imageCollectionDao.g(data)
                    var interceptDeepLinkUseCase = imageCollectionDao.O()
                    if (dataChanged || interceptDeepLinkUseCase == u1.k.a) {
                        interceptDeepLinkUseCase = da0.a_2(data, 3)
                        imageCollectionDao.n0(interceptDeepLinkUseCase)
                    }
                    val parametersDefinition = interceptDeepLinkUseCase as uj0.a_2
                    // Each path calls c0 twice and r(false) twice. On the null path both r(false)
                    // calls follow rh.l.E; on the other path, one follows its c0 directly and one
                    // follows rh.l.E.
                    imageCollectionDao.c0(-1452564619)
                    val cloudflareImageGenerationChannel = texts.r
                    // stringArgument is null when texts.r is null, when its y is null, or when
                    // y.r.f itself is null. A non-null f that is not a String throws
                    // ClassCastException.
                    val parentDestination = cloudflareImageGenerationChannel?.y
                    val stringArgument = if (parentDestination != null) {
                        parentDestination.r.f as String?
                    } else {
                        null
                    }
                    // Scopes the view model to the parent graph's entry when there is one.
                    val instance = if (stringArgument == null) {
                        imageCollectionDao.c0(-1556811659)
                        val local = w6.a_2.a(imageCollectionDao)
                        // checkNotNull throws IllegalStateException with this message when
                        // w6.a_2.a returns null, so this path needs that value to be present.
                        checkNotNull(local) {
                            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        }
                        val interceptor = j0_2.w(local)
                        val id = em0.b_2.a(imageCollectionDao)
                        val viewModel = rh.l.E(
                            s90.h_2::class,
                            local.l(),
                            null,
                            interceptor,
                            null,
                            id,
                            parametersDefinition
                        )
                        imageCollectionDao.r(false)
                        imageCollectionDao.r(false)
                        viewModel
                    } else {
                        imageCollectionDao.c0(-50220847)
                        imageCollectionDao.r(false)
                        // The object from mainEndpointManager.a(stringArgument) is rebuilt only
                        // when g(texts) reports a change or O() returns u1.k.a. A new
                        // stringArgument under an unchanged texts reuses the old object.
                        val mainEndpointManager2 = imageCollectionDao.g(texts)
                        var userMutedMarketingEmailsStateCollector = imageCollectionDao.O()
                        if (mainEndpointManager2 || userMutedMarketingEmailsStateCollector == u1.k.a) {
                            userMutedMarketingEmailsStateCollector = mainEndpointManager.a(stringArgument)
                            imageCollectionDao.n0(userMutedMarketingEmailsStateCollector)
                        }
                        val text = userMutedMarketingEmailsStateCollector as k
                        val interceptor = j0_2.w(text)
                        val id2 = em0.b_2.a(imageCollectionDao)
                        // Both paths call rh.l.E with the same class, nulls, id source and
                        // parametersDefinition. Only the l() result and the j0_2.w interceptor
                        // depend on the object the branch chose.
                        val viewModel = rh.l.E(
                            s90.h_2::class,
                            text.l(),
                            null,
                            interceptor,
                            null,
                            id2,
                            parametersDefinition
                        )
                        imageCollectionDao.r(false)
                        viewModel
                    }
                    v90.a_2.a(
                        bottomNavigationState,
                        instance as s90.h_2,
                        null,
                        null,
                        null,
                        imageCollectionDao,
                        0,
                    )
                    f0_2
                }
            }
        }
        return f0_2
    }
}
