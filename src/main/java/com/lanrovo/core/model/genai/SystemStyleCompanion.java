/*
 * Companion accessor that returns the shared kotlinx serializer for system GenAI style items.
 */
package com.lanrovo.core.model.genai;

import kotlinx.serialization.KSerializer;

public final class SystemStyleCompanion {
    public final KSerializer<GenAIStyleItem.SystemStyle> serializer() {
        return SystemStyleSerializer.INSTANCE;
    }
}
