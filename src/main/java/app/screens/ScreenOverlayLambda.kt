package app.screens

import app.dispatch.r0_2
import androidx.media3.exoplayer.ExoPlayer
import com.lanrovo.redwood.templates.RedwoodTemplateScreenSelectionFragment
import kotlin.Unit
import timber.log.Timber
import kotlin.NoWhenBranchMatchedException
import o0.s_2
import app.coroutine2.q2_2
import kotlin.Function1
import kotlin.Function3
import kotlin.Function4
import ui.l
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * The caseIndex selects the branch, and every index other than 0, 1 and 2 runs the final else
 * branch. The five captured values and p1 to p4 are cast to fixed types in each branch, so a
 * mismatched argument throws ClassCastException.
 */
class ScreenOverlayLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val caseIndex: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun b(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any {
        when (caseIndex) {
            0 -> {
                run {
                    val initCreationUseCaseFactory = first as Function3<Any?, Any?, Any?, Any?>
                    val localEvents = second as aj.a_2
                    val firebaseCrashlyticsProvider = third as NavHostController
                    val mainEndpointManager2 = fourth as Function0<Any?>
                    val mainEndpointManager = fifth as Function0<Any?>
                    val bottomNavigationState2 = p1 as l
                    val userSubscriptionTypeStateCollector = p2 as NavBackStackEntry
                    val adjustApiParser = p3 as Composer
                    val imageCollectionDao = p4 as Int
                    // The callback is rebuilt when firebaseCrashlyticsProvider or
                    // mainEndpointManager2 changes, and both are captured in it.
                    val isAdjustAvailable = adjustApiParser.changedInstance(firebaseCrashlyticsProvider) or
                        adjustApiParser.changed(mainEndpointManager2)
                    var projectIdentifier = adjustApiParser.rememberedValue()
                    if (isAdjustAvailable || projectIdentifier == Composer.Empty) {
                        projectIdentifier = BoxWithConstraintsScope(
                            firebaseCrashlyticsProvider,
                            15,
                            mainEndpointManager2
                        )
                        adjustApiParser.updateRememberedValue(projectIdentifier)
                    }
                    qi.a_2.a(
                        null,
                        initCreationUseCaseFactory,
                        localEvents,
                        projectIdentifier as Function0<Any?>,
                        mainEndpointManager,
                        adjustApiParser,
                        0,
                    )
                    Unit
                }
            }
            1 -> {
                run {
                    val newsUrl = first as q2_2
                    val cloudflareImageGenerationScreen = second as RedwoodTemplateScreenSelectionFragment
                    val mainCategoryModel = third as NavHostController
                    val accountDao = fourth as r0_2
                    val updateUserAttributesUseCase = fifth as dd0.b_2
                    val tabRow = p1 as l
                    val SCHEMA_VERSION = p2 as NavBackStackEntry
                    val autoTabSelectionCraftSelectedBlock = p3 as Composer
                    val changed = p4 as Int
                    Timber.d("navigation state category")
                    val updateStatus = newsUrl.value as dd0.k
                    // z0() is called twice, here and for localEvents below, and only this first
                    // result is used to check the cached callback.
                    val originalScreenSelectionEventProperties = cloudflareImageGenerationScreen.z0()
                    val imageProcessingEventProperties =
                        autoTabSelectionCraftSelectedBlock.changedInstance(originalScreenSelectionEventProperties)
                    var imageLoadedEventProperties = autoTabSelectionCraftSelectedBlock.rememberedValue()
                    if (imageProcessingEventProperties || imageLoadedEventProperties == Composer.Empty) {
                        // The strings name onSelectedFilterTypeChange, which takes one
                        // ScreenFilterType argument and returns void.
                        imageLoadedEventProperties = cr.f_2(
                            1,
                            originalScreenSelectionEventProperties,
                            dd0.o_2::class.java,
                            "onSelectedFilterTypeChange",
                            "onSelectedFilterTypeChange(Lcom/lanrovo/redwood/templates/model/ScreenFilterType;)V",
                            0,
                            6
                        )
                        autoTabSelectionCraftSelectedBlock.updateRememberedValue(imageLoadedEventProperties)
                    }
                    val localEvents = cloudflareImageGenerationScreen.z0().P

                    val navigationChanged = autoTabSelectionCraftSelectedBlock.changedInstance(mainCategoryModel) or
                        autoTabSelectionCraftSelectedBlock.changedInstance(cloudflareImageGenerationScreen)
                    var navigateCallback = autoTabSelectionCraftSelectedBlock.rememberedValue()
                    if (navigationChanged || navigateCallback == Composer.Empty) {
                        navigateCallback = a0.b_2(mainCategoryModel, 14, cloudflareImageGenerationScreen)
                        autoTabSelectionCraftSelectedBlock.updateRememberedValue(navigateCallback)
                    }
                    val navigateAction = navigateCallback as Function1<Any?, Any?>

                    // Two callbacks are built from the same fragment and differ only in the index,
                    // 0 or 1. Each has its own change check and cache slot.
                    val firstFragmentChanged = autoTabSelectionCraftSelectedBlock.changedInstance(cloudflareImageGenerationScreen)
                    var firstFragmentCallback = autoTabSelectionCraftSelectedBlock.rememberedValue()
                    if (firstFragmentChanged || firstFragmentCallback == Composer.Empty) {
                        firstFragmentCallback = dd0.b_2(cloudflareImageGenerationScreen, 0)
                        autoTabSelectionCraftSelectedBlock.updateRememberedValue(firstFragmentCallback)
                    }
                    val firstFragmentAction = firstFragmentCallback as Function1<Any?, Any?>

                    val secondFragmentChanged = autoTabSelectionCraftSelectedBlock.changedInstance(cloudflareImageGenerationScreen)
                    var secondFragmentCallback = autoTabSelectionCraftSelectedBlock.rememberedValue()
                    if (secondFragmentChanged || secondFragmentCallback == Composer.Empty) {
                        secondFragmentCallback = dd0.b_2(cloudflareImageGenerationScreen, 1)
                        autoTabSelectionCraftSelectedBlock.updateRememberedValue(secondFragmentCallback)
                    }
                    val secondFragmentAction = secondFragmentCallback as Function1<Any?, Any?>

                    val userAttributesChanged = autoTabSelectionCraftSelectedBlock.changed(updateUserAttributesUseCase)
                    var userAttributesCallback = autoTabSelectionCraftSelectedBlock.rememberedValue()
                    if (userAttributesChanged || userAttributesCallback == Composer.Empty) {
                        userAttributesCallback = dd0.c_2(updateUserAttributesUseCase, 0)
                        autoTabSelectionCraftSelectedBlock.updateRememberedValue(userAttributesCallback)
                    }
                    qd0.c_2.e(
                        null,
                        updateStatus,
                        navigateAction,
                        firstFragmentAction,
                        secondFragmentAction,
                        accountDao,
                        userAttributesCallback as Function1<Any?, Any?>,
                        imageLoadedEventProperties as Function1<Any?, Any?>,
                        localEvents,
                        autoTabSelectionCraftSelectedBlock,
                        0
                    )
                    Unit
                }
            }
            2 -> {
                run {
                    val emptyState = first as mj0.a_2
                    val cloudflareImageGenerationScreen = second as j90.o_2
                    val mainCategoryModel = third as h90.d_2
                    val selectedTabState = fourth as Function1<Any?, Any?>
                    val morphingTags = fifth as MutableState<Any?>
                    val backgroundColor = p1 as s_2
                    val isContentTransparent = p2 as Int
                    val skillTitle = p3 as Composer
                    val changed = p4 as Int
                    // Ordinals 0, 1 and 2 select fields a, b and c. Any other ordinal throws
                    // NoWhenBranchMatchedException.
                    val items = when (((emptyState as mj0.b_2)[isContentTransparent] as g90.b_2).ordinal) {
                        0 -> cloudflareImageGenerationScreen.a
                        1 -> cloudflareImageGenerationScreen.b
                        2 -> cloudflareImageGenerationScreen.c
                        else -> throw NoWhenBranchMatchedException()
                    }
                    j90.a_2.d(
                        cloudflareImageGenerationScreen.e,
                        items,
                        (morphingTags.value as Dp).value,
                        mainCategoryModel,
                        selectedTabState,
                        skillTitle,
                        0,
                    )
                    Unit
                }
            }
            else -> {
                run {
                    val clickCallback = first as mj0.a_2
                    val onClosePaymentClick = second as r30.b_2
                    val player = third as ExoPlayer
                    val morphingTags = fourth as MutableState<Any?>
                    val purposesCategorizedBottomIndicatorMaxHeight = fifth as MutableState<Any?>
                    val backgroundColor = p1 as s_2
                    val imageIndexResId = p2 as Int
                    val skillTitle = p3 as Composer
                    val changed = p4 as Int
                    // The mapping follows the same rule as case 2. Ordinals 0 to 2 pick a, b or c,
                    // and anything else throws NoWhenBranchMatchedException.
                    val yamlContentSlotConfig = when (((clickCallback as mj0.b_2)[imageIndexResId] as q30.c_2).ordinal) {
                        0 -> onClosePaymentClick.a
                        1 -> onClosePaymentClick.b
                        2 -> onClosePaymentClick.c
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val top = 16f
                    val headerHeight = 20f
                    val borderColor = (morphingTags.value as Dp).value
                    // The sides are 16, 20 and 16, and the last one is the value g plus 20. For
                    // example, g = 8 gives 16, 20, 16 and 28.
                    val contentPadding = PaddingValues(top.dp, headerHeight.dp, top.dp, (borderColor + headerHeight).dp)
                    val scrollStates = purposesCategorizedBottomIndicatorMaxHeight.value as r30.a_2
                    // The callback is rebuilt only when the player changes. The captured u0_2 is
                    // not checked, so a new instance of it keeps the old callback.
                    val playerChanged = skillTitle.changedInstance(player)
                    var scrollState = skillTitle.rememberedValue()
                    if (playerChanged || scrollState == Composer.Empty) {
                        scrollState = l10.c_2(
                            player,
                            purposesCategorizedBottomIndicatorMaxHeight,
                            2
                        )
                        skillTitle.updateRememberedValue(scrollState)
                    }
                    s30.a_2.d(
                        null,
                        contentPadding,
                        yamlContentSlotConfig as List<*>,
                        scrollStates,
                        scrollState as Function1<Any?, Any?>,
                        skillTitle,
                        0,
                    )
                    Unit
                }
            }
        }
        return Unit
    }
}
