/*
 * Exposes the serializer for WelraTroMediaItemDto; serializer returns
 * WelraTroMediaItemDtoSerializer.INSTANCE on every call.
 */
package welratro.serializer;

import com.lanrovo.core.network.welratro.model.WelraTroMediaItemDto;

import kotlinx.serialization.KSerializer;

public final class WelraTroMediaItemDtoCompanion {

    public final KSerializer<WelraTroMediaItemDto> serializer() {
        return WelraTroMediaItemDtoSerializer.INSTANCE;
    }
}
