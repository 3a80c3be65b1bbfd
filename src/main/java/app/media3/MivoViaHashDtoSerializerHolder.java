/*
 * Returns the MivoViaHashDto KSerializer kept in MivoViaHashDtoSerializer's static INSTANCE field.
 */
package app.media3;

import com.lanrovo.core.models.MivoViaHashDto;

import kotlinx.serialization.KSerializer;

public final class MivoViaHashDtoSerializerHolder {
    public final KSerializer<MivoViaHashDto> serializer() {
        return MivoViaHashDtoSerializer.INSTANCE;
    }
}
