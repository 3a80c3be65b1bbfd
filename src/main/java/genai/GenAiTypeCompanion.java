package genai;

import com.lanrovo.core.model.genai.GenAiType;

import kotlinx.serialization.KSerializer;

/**
 * GenAiType's companion: its serializer, the one the enum builds once (cachedSerializerDelegate).
 */
public final class GenAiTypeCompanion {
    public final KSerializer<GenAiType> serializer() {
        return (KSerializer<GenAiType>) GenAiType.cachedSerializerDelegate.getValue();
    }
}
