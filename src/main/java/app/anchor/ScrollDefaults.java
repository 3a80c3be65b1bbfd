/*
 * Holds three shared defaults that are built once when the class loads: a factory from
 * BackoffStrategyDefaults.create(0, 7, null), a LambdaDispatcher constructed with 22, and a
 * ScrollScope that wraps ScrollLambda 5.
 */
package app.anchor;

import app.editor.callbacks.LambdaDispatcher;
import app.player5.BackoffStrategyDefaults;
import app.player5.BackoffStrategyFactory;
import app.player5.ScrollScope;
import app.ui.listener.ScrollLambda;

public abstract class ScrollDefaults {
    public static final BackoffStrategyFactory defaultSpec = BackoffStrategyDefaults.create(0, 7, null);
    public static final LambdaDispatcher defaultDensity = new LambdaDispatcher(22);
    public static final ScrollScope defaultFling = new ScrollScope(new ScrollLambda(5));
}
