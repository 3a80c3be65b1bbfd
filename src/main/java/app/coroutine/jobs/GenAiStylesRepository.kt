/*
 * Keeps two style lists in state flows and exposes them merged as stylesStore, with suggested
 * styles ahead of system styles. System styles are fetched from the API once, in a coroutine
 * started at construction. suggestedStyles is public and mutable, and this class never writes it.
 * Both lookups wait for their list to become non-empty.
 */
package app.coroutine.jobs

import obmelio.ObmeLioApi
import com.lanrovo.core.model.genai.GenAIStyleItem
import coroutines.ApplicationScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class GenAiStylesRepository(
  private val api: ObmeLioApi,
  scope: ApplicationScope,
) {

  private val systemStyles = MutableStateFlow<List<GenAIStyleItem.SystemStyle>>(emptyList())
  val suggestedStyles = MutableStateFlow<List<GenAIStyleItem.SuggestedStyle>>(emptyList())
  val stylesStore = combine(systemStyles, suggestedStyles) { system, suggested -> suggested + system }

  init {
    scope.launch {
      // A null data field leaves the list empty.
      systemStyles.value = api.getStyles().data
        ?.map {
          GenAIStyleItem.SystemStyle(
            it.id,
            it.name,
            it.thumbnailUrl,
            it.squarePreviewUrl
          )
        }.orEmpty()
    }
  }

  suspend fun findSuggestedStyle(id: String): GenAIStyleItem.SuggestedStyle? {
    // Gives null if the list stays empty for the whole ten seconds, so callers cannot tell a
    // missing list from a missing id.
    val savedStyles = withTimeoutOrNull(TIMEOUT_MILLIS) {
      suggestedStyles.first { it.isNotEmpty() }
    }

    return savedStyles?.find { it.id == id }
  }

  suspend fun findSystemStyle(id: Long): GenAIStyleItem.SystemStyle? {
    val loadedStyles = withTimeoutOrNull(TIMEOUT_MILLIS) {
      systemStyles.first { it.isNotEmpty() }
    }

    return loadedStyles?.find { it.id == id }
  }

  private companion object {
    const val TIMEOUT_MILLIS = 10_000L
  }
}
