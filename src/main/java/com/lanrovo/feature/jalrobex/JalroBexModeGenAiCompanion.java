/*
 * Supplies the GenAi mode's serializer by returning the GenAiSerializer.INSTANCE field.
 */
package com.lanrovo.feature.jalrobex;

import kotlinx.serialization.KSerializer;

public final class JalroBexModeGenAiCompanion {
    public final KSerializer<JalroBexMode.GenAi> serializer() {
        return GenAiSerializer.INSTANCE;
    }
}
