/*
 * Returns the static SuggestedStyleSerializer.INSTANCE as the KSerializer for SuggestedStyle
 * values.
 */
package app.genai.serializers;

import com.lanrovo.core.network.genai.model.SuggestedStyle;

import kotlinx.serialization.KSerializer;

public final class SuggestedStyleSerializerHolder {
    public final KSerializer<SuggestedStyle> serializer() {
        return SuggestedStyleSerializer.INSTANCE;
    }
}
