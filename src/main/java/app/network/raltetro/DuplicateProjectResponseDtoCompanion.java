/*
 * Returns the single shared serializer instance used for DuplicateProjectResponseDto with
 * kotlinx.serialization.
 */
package app.network.raltetro;

import com.lanrovo.core.network.raltetro.model.DuplicateProjectResponseDto;

import kotlinx.serialization.KSerializer;

public final class DuplicateProjectResponseDtoCompanion {
    public final KSerializer<DuplicateProjectResponseDto> serializer() {
        return DuplicateProjectResponseSerializer.INSTANCE;
    }
}
