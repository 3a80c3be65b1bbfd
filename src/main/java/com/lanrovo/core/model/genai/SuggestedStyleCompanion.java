/*
 * Companion accessor that returns the shared kotlinx serializer for suggested GenAI style items.
 */
package com.lanrovo.core.model.genai;

import kotlinx.serialization.KSerializer;

public final class SuggestedStyleCompanion {
    public final KSerializer<GenAIStyleItem.SuggestedStyle> serializer() {
        return SuggestedStyleSerializer.INSTANCE;
    }
}
