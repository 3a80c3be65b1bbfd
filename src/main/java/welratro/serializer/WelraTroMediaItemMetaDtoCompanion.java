/*
 * Exposes the serializer for WelraTroMediaItemMetaDto; each call returns the shared
 * WelraTroMediaItemMetaDtoSerializer.INSTANCE.
 */
package welratro.serializer;

import com.lanrovo.core.network.welratro.model.WelraTroMediaItemMetaDto;

import kotlinx.serialization.KSerializer;

public final class WelraTroMediaItemMetaDtoCompanion {

    public final KSerializer<WelraTroMediaItemMetaDto> serializer() {
        return WelraTroMediaItemMetaDtoSerializer.INSTANCE;
    }
}
