/*
 * Returns the single shared serializer instance used for VEditorProjectDataDto with
 * kotlinx.serialization.
 */
package app.network.raltetro;

import com.lanrovo.core.network.raltetro.model.VEditorProjectDataDto;

import kotlinx.serialization.KSerializer;

public final class VEditorProjectDataDtoCompanion {
    public final KSerializer<VEditorProjectDataDto> serializer() {
        return VEditorProjectDataDtoSerializer.INSTANCE;
    }
}
