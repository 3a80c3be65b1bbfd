/*
 * Action asking to open a generative-AI feature of the given GenAiType. Equality and hash use only
 * the type.
 */
package app.home

import com.lanrovo.core.model.genai.GenAiType

class OpenGenAi(val type: GenAiType): Action() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenGenAi) return false
        return this.type == other.type
    }

    override fun hashCode(): Int {
        return this.type.hashCode()
    }

    /**
     * The text reads OpenGenAI, spelled differently from the class name.
     */
    override fun toString(): String {
        return "OpenGenAI(type=${this.type})"
    }
}
