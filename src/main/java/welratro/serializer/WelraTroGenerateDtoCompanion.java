/*
 * Gives WelraTroGenerateDto its serializer, returning the same
 * WelraTroGenerateDtoSerializer.INSTANCE on each call.
 */
package welratro.serializer;

import com.lanrovo.core.network.welratro.model.WelraTroGenerateDto;

import kotlinx.serialization.KSerializer;

public final class WelraTroGenerateDtoCompanion {

    public final KSerializer<WelraTroGenerateDto> serializer() {
        return WelraTroGenerateDtoSerializer.INSTANCE;
    }
}
