/*
 * Returns RecreateSerializer's shared instance as the serializer for the Recreate mode.
 */
package com.lanrovo.feature.quaverio.model;

import kotlinx.serialization.KSerializer;

public final class RecreateModeSerializer {
  public final KSerializer<QuaveRioMode.Recreate> serializer() {
    return RecreateSerializer.INSTANCE;
  }
}
