package app.credits

import app.credit.network.UserCreditService
import app.credits.model.CreditsResult
import app.credits.model.CreditsSuccess
import app.media3.ProjectSource
import com.lanrovo.core.data.credit.model.UserCreditsFeature
import com.lanrovo.core.data.credit.model.UserCreditsSocketEventDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The signed-in user's AI credits by feature (the backend's `v1/user-credits/features/{feature}`,
 * read through UserCreditService's API), kept for the screens that show them (the credits screen,
 * the AI generators' top bars) and set again when the credits change (a refresh, or a credit event
 * of the socket). A feature not read yet, or read signed out, has no result.
 */
class UserCreditsRepository(private val service: UserCreditService, socket: ProjectSource, scope: CoroutineScope) {

    private val credits = MutableStateFlow<Map<String, CreditsResult>>(emptyMap())

    init {
        // The credits the socket tells (after a generation is paid for, a pack bought), by feature.
        scope.launch {
            socket.userCredits().collect { message ->
                val event = message.data as? UserCreditsSocketEventDto ?: return@collect
                val feature = when (event.feature) {
                    UserCreditsFeature.AI_VIDEO -> AI_VIDEO
                    UserCreditsFeature.AI_IMAGE -> AI_IMAGE
                    UserCreditsFeature.UNKNOWN -> return@collect
                }
                event.availableCredits?.let { set(feature, it) }
            }
        }
    }

    fun credits(feature: String): Flow<CreditsResult?> = credits.map { it[feature] }

    fun current(feature: String): CreditsResult? = credits.value[feature]

    /** Reads [feature]'s credits from the backend; null when they can't be read (signed out, offline). */
    suspend fun refresh(feature: String): CreditsResult? {
        val available = withContext(Dispatchers.IO) {
            runCatching { service.api.getFeatureCredits(feature) }.getOrNull()
                ?.takeIf { it.isSuccessful }?.body()?.data?.availableCredits
        }
        if (available == null) {
            credits.update { it - feature }
            return null
        }
        return set(feature, available)
    }

    /** The credits of [feature] as an event told them (whole credits: a fraction left is not enough for one). */
    fun set(feature: String, available: Double): CreditsResult {
        val result = CreditsSuccess(available.toInt())
        credits.update { it + (feature to result) }
        return result
    }

    companion object {
        /** The AI video credits, which the AI video tools (clips, avatars, story videos) spend and the packs refill. */
        const val AI_VIDEO = "ai-video"

        /** The AI image credits, which text to image spends. */
        const val AI_IMAGE = "ai-image"
    }
}
