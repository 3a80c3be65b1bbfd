/*
 * Builds the subscription screen's LiveData of ViewState by combining a one-shot billing load, the
 * purchase status stream and the user's current selection. Route arguments set the first
 * selection, and selectPeriod and selectPlan then replace it while keeping weekly billing tied to
 * Lite. On each combine pass, every plan's model lists are given display names looked up in two
 * lazily obtained model repositories. Those repositories come from a scope that is created per
 * view model and handed to koinScope.b in onCleared.
 */
package app.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.account2.ExamSource
import app.ai.model.FallbackResolver
import app.ai.model.ModelResolver
import app.render.RenderViewModel
import app.template.PurchaseConfig
import app.ui.compose4.StringKeys
import app.util5.AppHelpers
import app.viewmodel.ScopedViewModel
import ai.generation.EditorType
import billing.BillingManager
import billing.BillingState
import billing.PlanDetails
import billing.PurchaseInProgress
import billing.PurchasePending
import billing.PurchaseStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.withContext
import ui.projects.ProjectScreens
import vv.StringResolver
import wx.RecurrencePeriod
import java.util.Locale

internal class SubscriptionViewModel(
    savedStateHandle: SavedStateHandle,
    private val networkProvider: ExamSource,
    private val editorRepository: BillingManager,
    private val tracker: RenderViewModel,
    private val config: LocaleManager,
) : ScopedViewModel() {

    // Scope from which the qualified model repositories are resolved; closed with the view model.
    private val scopeId = ProjectScreens.getKoinInstance().c.a(
        AppHelpers.randomUuid(),
        qm0.c_2(StringResolver::class),
        null,
        null,
    )
    private val koinScope: tm0.a_2 = scopeId

    private val qualifier = StringKeys.qualifierOf(EditorType.AI_IMAGE_EDITOR)
    /**
     * SYNCHRONIZED means the first read inside the combine block calls LazyProvider once and then
     * caches the result; variant 0 takes the ModelResolver branch.
     */
    private val aiImageEditorLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyProvider(koinScope, qualifier, 0))

    private val videoQualifier = StringKeys.qualifierOf(EditorType.V_EDITOR)
    /**
     * Variant 1 takes LazyProvider's FallbackResolver branch.
     */
    private val videoEditorLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyProvider(koinScope, videoQualifier, 1))

    override fun onCleared() {
        koinScope.b()
    }

    // Route arguments
    val projectId: Long? = savedStateHandle["project_id"]
    val forRender: PurchaseConfig? = savedStateHandle["for_render"]

    private val subDuration: String? = savedStateHandle["sub_duration"]

    private val subProduct: String? = savedStateHandle["sub_product"]

    /**
     * Only the exact strings weekly, monthly and yearly are recognised; a missing or unknown value
     * leaves the period null.
     */
    private val initialPeriod: BillingPeriod? = when (subDuration) {
        "weekly" -> BillingPeriod.Weekly
        "monthly" -> BillingPeriod.Monthly
        "yearly" -> BillingPeriod.Yearly
        else -> null
    }

    // A weekly period is only offered with the Lite plan.
    private val initialPlan: PlanTier = when {
        (initialPeriod ?: BillingPeriod.Yearly) == BillingPeriod.Weekly -> PlanTier.Lite
        // A null period counts as Yearly here, so with sub_duration absent and sub_product
        // "business" the plan is Business; any other product string, or null, gives Pro.
        subProduct == "lite" -> PlanTier.Lite
        subProduct == "business" -> PlanTier.Business
        else -> PlanTier.Pro
    }

    /**
     * Errors are swallowed, so a failed load emits nothing and the combine below never produces a
     * state. The load reruns when collection restarts after every collector has stopped, and a
     * replay of 1 hands the last state to late collectors.
     */
    private val productsFlow = flow<BillingState> {
        emit(tracker.loadBillingState())
    }.catch { }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Every write from selectPeriod or selectPlan causes a new combine pass.
     */
    val selectionFlow: MutableStateFlow<SelectedProduct> =
        MutableStateFlow(SelectedProduct(period = initialPeriod, plan = initialPlan))

    val statusFlow: Flow<PurchaseStatus> = editorRepository.purchaseFlow

    /**
     * combine emits only after all three flows have emitted at least once, and it re-runs the
     * whole block whenever any one of them changes.
     */
    val viewStateLiveData: LiveData<ViewState> = combine(
        productsFlow,
        statusFlow.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1),
        selectionFlow,
    ) { state, attempt, selection ->
        val displayLocale = withContext(networkProvider.io) {
            // The first product with a non-null locale wins, and the device default is used when
            // none has one.
            state.products.firstNotNullOfOrNull { it.locale }
        } ?: Locale.getDefault()

        // Product ids of the Lite, Pro and Business plans
        val lite = state.products.find { it.id == 27 }
        val pro = state.products.find { it.id == 28 }
        val business = state.products.find { it.id == 29 }

        var resolvedPlan = selection.plan
        // If the Pro product is missing while Pro is selected, Business is shown instead.
        // selectionFlow stays unchanged, but currentProduct reads this resolved plan.
        if (pro == null && resolvedPlan == PlanTier.Pro) {
            resolvedPlan = PlanTier.Business
        }

        // first() suspends until each repository emits. A null list makes every lookup below miss,
        // so the name lists come out empty.
        val qualifierEditorModels = (aiImageEditorLazy.value as ModelResolver).items.first()
        val videoEditorModels = (videoEditorLazy.value as FallbackResolver).items.first()

        // Rewrites fields on the PlanDetails objects from the billing state in place, replacing
        // the names from earlier passes.
        for (planDetails in state.plans) {
            planDetails.aiImageNames = planDetails.aiImagesModels.mapNotNull { model ->
                qualifierEditorModels?.find { editorModel -> editorModel.id == model.id }?.name
            }

            // Pairs the quality reached at each model's highest resolution with the model's name.
            val qualityGroups = planDetails.videoTasksModels.mapNotNull video@{ model ->
                val videoModel = videoEditorModels?.find { m -> m.id == model.id } ?: return@video null
                // A model with no qualities, no video options, or no option matching its top level
                // is dropped from the groups.
                val maxQuality = model.qualities.maxByOrNull { it.level } ?: return@video null
                val qualityOptions = videoModel.videoOptions ?: return@video null

                val calculatedTask = qualityOptions.flatMap { it.qualities }.find { it.quality == maxQuality.level }
                    ?: return@video null

                Pair(calculatedTask.calculatedQuality, videoModel.name)
            }.groupBy({ it.first }, { it.second })

            // For example, A and C at quality q1 (priority 2) and B at q2 (priority 5) give the
            // names [A, C, B] and q2's value as the default. Grouping keeps first-seen order, and
            // the default is null when no model matched.
            planDetails.mivoViaNames = qualityGroups.values.flatten()
            planDetails.defaultQuality = qualityGroups.keys.maxByOrNull { it.priority }?.value
        }

        // isLoading is true only while the purchase status is pending or in progress. A null
        // selected period falls back to loadCurrentPeriod.
        ViewState(
            isLoading = when (attempt) {
                is PurchasePending, is PurchaseInProgress -> true
                else -> false
            },
            locale = displayLocale,
            litePlan = lite,
            proPlan = pro,
            businessPlan = business,
            allPlans = state.plans,
            purchaseAttempt = state.purchaseAttempt,
            hasAnySubscription = state.hasAnySubscription,
            isConsistentWithGoogle = state.isConsistentWithGoogle,
            subscriptionPeriod = selection.period ?: this.loadCurrentPeriod(this@SubscriptionViewModel),
            subscriptionPlan = resolvedPlan,
        )
    }.asLiveData(viewModelScope.coroutineContext)

    fun currentProduct(): PlanDetails? {
        // Returns null before the first view state exists or when the resolved tier's product is
        // missing.
        val state = viewStateLiveData.value ?: return null
        return when (state.subscriptionPlan) {
            PlanTier.Lite -> state.litePlan
            PlanTier.Pro -> state.proPlan
            PlanTier.Business -> state.businessPlan
        }
    }

    fun selectPeriod(newPeriod: BillingPeriod) {
        // For example, Pro with Monthly followed by picking Weekly becomes Lite with Weekly; any
        // other period keeps the current plan.
        if (newPeriod == BillingPeriod.Weekly && selectionFlow.value.plan != PlanTier.Lite) {
            selectionFlow.value = SelectedProduct(period = newPeriod, plan = PlanTier.Lite)
            return
        }
        selectionFlow.value = SelectedProduct(period = newPeriod, plan = selectionFlow.value.plan)
    }

    fun selectPlan(newPlan: PlanTier) {
        val period = selectionFlow.value.period
        selectionFlow.value = SelectedProduct(
            period = when {
                // Leaving Lite while on weekly billing switches the period to Monthly. Lite keeps
                // Weekly, and a null period stays null.
                period == BillingPeriod.Weekly && (newPlan == PlanTier.Pro || newPlan == PlanTier.Business) -> BillingPeriod.Monthly
                else -> period
            },
            plan = newPlan,
        )
    }

    private suspend fun loadCurrentPeriod(viewModel: SubscriptionViewModel): BillingPeriod {
        // Reads only the first subscription from the first emission. Weekly or Monthly recurrence
        // maps to Monthly, while any other value, including no subscription, maps to Yearly.
        val recurrence = viewModel.config.subscriptions.first()?.firstOrNull()?.recurrencePeriod
        return when (recurrence) {
            RecurrencePeriod.Weekly, RecurrencePeriod.Monthly -> BillingPeriod.Monthly
            else -> BillingPeriod.Yearly
        }
    }

}
