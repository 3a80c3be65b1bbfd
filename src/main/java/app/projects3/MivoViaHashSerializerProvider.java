/*
 * Returns the shared MivoViaHashDtoSerializer as the KSerializer for MivoViaHashDto, building
 * nothing per call.
 */
package app.projects3;

import com.lanrovo.core.models.MivoViaHashDto;

import kotlinx.serialization.KSerializer;

public final class MivoViaHashSerializerProvider {
    public final KSerializer<MivoViaHashDto> serializer() {
        return MivoViaHashDtoSerializer.INSTANCE;
    }
}
