/*
 * Supplies Clip.SERIALIZER as the KSerializer for Time.
 */
package app.session.model;

import com.google.firebase.sessions.Time;

import kotlinx.serialization.KSerializer;

public final class TimeCompanion {

    public final KSerializer<Time> serializer() {
        return Clip.SERIALIZER;
    }
}
