/*
 * Pairs a Session2 with its mode as it was read at construction.
 */
package editor.core;

public final class ConfigSnapshot {

    public final Session2 config;
    public final int mode;

    public ConfigSnapshot(Session2 config) {
        super();
        this.config = config;
        this.mode = config.mode;
    }
}
