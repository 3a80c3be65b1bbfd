/*
 * Stateless StateBase subtype with one shared instance in INSTANCE.
 */
package app.editor.state;

public final class DefaultState extends StateBase {

    public static final DefaultState INSTANCE = new DefaultState();

    public DefaultState() {
        super();
    }

}
