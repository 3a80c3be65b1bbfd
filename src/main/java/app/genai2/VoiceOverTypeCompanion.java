package app.genai2;

import com.lanrovo.core.model.genai.GenAiVoiceOverType;

import kotlinx.serialization.KSerializer;

/**
 * GenAiVoiceOverType's companion (missing from the tree; written from the enum, which holds one):
 * its serializer, the enum's cached one.
 */
public final class VoiceOverTypeCompanion {
    @SuppressWarnings("unchecked")
    public final KSerializer<GenAiVoiceOverType> serializer() {
        return (KSerializer<GenAiVoiceOverType>) GenAiVoiceOverType.cachedSerializerDelegate.getValue();
    }
}
