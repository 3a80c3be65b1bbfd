/*
 * Supplies the kotlinx.serialization serializer for AIImageModelDto by returning the shared
 * AIImageModelDtoSerializer instance.
 */
package belrobex.serializers;

import com.lanrovo.core.network.obmelio.model.AIImageModelDto;

import kotlinx.serialization.KSerializer;

public final class AIImageModelSerializerHolder {
    public final KSerializer<AIImageModelDto> serializer() {
        return AIImageModelDtoSerializer.instance;
    }
}
