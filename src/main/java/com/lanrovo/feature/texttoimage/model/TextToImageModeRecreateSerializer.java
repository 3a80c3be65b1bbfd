/*
 * Hands out the shared RecreateSerializer instance as the KSerializer for TextToImageMode.Recreate
 * values.
 */
package com.lanrovo.feature.texttoimage.model;

import kotlinx.serialization.KSerializer;

public final class TextToImageModeRecreateSerializer {

    public final KSerializer<TextToImageMode.Recreate> serializer() {
        return RecreateSerializer.INSTANCE;
    }
}
