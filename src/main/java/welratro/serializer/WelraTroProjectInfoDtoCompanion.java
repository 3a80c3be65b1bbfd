/*
 * Gives WelraTroProjectInfoDto its serializer, which is WelraTroProjectInfoSerializer.INSTANCE,
 * the same instance on every call.
 */
package welratro.serializer;

import com.lanrovo.core.network.welratro.model.WelraTroProjectInfoDto;

import kotlinx.serialization.KSerializer;

public final class WelraTroProjectInfoDtoCompanion {

    public final KSerializer<WelraTroProjectInfoDto> serializer() {
        return WelraTroProjectInfoSerializer.INSTANCE;
    }
}
