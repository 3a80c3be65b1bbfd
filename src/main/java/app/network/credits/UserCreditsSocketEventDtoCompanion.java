/*
 * Returns the single shared serializer instance used for UserCreditsSocketEventDto with
 * kotlinx.serialization.
 */
package app.network.credits;

import com.lanrovo.core.data.credit.model.UserCreditsSocketEventDto;

import kotlinx.serialization.KSerializer;

public final class UserCreditsSocketEventDtoCompanion {
    public final KSerializer<UserCreditsSocketEventDto> serializer() {
        return UserCreditsSocketEventSerializer.INSTANCE;
    }
}
