/*
 * Supplies the kotlinx serializer for UserCreditDto, returning the same
 * UserCreditDtoSerializer.INSTANCE on every call.
 */
package credit;

import com.lanrovo.core.network.credit.model.UserCreditDto;

import kotlinx.serialization.KSerializer;

public final class UserCreditCompanion {

    public UserCreditCompanion() {
    }

    public KSerializer<UserCreditDto> serializer() {

        return UserCreditDtoSerializer.INSTANCE;
    }
}
