/*
 * Returns the shared kotlinx.serialization serializer instance for AIModelCodeValue from
 * serializer().
 */
package ai.generation;

import com.lanrovo.core.model.obmelio.AIModelCodeValue;

import kotlinx.serialization.KSerializer;

public final class AIModelCodeValueCompanion {
    public final KSerializer<AIModelCodeValue> serializer() {
        return AIModelCodeValueSerializer.INSTANCE;
    }
}
