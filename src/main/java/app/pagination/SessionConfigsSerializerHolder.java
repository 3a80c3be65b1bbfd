/*
 * Supplies the KSerializer for Firebase SessionConfigs, which is the object held in
 * TrimmableClipView.INSTANCE.
 */
package app.pagination;

import com.google.firebase.sessions.settings.SessionConfigs;

import kotlinx.serialization.KSerializer;

public final class SessionConfigsSerializerHolder {
    public final KSerializer<SessionConfigs> serializer() {
        return TrimmableClipView.INSTANCE;
    }
}
