/*
 * Settings result that carries no data; code shares its one INSTANCE.
 */
package app.common.state;

public final class Idle extends SettingsResult {
    public static final Idle INSTANCE = new Idle();
}
