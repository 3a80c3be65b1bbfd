/*
 * Reads TextToImageMode's serializer through the getValue of its $cachedSerializer$delegate field
 * on each call and casts the result to KSerializer.
 */
package com.lanrovo.feature.texttoimage.model;

import kotlinx.serialization.KSerializer;

public final class TextToImageModeSerializer {

    public final KSerializer<TextToImageMode> serializer() {
        return (KSerializer) TextToImageMode.$cachedSerializer$delegate.getValue();
    }
}
