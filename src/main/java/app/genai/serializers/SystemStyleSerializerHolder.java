/*
 * Supplies the KSerializer for SystemStyle by returning SystemStyleSerializer.INSTANCE.
 */
package app.genai.serializers;

import com.lanrovo.core.network.genai.model.SystemStyle;

import kotlinx.serialization.KSerializer;

public final class SystemStyleSerializerHolder {
    public final KSerializer<SystemStyle> serializer() {
        return SystemStyleSerializer.INSTANCE;
    }
}
