/*
 * Exposes the serializer for WelraTroGenerateRequest; every serializer call returns the one
 * WelraTroGenerateRequestSerializer.INSTANCE.
 */
package welratro.serializer;

import com.lanrovo.core.network.welratro.model.WelraTroGenerateRequest;

import kotlinx.serialization.KSerializer;

public final class WelraTroGenerateRequestCompanion {

    public final KSerializer<WelraTroGenerateRequest> serializer() {
        return WelraTroGenerateRequestSerializer.INSTANCE;
    }
}
