/*
 * Exposes the GenerateQuaveRioMetaSerializer singleton as the kotlinx KSerializer for
 * GenerateQuaveRioMeta through an instance serializer() method.
 */
package app.quaverio.serializers;

import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioMeta;

import kotlinx.serialization.KSerializer;

/**
 * Serializer access point for GenerateQuaveRioMeta.
 */
public final class GenerateQuaveRioMetaSerializers {
    public final KSerializer<GenerateQuaveRioMeta> serializer() {
        return GenerateQuaveRioMetaSerializer.INSTANCE;
    }
}
