/*
 * Holds three unrelated suspend routines that keep no state of their own and take every dependency
 * as a parameter. runUpgrade checks TTS availability, then sends a loading effect, syncs, reads
 * plans and credits, and sends a credits effect. runParse wraps an item fetch in an ApiResult.
 * runIcons writes the avatar preferences.
 */
package app.upgrade

import app.di.DependencyHolder
import app.plan.PlanPeriod
import app.profile.ProfileSettings
import app.remote.RemoteDataSource
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiStatus
import app.result.ErrorCode
import app.result.ErrorMessage
import app.text.StringResource
import app.ttscredits.CreditAction
import app.ttscredits.CreditInfo
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Suspend work for the TTS credits prompt, the saved avatar preferences and a list request.
 */
class TtsTaskCoroutine {

    suspend fun runUpgrade(viewModel: UpgradeViewModel) {
        val repo = viewModel.billingRepository
        // Both false and null availability stop here, before any loading effect is sent.
        if (viewModel.ttsAvailability.isAvailable.first() != true) {
            return
        }
        viewModel.sendEffect(UpgradeUiEffect.Loading)
        viewModel.syncService.sync()
        val subscriptions = repo.subscriptions.first() ?: emptyList()
        val contactUsRequired = repo.contactUsRequired.first() ?: false
        // Weekly wording is used only when the single active plan is a weekly one
        val isWeeklyOnly = subscriptions.any { it.period == PlanPeriod.Weekly } && subscriptions.size == 1

        // Suspends until the credits flow emits a non-null value, so this waits for credits to
        // load instead of skipping the prompt.
        val creditsResult = viewModel.creditsRepository.credits.first { it != null }
        val availableCredits = creditsResult?.getAvailableCredits()
        if (availableCredits != null) {
            val credits = availableCredits.toDouble()
            // Credits divided by 60 give minutes; for example 150 credits give 2.5, which falls in
            // the under-five branch and rounds to 3 in the count text.
            val mins = credits / 60
            val action = if (contactUsRequired) CreditAction.CONTACT_US else CreditAction.UPGRADE
            val countRes = if (isWeeklyOnly) R.string.tts_credit_weekly_count else R.string.tts_credit_monthly_count
            // Below five minutes the prompt carries a contact-us or upgrade action; at 5.0 minutes
            // or more, such as 300 credits, the action is null.
            val creditInfo = when {
                mins == 0.0 -> CreditInfo(StringResource(R.string.tts_no_credits), credits, action)
                mins < 1.0 -> CreditInfo(StringResource(R.string.tts_less_one_min), credits, action)
                mins < 5.0 -> CreditInfo(StringResource(countRes, listOf(mins.roundToInt())), credits, action)
                else -> CreditInfo(StringResource(countRes, listOf(mins.roundToInt())), credits, null)
            }

            viewModel.sendEffect(UpgradeUiEffect.ShowCredits(creditInfo))
        }
    }

    suspend fun runParse(source: RemoteDataSource): Any {
        val json = source.json
        DependencyHolder().syncService.value
        return try {
            val response = source.api.fetchItems()
            if (response.isSuccessful) {
                ApiResult(response.body()?.data, null, status = ApiStatus.SUCCESS)
            } else {
                // An empty error body is treated as absent, so decoding is skipped and the
                // ApiError carries only the message and code.
                val errorBody = response.errorBody()?.string()?.takeIf { it.isNotEmpty() }
                // A body that fails to decode throws, and the catch below turns that into a
                // FAILURE result instead of an ERROR one.
                val errorResponse = errorBody?.let { json.decodeFromString<ErrorResponse>(it) }
                ApiResult(
                    null,
                    ApiError(errorResponse, ErrorMessage(response.message()), ErrorCode(response.code())),
                    status = ApiStatus.ERROR
                )
            }
        } catch (e: Exception) {
            Timber.tag("parseNetworkResponse").e("Model: " + List::class.java + " -> Exception " + e)
            ApiResult(null, exception = e, status = ApiStatus.FAILURE)
        }
    }

    /**
     * Writes the icon and color indices, then the avatar path, and returns whatever the last set
     * call returns.
     */
    suspend fun runIcons(settings: ProfileSettings, iconIndex: Int, colorIndex: Int, avatarFilePath: String): Any? {
        val preferences = settings.preferences
        preferences.intPreference(0, "icon_index").set(iconIndex)
        preferences.intPreference(0, "color_index").set(colorIndex)
        return preferences.stringPreference("avatar_file_path").set(avatarFilePath)
    }
}
