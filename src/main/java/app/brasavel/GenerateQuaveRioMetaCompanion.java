/*
 * Exposes the serializer for the GenerateQuaveRioMeta request model, returning the one shared
 * instance on every call.
 */
package app.brasavel;

import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioMeta;

import kotlinx.serialization.KSerializer;

public final class GenerateQuaveRioMetaCompanion {
    public final KSerializer<GenerateQuaveRioMeta> serializer() {
        return GenerateQuaveRioMetaSerializer.INSTANCE;
    }
}
