/*
 * Supplies the kotlinx.serialization serializer for AIStyleDto as the shared AIStyleDtoSerializer
 * instance.
 */
package belrobex.serializers;

import com.lanrovo.core.network.obmelio.model.AIStyleDto;

import kotlinx.serialization.KSerializer;

public final class AIStyleSerializerHolder {
    public final KSerializer<AIStyleDto> serializer() {
        return AIStyleDtoSerializer.instance;
    }
}
