package aiservices

import app.prompt.model.PreprocessPromptModel
import com.lanrovo.core.network.mivovia.request.PreprocessPromptRequest

/**
 * The AI services as the AI video's customize screen's view model takes them (missing from the tree;
 * the view model keeps them for its generate handler): the prompt read into scenes, which says how
 * many AI images a video of images needs (`OpenAIImageCustomizeScreen` carries it on).
 */
interface IAiServices {
    suspend fun preprocessPrompt(request: PreprocessPromptRequest): GeneratorResult<PreprocessPromptModel>
}
