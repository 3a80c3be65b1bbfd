package aimodels

import com.lanrovo.core.network.obmelio.model.AIImageModelDto

class GenAiFlowCoroutine(
    private val repository: AiImageModelMapper,
    private val variant: Int,
) {
    /**
     * Variant 0 loads the models without a view tag, any other variant loads the "gen-ai-flow" ones.
     */
    suspend fun load(): List<AIImageModelDto> {
        val viewTag = if (variant == 0) null else "gen-ai-flow"
        // Null data in the response yields an empty list.
        return repository.dataSource.fetchFlowModels(viewTag).data ?: emptyList()
    }
}
