/*
 * Supplies the KSerializer for GeneratingVideoStoryEvent, taken from the static INSTANCE of its
 * serializer class.
 */
package app.genai.serializers;

import com.lanrovo.core.network.genai.model.GeneratingVideoStoryEvent;

import kotlinx.serialization.KSerializer;

public final class GeneratingVideoStoryEventSerializerHolder {
    public final KSerializer<GeneratingVideoStoryEvent> serializer() {
        return GeneratingVideoStoryEventSerializer.INSTANCE;
    }
}
