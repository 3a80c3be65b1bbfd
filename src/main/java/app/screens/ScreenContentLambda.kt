@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.screens

import androidx.media3.exoplayer.ExoPlayer
import app.ui.compose2.c_2
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.videoeditor.data.models.stylemodel.ThemeTransTextModel
import kotlin.Unit
import app.collect.y_2
import lambdas.j_2
import subscriptions.u_2
import app.layout2.q5_2
import px.h_2
import app.util3.j0_2
import app.ui2.m1
import kotlin.Function3
import kotlin.Function4
import ui.l
import zb0.m_2
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.ColumnKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import app.compose.lowered.EffectsKt
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import app.compose.lowered.MaterialThemeKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * One class serves twelve call sites. The caseIndex picks the branch, and any index other than 0
 * through 11, negative ones included, runs the final else branch. Each branch casts first, second,
 * third and p1 to p4 to fixed types, so a caller that pairs an index with the wrong arguments
 * fails with ClassCastException before anything is drawn.
 */
class ScreenContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Every branch ends in f0_2 and the method returns f0_2 afterwards, so callers always get the
     * same value whichever case ran.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (caseIndex) {
            0 -> {
                run {
                    val studioDeepLinkServiceAnalytics = first as aj.a_2
                    val emptyState = second as NavHostController
                    val closeScreen = third as Function0<Any?>
                    val navBackStackEntry = p1 as l
                    val navHostController = p2 as NavBackStackEntry
                    val composer = p3 as Composer
                    val changed = p4 as Int

                    // The cached c_2 is rebuilt only when emptyState reports a change or the slot
                    // holds u1.k.a. In every other case the earlier instance is reused.
                    val invalid = composer.changedInstance(emptyState)
                    var processStudioDeepLinkUseCase = composer.rememberedValue()
                    if (invalid || processStudioDeepLinkUseCase == Composer.Empty) {
                        processStudioDeepLinkUseCase = c_2(3, emptyState)
                        composer.updateRememberedValue(processStudioDeepLinkUseCase)
                    }
                    y_2.i(
                        null,
                        studioDeepLinkServiceAnalytics,
                        processStudioDeepLinkUseCase as Function3<Any?, Any?, Any?, Any?>,
                        closeScreen,
                        composer,
                        0
                    )
                    Unit
                }
            }
            1 -> {
                run {
                    val startEmptyTemplateBlock = first as px.g_2?
                    val spotProductClickCallback = second as Function1<Any?, Any?>
                    val exoPlayer = third as ExoPlayer
                    val lazyGridScope = p1 as j_2
                    val template = p2 as px.g_2
                    val composer = p3 as Composer
                    val changed = p4 as Int

                    var border: BorderStroke? = null
                    // With no startEmptyTemplateBlock there is nothing to compare against, so
                    // isTemplateSmall stays false and border stays null.
                    val projectTypeParamsSmall = startEmptyTemplateBlock?.let { h_2(it.a) }
                    val isTemplateSmall = if (projectTypeParamsSmall == null) {
                        false
                    } else {
                        h_2.b(projectTypeParamsSmall.a, template.a)
                    }

                    val clickModifier = i2.a_2.a(Modifier, m1(spotProductClickCallback, 6, template))
                    val shape = RoundedCornerShape(11f.dp)

                    // The selected template gets a highlighted border.
                    if (isTemplateSmall) {
                        // Each branch makes exactly one c0 call, with its own key, before the
                        // shared r(false) below. Keep that balance if either branch gains or loses
                        // calls.
                        composer.startReplaceGroup(478890777)
                        border = BorderStroke(2f.dp, Color((bk0.v_2.I(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)).toULong()))
                    } else {
                        composer.startReplaceGroup(1960774014)
                    }
                    composer.endReplaceGroup()

                    q5_2.b(
                        clickModifier,
                        shape,
                        q5_2.s(Color.Transparent.value.toLong(), 0L, 0L, composer, 6, 14),
                        null,
                        border,
                        composableLambda(composer, 1661354637, true, b40.b_2(startEmptyTemplateBlock, template, exoPlayer, 7)),
                        composer,
                        0x0003_0000,
                        0x0008
                    )

                    Unit
                }
            }
            2 -> {
                run {
                    // A page at or past templates.size throws IndexOutOfBoundsException. An
                    // element that is not a ThemeTransTextModel fails the cast.
                    val templates = first as List<*>
                    val exoPlayers = second as o0.y_2
                    val bottomNavigationState = third as a10.b_2
                    val pager = p1 as o0.s_2
                    val page = p2 as Int
                    val composer = p3 as Composer
                    val changed = p4 as Int

                    // The flags are shifted right three bits, masked to 0xe, and then have 0x1000
                    // added. For example, changed = 0x10 gives 2, then 0x1002.
                    fr.h_2.i(
                        page,
                        templates[page] as ThemeTransTextModel,
                        exoPlayers,
                        bottomNavigationState,
                        composer,
                        ((changed shr 3) and 0xe) or 0x1000
                    )
                    Unit
                }
            }
            3 -> {
                run {
                    val listState = first as Modifier
                    val listThemes = second as List<*>
                    val onDoDeepLinkDataCraft = third as Function1<Any?, Any?>
                    val pager = p1 as o0.s_2
                    val page = p2 as Int
                    val composer = p3 as Composer
                    val changed = p4 as Int

                    // Column layout node emitted inline.
                    val textSize = listState.then(Modifier.fillMaxSize())
                    val contentAlignment = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(textSize)
                    val constructorLambda = ComposeUiNode.Constructor
                    // The g0 here is matched by r(true) at the end of the branch. The five p_2
                    // calls and the wj0 call must stay between them, in this order.
                    composer.startReusableNode()
                    // Exactly one of l or q0 runs, chosen by composer.S, before the p_2 calls.
                    if (composer.inserting) {
                        composer.createNode(constructorLambda)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(contentAlignment, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    wj0.a_2.b(
                        (listThemes[page] as u_2).a(),
                        onDoDeepLinkDataCraft,
                        composer,
                        0
                    )
                    composer.endNode()
                    Unit
                }
            }
            4 -> {
                run {
                    val AUTH_OPEN_DELAY = first as ic0.a_2
                    val AUTH_OPEN_DELAY2 = second as m_2
                    val mainEndpointManager = third as tc0.d_2
                    val AUTH_OPEN_DELAY3 = p1 as l
                    val navController = p2 as NavBackStackEntry
                    val `in` = p3 as Composer
                    val changed = p4 as Int

                    // Both cached callbacks depend on AUTH_OPEN_DELAY, which is checked once for
                    // each, so replacing that object rebuilds both.
                    val signInChanged = `in`.i(AUTH_OPEN_DELAY)
                    var openSignIn = `in`.O()
                    if (signInChanged || openSignIn == Composer.Empty) {
                        // The strings name the method openSignIn with the JVM descriptor ()V,
                        // meaning it takes no arguments and returns void.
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
                    val openSignInAction = openSignIn as Function0<Any?>
                    val signUpChanged = `in`.i(AUTH_OPEN_DELAY)
                    var openSignUp = `in`.O()
                    if (signUpChanged || openSignUp == Composer.Empty) {
                        openSignUp = f2.d_2(19, AUTH_OPEN_DELAY)
                        `in`.n0(openSignUp)
                    }
                    t80.a_2.b(
                        AUTH_OPEN_DELAY2,
                        mainEndpointManager,
                        openSignInAction,
                        openSignUp as Function1<Any?, Any?>,
                        `in`,
                        0
                    )
                    Unit
                }
            }
            5 -> {
                run {
                    val changed = first as f20.g_2
                    val fields = second as f20.g_2
                    val value = third as w30.c_2
                    val modifier = p1 as l
                    val animate = p2 as NavBackStackEntry
                    val value2 = p3 as Composer
                    val changedFlags = p4 as Int
                    bk0.v_2.a(
                        changed,
                        fields,
                        value,
                        null,
                        value2,
                        0,
                    )
                    Unit
                }
            }
            6 -> {
                run {
                    val editingUseCaseFactory = first as oa0.d_2
                    val userMetadataCollector = second as nd0.o_2
                    val mainEndpointManager = third as ta0.h_2
                    val firebaseCrashlyticsProvider = p1 as l
                    val accountDao = p2 as NavBackStackEntry
                    val imageCollectionDao = p3 as Composer
                    val composer = p4 as Int
                    // No input is checked here, so the value is built only when the slot holds
                    // u1.k.a and is then reused regardless of the captured arguments.
                    var onSaveClick = imageCollectionDao.rememberedValue()
                    if (onSaveClick == Composer.Empty) {
                        onSaveClick = l0.x_2(10)
                        imageCollectionDao.updateRememberedValue(onSaveClick)
                    }
                    y_2.e(
                        onSaveClick as Function1<Any?, Any?>,
                        composableLambda(imageCollectionDao, 186349878, true, bf0.b_2(
                                editingUseCaseFactory,
                                userMetadataCollector,
                                mainEndpointManager,
                                23
                            )),
                        imageCollectionDao,
                        54
                    )
                    Unit
                }
            }
            7 -> {
                run {
                    val newItemPosition = first as List<*>
                    val onEvent = second as Function1<Any?, Any?>
                    val onEnterAction = third as Function1<Any?, Any?>
                    val gridItemScope = p1 as n0.e_2
                    val item = p2 as ex.e_2
                    val composer = p3 as Composer
                    var changed = p4 as Int

                    // The item flag bits are set only when the caller left both 0x10 and 0x20
                    // clear. The result is 32 if the item changed, otherwise 16.
                    if ((changed and 0x30) == 0) {
                        val itemChanged =
                            if ((changed and 0x40) == 0) composer.changed(item) else composer.changedInstance(item)
                        changed = changed or (if (itemChanged) 32 else 16)
                    }
                    // The test (changed and 0x91) != 0x90 is true unless bits 0x80 and 0x10 are
                    // set and bit 0x01 is clear. For example, 0x90 gives false and 0x20 gives
                    // true. When the result is false, the else branch calls W and draws nothing.
                    if (composer.shouldExecute((changed and 0x91) != 0x90, changed and 0x1)) {
                        val itemBits = changed and 0x70
                        // A callback is rebuilt when its own lambda changed or the item bits
                        // report a change. That means either the 32 set above or bit 0x40 together
                        // with composer.i(item).
                        val eventChanged = composer.changed(onEvent) or
                            (itemBits == 32 || (changed and 0x40) != 0 && composer.changedInstance(item))
                        var onItemEvent = composer.rememberedValue()
                        if (eventChanged || onItemEvent == Composer.Empty) {
                            // The same factory produces both callbacks. The third argument, 0 here
                            // and 1 below, is the only difference between them.
                            onItemEvent = nc0.c_2(onEvent, item, 0)
                            composer.updateRememberedValue(onItemEvent)
                        }
                        val onItemEventAction = onItemEvent as Function0<Any?>
                        val enterChanged = composer.changed(onEnterAction) or
                            (itemBits == 32 || (changed and 0x40) != 0 && composer.changedInstance(item))
                        var onItemEnter = composer.rememberedValue()
                        if (enterChanged || onItemEnter == Composer.Empty) {
                            onItemEnter = nc0.c_2(onEnterAction, item, 1)
                            composer.updateRememberedValue(onItemEnter)
                        }
                        nc0.b_2.a(
                            item,
                            newItemPosition,
                            onItemEventAction,
                            onItemEnter as Function0<Any?>,
                            composer,
                            (changed shr 3) and 0xe
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    Unit
                }
            }
            8 -> {
                run {
                    val isNewUser = first as f20.g_2
                    val type = second as nd0.o_2
                    val viewsCount = third as nd0.o_2
                    val modifier2 = p1 as l
                    val growth = p2 as NavBackStackEntry
                    val growthPercent = p3 as Composer
                    val changed = p4 as Int
                    // This value is built once when the slot holds u1.k.a. Because nothing else is
                    // checked, later changes to the captured arguments do not rebuild it.
                    var onSaveClick = growthPercent.rememberedValue()
                    if (onSaveClick == Composer.Empty) {
                        onSaveClick = ns.a_2(2)
                        growthPercent.updateRememberedValue(onSaveClick)
                    }
                    y_2.e(
                        onSaveClick as Function1<Any?, Any?>,
                        composableLambda(growthPercent, -1329671016, true, o40.a_2(isNewUser, type, viewsCount, 0)),
                        growthPercent,
                        54
                    )
                    Unit
                }
            }
            9 -> {
                run {
                    val activity = first as ji.g_2
                    val navController2 = second as f20.g_2
                    val player = third as s40.f_2
                    val modifier3 = p1 as l
                    val growthType = p2 as NavBackStackEntry
                    val padding = p3 as Composer
                    val changed = p4 as Int
                    // The block is rebuilt when either activity or growthType changes. The same
                    // growthType is also passed as the first argument to p_2.g.
                    val invalid = padding.changedInstance(activity) or padding.changedInstance(growthType)
                    var effectBlock = padding.rememberedValue()
                    if (invalid || effectBlock == Composer.Empty) {
                        effectBlock = o1.g_2(activity, growthType, null, 22)
                        padding.updateRememberedValue(effectBlock)
                    }
                    EffectsKt.LaunchedEffect(growthType, effectBlock as Function2<Any?, Any?, Any?>, padding, 0)
                    p40.h_2.a(navController2, player, padding, 0)
                    Unit
                }
            }
            10 -> {
                run {
                    val libraryItemClickCallback = first as te0.b_2
                    val librarySpotsOnCategoryClickCallback = second as NavHostController
                    val columnPlan = third as ve0.q_2
                    val modifier4 = p1 as l
                    val paddings = p2 as NavBackStackEntry
                    val paymentInformation = p3 as Composer
                    val composer2 = p4 as Int
                    // A change to any of the three captured objects rebuilds the callback.
                    val invalid = paymentInformation.changedInstance(libraryItemClickCallback) or
                        paymentInformation.changedInstance(librarySpotsOnCategoryClickCallback) or
                        paymentInformation.changedInstance(columnPlan)
                    var onCloseScreen = paymentInformation.rememberedValue()
                    if (invalid || onCloseScreen == Composer.Empty) {
                        onCloseScreen = p30.a_2(
                            libraryItemClickCallback,
                            librarySpotsOnCategoryClickCallback,
                            columnPlan,
                            19
                        )
                        paymentInformation.updateRememberedValue(onCloseScreen)
                    }
                    ye0.g_2.a(onCloseScreen as Function1<Any?, Any?>, null, null, paymentInformation, 0)
                    Unit
                }
            }
            11 -> {
                run {
                    val projectOnClickCallback = first as Function1<Any?, Any?>
                    val openProjectOnTeamspaceClickCallback = second as Function1<Any?, Any?>
                    val openPreviewOnClickCallback = third as Function1<Any?, Any?>
                    val gridItemScope = p1 as n0.e_2
                    val project = p2 as t70.a_2
                    val composer = p3 as Composer
                    var changed = p4 as Int

                    // If the caller set neither 0x10 nor 0x20, the project is checked here,
                    // recording 32 for a change and 16 for none.
                    if ((changed and 0x30) == 0) {
                        changed = changed or (if (composer.changed(project)) 32 else 16)
                    }
                    if (composer.shouldExecute((changed and 0x91) != 0x90, changed and 0x1)) {
                        val projectBits = changed and 0x70
                        // All three callbacks are rebuilt whenever the project bits equal 32, and
                        // each is also rebuilt on a change to its own callback.
                        val clickChanged = composer.changed(projectOnClickCallback) or (projectBits == 32)
                        var openProject = composer.rememberedValue()
                        if (clickChanged || openProject == Composer.Empty) {
                            openProject = w70.g_2(projectOnClickCallback, project, 0)
                            composer.updateRememberedValue(openProject)
                        }
                        val openProjectAction = openProject as Function0<Any?>
                        val teamspaceChanged =
                            composer.changed(openProjectOnTeamspaceClickCallback) or (projectBits == 32)
                        var openOnTeamspace = composer.rememberedValue()
                        if (teamspaceChanged || openOnTeamspace == Composer.Empty) {
                            openOnTeamspace = w70.g_2(openProjectOnTeamspaceClickCallback, project, 1)
                            composer.updateRememberedValue(openOnTeamspace)
                        }
                        val openOnTeamspaceAction = openOnTeamspace as Function0<Any?>
                        val previewChanged = composer.changed(openPreviewOnClickCallback) or (projectBits == 32)
                        var openPreview = composer.rememberedValue()
                        if (previewChanged || openPreview == Composer.Empty) {
                            openPreview = w70.g_2(openPreviewOnClickCallback, project, 2)
                            composer.updateRememberedValue(openPreview)
                        }
                        w70.h_2.a(
                            null,
                            project,
                            openProjectAction,
                            openOnTeamspaceAction,
                            openPreview as Function0<Any?>,
                            composer,
                            projectBits
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                    Unit
                }
            }
            else -> {
                run {
                    val bottomNavigationState = first as b40.g_2
                    val mainEndpointManager = second as NavHostController
                    val data = third as TextToImageMode
                    val firebaseCrashlyticsProvider = p1 as l
                    val texts = p2 as NavBackStackEntry
                    val imageCollectionDao = p3 as Composer
                    val composer = p4 as Int

                    val dataChanged = imageCollectionDao.changed(data)
                    var interceptDeepLinkUseCase = imageCollectionDao.rememberedValue()
                    if (dataChanged || interceptDeepLinkUseCase == Composer.Empty) {
                        interceptDeepLinkUseCase = da0.a_2(data, 3)
                        imageCollectionDao.updateRememberedValue(interceptDeepLinkUseCase)
                    }
                    val parametersDefinition = interceptDeepLinkUseCase as Function0<Any?>
                    // Both branches below stay balanced. The null branch opens two c0 calls and
                    // closes both before returning. The other branch closes its inner c0 at once
                    // and the outer one after the view model is built.
                    imageCollectionDao.startReplaceGroup(-1452564619)
                    val cloudflareImageGenerationChannel = texts.r
                    val parentDestination = cloudflareImageGenerationChannel?.y
                    // A missing parent entry or a null argument leaves stringArgument null, which
                    // selects the first branch.
                    val stringArgument = if (parentDestination != null) {
                        parentDestination.r.f as String?
                    } else {
                        null
                    }
                    // Scopes the view model to the parent graph's entry when there is one.
                    val instance = if (stringArgument == null) {
                        imageCollectionDao.startReplaceGroup(-1556811659)
                        val local = w6.a_2.a(imageCollectionDao)
                        // If there is no owner, this throws IllegalStateException with the message
                        // shown, rather than building a view model.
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
                        imageCollectionDao.endReplaceGroup()
                        imageCollectionDao.endReplaceGroup()
                        viewModel
                    } else {
                        imageCollectionDao.startReplaceGroup(-50220847)
                        imageCollectionDao.endReplaceGroup()
                        val mainEndpointManager2 = imageCollectionDao.changed(texts)
                        var userMutedMarketingEmailsStateCollector = imageCollectionDao.rememberedValue()
                        // The parent entry is looked up again only when texts changes or the slot
                        // holds u1.k.a.
                        if (mainEndpointManager2 || userMutedMarketingEmailsStateCollector == Composer.Empty) {
                            userMutedMarketingEmailsStateCollector = mainEndpointManager.a(stringArgument)
                            imageCollectionDao.updateRememberedValue(userMutedMarketingEmailsStateCollector)
                        }
                        val text = userMutedMarketingEmailsStateCollector as NavBackStackEntry
                        val interceptor = j0_2.w(text)
                        val id2 = em0.b_2.a(imageCollectionDao)
                        val viewModel = rh.l.E(
                            s90.h_2::class,
                            text.l(),
                            null,
                            interceptor,
                            null,
                            id2,
                            parametersDefinition
                        )
                        imageCollectionDao.endReplaceGroup()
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
                    Unit
                }
            }
        }
        return Unit
    }
}
