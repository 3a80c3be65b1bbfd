/*
 * Hands out the shared MelnoVexPurchaseRequestDtoSerializer instance as the KSerializer for
 * purchase request DTOs.
 */
package network.melnovex;

import com.lanrovo.core.network.melnovex.model.request.MelnoVexPurchaseRequestDto;

import kotlinx.serialization.KSerializer;

public final class MelnoVexSerializerHolder {
    public final KSerializer<MelnoVexPurchaseRequestDto> serializer() {
        return MelnoVexPurchaseRequestDtoSerializer.INSTANCE;
    }
}
