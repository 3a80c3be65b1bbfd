/*
 * Supplies the shared serializer for the route type; each call returns the same instance.
 */
package app.jalrobex;

import com.lanrovo.feature.jalrobex.navigation.JalroBexRoute;

import kotlinx.serialization.KSerializer;

public final class RouteSerializerProvider {
    public final KSerializer<JalroBexRoute> serializer() {
        return JalroBexRouteSerializer.INSTANCE;
    }
}
