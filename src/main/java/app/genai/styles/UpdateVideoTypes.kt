/*
 * Reducer event that overwrites the video types and the selection in one step, emitting no
 * command.
 */
package app.genai.styles

import app.reducer.ReducerResult
import com.lanrovo.core.model.genai.GenMivoViaType

data class UpdateVideoTypes(val videoTypes: List<GenMivoViaType>?, val selectedVideoType: GenMivoViaType?) : StylesEvent() {
  override fun reduce(previousState: GenAIStylesState): ReducerResult<GenAIStylesState, StylesCommand> {
    return ReducerResult(
      previousState.copy(
        videoTypes = videoTypes,
        selectedVideoType = selectedVideoType,
      ),
      null,
    )
  }
}
