package com.lanrovo.feature.quaverio.model;

import kotlinx.serialization.KSerializer;

public final class QuaveRioModeSerializer {
  public final KSerializer<QuaveRioMode> serializer() {
    // Uses the serializer held on QuaveRioMode; the cast relies on the delegate's value type.
    KSerializer kSerializer = (KSerializer) QuaveRioMode.cachedSerializerDelegate.getValue();
    return kSerializer;
  }

}
