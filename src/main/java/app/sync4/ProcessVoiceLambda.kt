/*
 * Resets a loading state to CreditsReset, then fetches credits on the io dispatcher and returns
 * the result; kind 0 uses AI, any other kind TTS.
 */
package app.sync4

import credits.CreditsReset
import generation.GenerationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ProcessVoiceLambda internal constructor(
  private val owner: SyncManager,
  // 0: AI generation, otherwise: TTS generation
  private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? =
    when (kind) {
      0 -> {
        // Set on the caller's context before switching, so the reset is visible while the fetch
        // runs.
        owner.aiLoadingState.value = CreditsReset
        val settings = owner.settings
        withContext(settings.dispatchers.io()) { settings.fetchCredits(GenerationType.AI) }
      }
      else -> {
        owner.ttsLoadingState.value = CreditsReset
        val settings = owner.settings
        withContext(settings.dispatchers.io()) { settings.fetchCredits(GenerationType.TTS) }
      }
    }
}
