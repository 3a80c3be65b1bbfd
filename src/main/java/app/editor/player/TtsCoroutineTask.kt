/*
 * Extension functions for the editor's text-to-speech flow and network layer. refreshCredits reads
 * the network, subscription and credit flows, turns remaining seconds into a CreditState with
 * wording and an optional action, and dispatches it after an OnFetchCredits signal.
 * parseNetworkResponse wraps a Retrofit call in a ResultWrapper with SUCCESS, ERROR or FAILURE
 * status, and loadTemplates applies it to the template request. saveAvatarPreferences writes three
 * avatar preferences in sequence.
 */
package app.editor.player

import app.billing.RecurrencePeriod
import app.generation.target.CreditState
import app.generation.target.GenerationTarget
import app.inject.LazyInjectedHolder
import app.network.parsing.TemplateRepository
import app.network.result.ErrorBody
import app.network.result.ResultErrorCode
import app.network.result.ResultErrorMessage
import app.network.result.ResultStatus
import app.network.result.ResultWrapper
import app.network2.SessionManager
import app.resource.ResourceText
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.NetworkResponse
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString
import retrofit2.Response
import timber.log.Timber
import kotlin.math.roundToInt

suspend fun EditorSettingsViewModel.refreshCredits() {
    // Skips the whole refresh, including OnFetchCredits, unless the network state is exactly true;
    // a null state also returns.
    if (networkMonitor.networkState.first() != true) return

    dispatch(OnFetchCredits)

    analytics.load()

    val planList = subscriptionStore.plans.first() ?: emptyList()
    val isPromo = subscriptionStore.isTopTier.first() ?: false

    // Weekly wording only applies when the single active plan is weekly
    val periodic  = planList.any { it.recurrencePeriod == RecurrencePeriod.Weekly } && planList.size == 1
    // Suspends until the repository emits a non-null credits value.
    val credits = creditsRepository.credits.first { it != null }
    // A null remainingSeconds ends the refresh without dispatching UpdateCredits; otherwise the
    // value is truncated to whole seconds.
    val status10m  = credits?.remainingSeconds?.toInt() ?: return

    val mins    = status10m / 60.0f
    val p       = periodic

    val upgradeAction = if (isPromo) GenerationTarget.CONTACT_US else GenerationTarget.UPGRADE

    // Example: 150 seconds gives 2.5 minutes, which falls in the under-five branch and shows 3
    // after roundToInt, with the upgrade action; five minutes or more keeps the same wording but
    // drops the action.
    val creditState = when {
        mins == 0.0f -> CreditState(
            ResourceText(
                resId = R.string.tts_no_credits
            ),
            status10m,
            upgradeAction
        )

        mins < 1.0f -> CreditState(
            ResourceText(
                resId = R.string.tts_less_one_min
            ),
            status10m,
            upgradeAction
        )

        mins < 5.0f -> CreditState(
            ResourceText(
                resId = if (p) R.string.tts_credit_weekly_count
                else  R.string.tts_credit_monthly_count,
                args  = listOf(mins.roundToInt())
            ),
            status10m,
            upgradeAction
        )

        else -> CreditState(
            ResourceText(
                resId = if (p) R.string.tts_credit_weekly_count
                else  R.string.tts_credit_monthly_count,
                args  = listOf(mins.roundToInt())
            ),
            status10m,
            null
        )
    }

    dispatch(UpdateCredits(creditState))
}


suspend inline fun <reified M> TemplateRepository.parseNetworkResponse(
    call: suspend () -> Response<NetworkResponse<M>>,
): ResultWrapper<M?> {
    // Resolves the injected dependency before the request is made
    LazyInjectedHolder().analytics.value
    return try {
        val response = call()
        if (response.isSuccessful) {
            // A missing body still yields SUCCESS, with null data.
            val results = response.body()?.data
            ResultWrapper(data = results, message = null, status = ResultStatus.SUCCESS)
        } else {
            val body = response.errorBody()?.string()
            // A blank or absent error body leaves err null; a body that fails to decode throws and
            // is reported as FAILURE below.
            val err = body?.takeIf { it.isNotEmpty() }?.let { json.decodeFromString<ErrorResponse>(it) }

            ResultWrapper(
                data = null,
                message = ErrorBody(err, ResultErrorMessage(response.message()), ResultErrorCode(response.code())),
                status = ResultStatus.ERROR
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not turned into a FAILURE result.
        throw e
    } catch (e: Exception) {
        Timber.tag("parseNetworkResponse").e("Model: ${M::class.java} -> Exception $e")
        ResultWrapper(data = null, error = e, status = ResultStatus.FAILURE)
    }
}

/**
 * The model type M is inferred from the return type of service.getTemplates().
 */
suspend fun TemplateRepository.loadTemplates() = parseNetworkResponse { service.getTemplates() }


suspend fun SessionManager.saveAvatarPreferences(iconIndex: Int, colorIndex: Int, avatarFilePath: String): Any? {
    preferences.intPreference(0, "icon_index").setValueSuspend(iconIndex)
    preferences.intPreference(0, "color_index").setValueSuspend(colorIndex)
    // Writes run in order, and only the result of the last write is returned.
    return preferences.stringPreference("avatar_file_path").setValueSuspend(avatarFilePath)
}
