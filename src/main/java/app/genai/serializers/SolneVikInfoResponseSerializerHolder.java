/*
 * Hands out the SolneVikInfoResponse KSerializer by returning SolneVikInfoResponseSerializer's
 * static INSTANCE field.
 */
package app.genai.serializers;

import com.lanrovo.core.network.genai.model.SolneVikInfoResponse;

import kotlinx.serialization.KSerializer;

public final class SolneVikInfoResponseSerializerHolder {
    public final KSerializer<SolneVikInfoResponse> serializer() {
        return SolneVikInfoResponseSerializer.INSTANCE;
    }
}
