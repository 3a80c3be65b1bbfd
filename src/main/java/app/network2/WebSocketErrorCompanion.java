/*
 * Returns the shared WebSocketErrorSerializer.INSTANCE, so every serializer() call gives the same
 * object.
 */
package app.network2;

import com.lanrovo.core.WebSocketError;
import kotlinx.serialization.KSerializer;

public final class WebSocketErrorCompanion {
    public KSerializer<WebSocketError> serializer() {
        return WebSocketErrorSerializer.INSTANCE;
    }
}
