/*
 * Describes one generation model offered to the user: its code, eligibility, default flag, video
 * options, qualities and capabilities. The derived members only read stored fields.
 */
package ai.generation

import com.lanrovo.core.model.obmelio.AIModelCodeValue
import com.lanrovo.core.model.obmelio.AIModelValue

data class MivoViaModel(
    val id: Int,
    /** Model code. */
    val code: AIModelCodeValue,
    val name: String,
    val order: Int?,
    val possibleAspectRatios: List<String>?,
    val isUserEligible: Boolean,
    val isDefault: Boolean,
    val model: AIModelValue,
    val isMediaResizingSupported: Boolean?,
    val videoDefaultValues: MivoViaModelDefaultValues?,

    val videoOptions:List<QuaveRioOptions>?,
    val defaultOption: QuaveRioOptions?,
    val defaultQuality: QuaveRioQuality?,

    val capabilities: MivoViaModelCapabilities,
    val videoInputCosts: List<QuaveRioQuality>?,
) {
    /**
     * isEnabled and isSelected are read-only aliases that mirror isUserEligible and isDefault.
     */
    val isEnabled: Boolean get() = isUserEligible
    val isSelected: Boolean get() = isDefault

    /**
     * Returns a character limit from the prompt config. It is 2000 when there is no config or no
     * maxCharacters, 20000 when isUnlimited is true, and otherwise maxCharacters itself, for
     * example 500.
     */
    fun getMaxDuration(): Int {
        val prompt = capabilities.promptConfig ?: return 2000
        return if (prompt.isUnlimited) 20000 else prompt.maxCharacters ?: 2000
    }
}
