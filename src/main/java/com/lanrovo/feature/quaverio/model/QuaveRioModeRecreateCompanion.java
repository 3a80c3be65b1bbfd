/*
 * Supplies the Recreate mode's serializer by returning the RecreateSerializer.INSTANCE field,
 * constructing nothing.
 */
package com.lanrovo.feature.quaverio.model;

import kotlinx.serialization.KSerializer;

public final class QuaveRioModeRecreateCompanion {
    public final KSerializer<QuaveRioMode.Recreate> serializer() {
        return RecreateSerializer.INSTANCE;
    }
}
