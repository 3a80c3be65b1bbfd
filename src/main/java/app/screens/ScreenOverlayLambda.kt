/*
 * Routes one four-argument call of b to one of four bodies chosen by caseIndex, using five
 * constructor values as captured data. Each body casts the captured values and arguments to the
 * types its case expects, so a mismatch throws ClassCastException. Cases 0, 1 and the last read
 * callbacks from the third argument with O(). They rebuild and store them with n0 when a watched
 * input reports a change or the read value equals u1.k.a. Case 2 and the last pick one of three
 * lists by an entry's ordinal. Every path returns f0_2.
 */
package app.screens

import app.dispatch.r0_2
import app.dispatch.y_2
import androidx.media3.exoplayer.ExoPlayer
import com.lanrovo.redwood.templates.RedwoodTemplateScreenSelectionFragment
import fj0.f0_2
import gn0.d_2
import app.ui.layout.a2_2
import kotlin.NoWhenBranchMatchedException
import o0.s_2
import o9.a0_2
import o9.k
import app.coroutine2.o_2
import app.coroutine2.q2_2
import app.coroutine2.u0_2
import uj0.c_2
import uj0.f_2
import uj0.g_2
import ui.l

/**
 * caseIndex 0, 1 and 2 pick their own body, and any other value runs the last branch.
 */
class ScreenOverlayLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val caseIndex: Int,
) : g_2 {
    override fun b(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any {
        when (caseIndex) {
            0 -> {
                run {
                    val initCreationUseCaseFactory = first as f_2
                    val localEvents = second as aj.a_2
                    val firebaseCrashlyticsProvider = third as a0_2
                    val mainEndpointManager2 = fourth as uj0.a_2
                    val mainEndpointManager = fifth as uj0.a_2
                    val bottomNavigationState2 = p1 as l
                    val userSubscriptionTypeStateCollector = p2 as k
                    val adjustApiParser = p3 as o_2
                    val imageCollectionDao = p4 as Int
                    // Case 0 rebuilds projectIdentifier from y_2(firebaseCrashlyticsProvider, 15,
                    // mainEndpointManager2) when i reports a change in the third value or g
                    // reports one in the fourth. Both checks always run, because or is not
                    // short-circuit. The fifth value reaches qi.a_2.a directly.
                    val isAdjustAvailable = adjustApiParser.i(firebaseCrashlyticsProvider) or
                        adjustApiParser.g(mainEndpointManager2)
                    var projectIdentifier = adjustApiParser.O()
                    if (isAdjustAvailable || projectIdentifier == u1.k.a) {
                        projectIdentifier = y_2(
                            firebaseCrashlyticsProvider,
                            15,
                            mainEndpointManager2
                        )
                        adjustApiParser.n0(projectIdentifier)
                    }
                    qi.a_2.a(
                        null,
                        initCreationUseCaseFactory,
                        localEvents,
                        projectIdentifier as uj0.a_2,
                        mainEndpointManager,
                        adjustApiParser,
                        0,
                    )
                    f0_2
                }
            }
            1 -> {
                run {
                    val newsUrl = first as q2_2
                    val cloudflareImageGenerationScreen = second as RedwoodTemplateScreenSelectionFragment
                    val mainCategoryModel = third as a0_2
                    val accountDao = fourth as r0_2
                    val updateUserAttributesUseCase = fifth as dd0.b_2
                    val tabRow = p1 as l
                    val SCHEMA_VERSION = p2 as k
                    val autoTabSelectionCraftSelectedBlock = p3 as o_2
                    val changed = p4 as Int
                    // Case 1 calls d_2.a.b with a fixed label on every call before anything else,
                    // then reads updateStatus from newsUrl.value cast to dd0.k.
                    d_2.a.b("navigation state category")
                    val updateStatus = newsUrl.value as dd0.k
                    val originalScreenSelectionEventProperties = cloudflareImageGenerationScreen.z0()
                    val imageProcessingEventProperties =
                        autoTabSelectionCraftSelectedBlock.i(originalScreenSelectionEventProperties)
                    var imageLoadedEventProperties = autoTabSelectionCraftSelectedBlock.O()
                    if (imageProcessingEventProperties || imageLoadedEventProperties == u1.k.a) {
                        // The filter callback is made by cr.f_2 from the z0() result, the dd0.o_2
                        // class, the method name and its JVM descriptor for one ScreenFilterType
                        // argument and a void return. It is rebuilt only when i reports a change
                        // in that z0() result.
                        imageLoadedEventProperties = cr.f_2(
                            1,
                            originalScreenSelectionEventProperties,
                            dd0.o_2::class.java,
                            "onSelectedFilterTypeChange",
                            "onSelectedFilterTypeChange(Lcom/lanrovo/redwood/templates/model/ScreenFilterType;)V",
                            0,
                            6
                        )
                        autoTabSelectionCraftSelectedBlock.n0(imageLoadedEventProperties)
                    }
                    // z0() is called again here, and its P field is passed down as localEvents.
                    val localEvents = cloudflareImageGenerationScreen.z0().P

                    // navigateCallback is rebuilt when i reports a change in either
                    // mainCategoryModel or the fragment. Both checks always run, and a0.b_2 takes
                    // selector 14 between the two values.
                    val navigationChanged = autoTabSelectionCraftSelectedBlock.i(mainCategoryModel) or
                        autoTabSelectionCraftSelectedBlock.i(cloudflareImageGenerationScreen)
                    var navigateCallback = autoTabSelectionCraftSelectedBlock.O()
                    if (navigationChanged || navigateCallback == u1.k.a) {
                        navigateCallback = a0.b_2(mainCategoryModel, 14, cloudflareImageGenerationScreen)
                        autoTabSelectionCraftSelectedBlock.n0(navigateCallback)
                    }
                    val navigateAction = navigateCallback as c_2

                    val firstFragmentChanged = autoTabSelectionCraftSelectedBlock.i(cloudflareImageGenerationScreen)
                    var firstFragmentCallback = autoTabSelectionCraftSelectedBlock.O()
                    if (firstFragmentChanged || firstFragmentCallback == u1.k.a) {
                        // The two fragment callbacks differ only in the index given to dd0.b_2, 0
                        // or 1. Each has its own i check on the fragment, so both are rebuilt when
                        // i reports a change in it.
                        firstFragmentCallback = dd0.b_2(cloudflareImageGenerationScreen, 0)
                        autoTabSelectionCraftSelectedBlock.n0(firstFragmentCallback)
                    }
                    val firstFragmentAction = firstFragmentCallback as c_2

                    val secondFragmentChanged = autoTabSelectionCraftSelectedBlock.i(cloudflareImageGenerationScreen)
                    var secondFragmentCallback = autoTabSelectionCraftSelectedBlock.O()
                    if (secondFragmentChanged || secondFragmentCallback == u1.k.a) {
                        secondFragmentCallback = dd0.b_2(cloudflareImageGenerationScreen, 1)
                        autoTabSelectionCraftSelectedBlock.n0(secondFragmentCallback)
                    }
                    val secondFragmentAction = secondFragmentCallback as c_2

                    // The user-attributes callback is checked with g rather than i, and is built
                    // by dd0.c_2 over updateUserAttributesUseCase with index 0.
                    val userAttributesChanged = autoTabSelectionCraftSelectedBlock.g(updateUserAttributesUseCase)
                    var userAttributesCallback = autoTabSelectionCraftSelectedBlock.O()
                    if (userAttributesChanged || userAttributesCallback == u1.k.a) {
                        userAttributesCallback = dd0.c_2(updateUserAttributesUseCase, 0)
                        autoTabSelectionCraftSelectedBlock.n0(userAttributesCallback)
                    }
                    // userAttributesCallback is passed before the filter callback, and both are
                    // cast to c_2, so swapping them would still compile.
                    qd0.c_2.e(
                        null,
                        updateStatus,
                        navigateAction,
                        firstFragmentAction,
                        secondFragmentAction,
                        accountDao,
                        userAttributesCallback as c_2,
                        imageLoadedEventProperties as c_2,
                        localEvents,
                        autoTabSelectionCraftSelectedBlock,
                        0
                    )
                    f0_2
                }
            }
            2 -> {
                run {
                    val emptyState = first as mj0.a_2
                    val cloudflareImageGenerationScreen = second as j90.o_2
                    val mainCategoryModel = third as h90.d_2
                    val selectedTabState = fourth as c_2
                    val morphingTags = fifth as u0_2
                    val backgroundColor = p1 as s_2
                    val isContentTransparent = p2 as Int
                    val skillTitle = p3 as o_2
                    val changed = p4 as Int
                    // Case 2 indexes emptyState, cast to mj0.b_2, with the Int p2 and switches on
                    // that entry's ordinal. Ordinals 0, 1 and 2 select a, b or c of the second
                    // value, and any other ordinal throws NoWhenBranchMatchedException; for
                    // example, ordinal 1 passes cloudflareImageGenerationScreen.b.
                    val items = when (((emptyState as mj0.b_2)[isContentTransparent] as g90.b_2).ordinal) {
                        0 -> cloudflareImageGenerationScreen.a
                        1 -> cloudflareImageGenerationScreen.b
                        2 -> cloudflareImageGenerationScreen.c
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Besides items, j90.a_2.d receives the second value's e field and the g field
                    // of morphingTags.value cast to h4.f_2, read fresh on each call.
                    j90.a_2.d(
                        cloudflareImageGenerationScreen.e,
                        items,
                        (morphingTags.value as h4.f_2).g,
                        mainCategoryModel,
                        selectedTabState,
                        skillTitle,
                        0,
                    )
                    f0_2
                }
            }
            else -> {
                run {
                    val clickCallback = first as mj0.a_2
                    val onClosePaymentClick = second as r30.b_2
                    val player = third as ExoPlayer
                    val morphingTags = fourth as u0_2
                    val purposesCategorizedBottomIndicatorMaxHeight = fifth as u0_2
                    val backgroundColor = p1 as s_2
                    val imageIndexResId = p2 as Int
                    val skillTitle = p3 as o_2
                    val changed = p4 as Int
                    // The last case selects its value the same way from onClosePaymentClick, with
                    // entries cast to q30.c_2. The chosen value is cast to List<*> only when it is
                    // passed on.
                    val yamlContentSlotConfig = when (((clickCallback as mj0.b_2)[imageIndexResId] as q30.c_2).ordinal) {
                        0 -> onClosePaymentClick.a
                        1 -> onClosePaymentClick.b
                        2 -> onClosePaymentClick.c
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val top = 16f
                    val headerHeight = 20f
                    val borderColor = (morphingTags.value as h4.f_2).g
                    // contentPadding is built from 16, 20, 16 and the fourth value's g plus 20;
                    // for example, g of 24 gives 44 as the last value.
                    val contentPadding = a2_2(top, headerHeight, top, borderColor + headerHeight)
                    val scrollStates = purposesCategorizedBottomIndicatorMaxHeight.value as r30.a_2
                    // scrollState, from l10.c_2 over player and the fifth captured value with
                    // selector 2, is rebuilt only when i reports a change in player. The fifth
                    // value's current contents are read into scrollStates on every call.
                    val playerChanged = skillTitle.i(player)
                    var scrollState = skillTitle.O()
                    if (playerChanged || scrollState == u1.k.a) {
                        scrollState = l10.c_2(
                            player,
                            purposesCategorizedBottomIndicatorMaxHeight,
                            2
                        )
                        skillTitle.n0(scrollState)
                    }
                    s30.a_2.d(
                        null,
                        contentPadding,
                        yamlContentSlotConfig as List<*>,
                        scrollStates,
                        scrollState as c_2,
                        skillTitle,
                        0,
                    )
                    f0_2
                }
            }
        }
        return f0_2
    }
}
