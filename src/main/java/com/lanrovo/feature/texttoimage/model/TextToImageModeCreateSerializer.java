/*
 * Hands out the shared CreateSerializer instance as the KSerializer for TextToImageMode.Create
 * values.
 */
package com.lanrovo.feature.texttoimage.model;

import kotlinx.serialization.KSerializer;

public final class TextToImageModeCreateSerializer {

    public final KSerializer<TextToImageMode.Create> serializer() {
        return CreateSerializer.INSTANCE;
    }
}
