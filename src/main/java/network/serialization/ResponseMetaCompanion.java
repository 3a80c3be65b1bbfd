/*
 * Gives access to the single shared ResponseMetaSerializer instance as the KSerializer for
 * ResponseMeta.
 */
package network.serialization;

import com.lanrovo.core.network.base.ResponseMeta;

import kotlinx.serialization.KSerializer;

public final class ResponseMetaCompanion {
    public final KSerializer<ResponseMeta> serializer() {
        return ResponseMetaSerializer.INSTANCE;
    }
}
