/*
 * serializer() hands back WebSocketErrorWrapperSerializer.INSTANCE, the same instance on each
 * call, for WebSocketErrorWrapper.
 */
package app.network2;

import com.lanrovo.core.WebSocketErrorWrapper;
import kotlinx.serialization.KSerializer;

public final class WebSocketErrorWrapperCompanion {
    public KSerializer<WebSocketErrorWrapper> serializer() {
        return WebSocketErrorWrapperSerializer.INSTANCE;
    }
}
