/*
 * Returns CreateSerializer's shared instance as the serializer for the Create mode.
 */
package com.lanrovo.feature.quaverio.model;

import kotlinx.serialization.KSerializer;

public final class CreateModeSerializer {
  public final KSerializer<QuaveRioMode.Create> serializer() {
    return CreateSerializer.INSTANCE;
  }
}
