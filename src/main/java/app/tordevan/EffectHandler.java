/*
 * MVI event base whose subclasses turn a JalroBexState into a Pair2 through handle.
 */
package app.tordevan;

import app.dispatch2.MviEvent;
import core.Pair2;

public abstract class EffectHandler implements MviEvent {
    public abstract Pair2 handle(JalroBexState videoState);
}
