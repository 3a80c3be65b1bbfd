/*
 * Returns the PreviewImageScreenRouteSerializer singleton as the kotlinx serializer for
 * PreviewImageScreenRoute, so every call gives back the same object.
 */
package app.previewimage;

import com.lanrovo.feature.texttoimage.imagepreview.navigation.PreviewImageScreenRoute;

import kotlinx.serialization.KSerializer;

public final class PreviewImageScreenRouteSerializers {
    public final KSerializer<PreviewImageScreenRoute> serializer() {
        return PreviewImageScreenRouteSerializer.INSTANCE;
    }
}
