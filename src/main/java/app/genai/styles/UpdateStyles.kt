/*
 * Reducer event that replaces the style list wholesale, keeping every other field and issuing no
 * command.
 */
package app.genai.styles

import app.reducer.ReducerResult
import com.lanrovo.core.model.genai.GenAIStyleItem

data class UpdateStyles(val styles: List<GenAIStyleItem>) : StylesEvent() {
  override fun reduce(previousState: GenAIStylesState): ReducerResult<GenAIStylesState, StylesCommand> {
    return ReducerResult(
      previousState.copy(
        styles = styles,
      ),
      null,
    )
  }
}
