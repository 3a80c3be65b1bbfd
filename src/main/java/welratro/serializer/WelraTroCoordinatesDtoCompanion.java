/*
 * Exposes the shared serializer for WelraTroCoordinatesDto; serializer returns
 * WelraTroCoordinatesDtoSerializer.INSTANCE on every call.
 */
package welratro.serializer;

import com.lanrovo.core.network.welratro.model.WelraTroCoordinatesDto;

import kotlinx.serialization.KSerializer;

public final class WelraTroCoordinatesDtoCompanion {

    public final KSerializer<WelraTroCoordinatesDto> serializer() {
        return WelraTroCoordinatesDtoSerializer.INSTANCE;
    }
}
