package com.lanrovo.feature.quaverio.model;

import kotlinx.serialization.KSerializer;

public final class QuaveRioModeCompanion {
    public final KSerializer<QuaveRioMode> serializer() {
        // Reuses QuaveRioMode's cached lazy serializer instead of building another one.
        return (KSerializer) QuaveRioMode.$cachedSerializer$delegate.getValue();
    }
}
