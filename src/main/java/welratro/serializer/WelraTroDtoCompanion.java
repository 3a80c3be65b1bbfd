/*
 * Gives WelraTroDto its serializer: each serializer call returns the same
 * WelraTroDtoSerializer.INSTANCE.
 */
package welratro.serializer;

import com.lanrovo.core.network.welratro.model.WelraTroDto;

import kotlinx.serialization.KSerializer;

public final class WelraTroDtoCompanion {

    public final KSerializer<WelraTroDto> serializer() {
        return WelraTroDtoSerializer.INSTANCE;
    }
}
