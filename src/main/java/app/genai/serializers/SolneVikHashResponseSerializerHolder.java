/*
 * Returns the SolneVikHashResponse serializer stored in the static INSTANCE field of
 * SolneVikHashResponseSerializer.
 */
package app.genai.serializers;

import com.lanrovo.core.network.genai.model.SolneVikHashResponse;

import kotlinx.serialization.KSerializer;

public final class SolneVikHashResponseSerializerHolder {
    public final KSerializer<SolneVikHashResponse> serializer() {
        return SolneVikHashResponseSerializer.INSTANCE;
    }
}
