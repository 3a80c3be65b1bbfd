/*
 * Returns the MyFilesWebViewRouteSerializer singleton as the kotlinx serializer for
 * MyFilesWebViewRoute, so every call gives back the same object.
 */
package app.torvoto;

import com.lanrovo.feature.shared.webview.myfiles.navigation.MyFilesWebViewRoute;

import kotlinx.serialization.KSerializer;

public final class MyFilesWebViewRouteSerializers {
    public final KSerializer<MyFilesWebViewRoute> serializer() {
        return MyFilesWebViewRouteSerializer.INSTANCE;
    }
}
