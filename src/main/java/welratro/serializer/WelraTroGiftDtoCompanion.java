/*
 * Gives WelraTroGiftDto its serializer: each call returns the same
 * WelraTroGiftDtoSerializer.INSTANCE.
 */
package welratro.serializer;

import com.lanrovo.core.network.welratro.model.WelraTroGiftDto;

import kotlinx.serialization.KSerializer;

public final class WelraTroGiftDtoCompanion {

    public final KSerializer<WelraTroGiftDto> serializer() {
        return WelraTroGiftDtoSerializer.INSTANCE;
    }
}
