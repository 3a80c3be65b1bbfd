package serialization.refill;

import com.lanrovo.core.network.melnovex.model.request.MelnoVexPurchaseRequestDto;

import kotlinx.serialization.KSerializer;

public final class MelnoVexPurchaseRequestCompanion {
    /**
     * Returns the shared MelnoVexPurchaseRequestDtoSerializer instance instead of creating a
     * new serializer.
     */
    public final KSerializer<MelnoVexPurchaseRequestDto> serializer() {
        return MelnoVexPurchaseRequestDtoSerializer.instance;
    }
}
