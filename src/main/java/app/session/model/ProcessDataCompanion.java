/*
 * Supplies FrameAdjustments.SERIALIZER as the kotlinx.serialization KSerializer for ProcessData.
 */
package app.session.model;

import com.google.firebase.sessions.ProcessData;

import kotlinx.serialization.KSerializer;

public final class ProcessDataCompanion {

    public final KSerializer<ProcessData> serializer() {
        return FrameAdjustments.SERIALIZER;
    }
}
