/*
 * ConfigSource subclass whose constructor only calls the superclass constructor and keeps no state
 * of its own.
 */
package app.theme;

import app.animation.ConfigSource;

public final class OpaqueValueHolder extends ConfigSource {
    public OpaqueValueHolder(Object value) {
        super();
    }
}
