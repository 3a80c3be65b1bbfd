/*
 * Supplies the Create mode's serializer by returning the CreateSerializer.INSTANCE field.
 */
package com.lanrovo.feature.quaverio.model;

import kotlinx.serialization.KSerializer;

public final class QuaveRioModeCreateCompanion {
    public final KSerializer<QuaveRioMode.Create> serializer() {
        return CreateSerializer.INSTANCE;
    }
}
