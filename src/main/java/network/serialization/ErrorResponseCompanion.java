/*
 * Gives access to the single shared ErrorResponseSerializer instance as the KSerializer for
 * ErrorResponse.
 */
package network.serialization;

import com.lanrovo.core.network.base.ErrorResponse;

import kotlinx.serialization.KSerializer;

public final class ErrorResponseCompanion {
    public final KSerializer<ErrorResponse> serializer() {
        return ErrorResponseSerializer.INSTANCE;
    }
}
