package app.mivovia

import app.flow3.SubscriptionRepository
import app.network2.SessionManager
import com.lanrovo.core.models.TTSVoiceDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import session.IUserSession
import subscription.ISubscriptionRepository
import voice.IVoiceProvider

/**
 * The session, plan and speakers' samples as the AI video's customize screen takes them: signed in
 * while a login token is stored; a plan in force while the stored subscriptions hold one (as the
 * HOME tab and the templates' premium gate read them); a speaker's sample is the file the voice names.
 */
class AiVideoSession(
    sessionManager: SessionManager,
    subscriptions: SubscriptionRepository,
) : IUserSession, ISubscriptionRepository, IVoiceProvider {
    override val isLoggedIn: Flow<Boolean> = sessionManager.tokenState

    override val hasActivePlan: Flow<Boolean> = subscriptions.planFlow.map { !it.isNullOrEmpty() }

    override fun sampleOf(speaker: TTSVoiceDto): String = speaker.sample
}
