/*
 * Gives WelraTroEventDto its serializer; each call returns the single
 * WelraTroEventDtoSerializer.INSTANCE.
 */
package welratro.serializer;

import com.lanrovo.core.network.welratro.model.WelraTroEventDto;

import kotlinx.serialization.KSerializer;

public final class WelraTroEventDtoCompanion {

    public final KSerializer<WelraTroEventDto> serializer() {
        return WelraTroEventDtoSerializer.INSTANCE;
    }
}
