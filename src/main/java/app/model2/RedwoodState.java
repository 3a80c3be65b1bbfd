/*
 * Abstract base for MVI effects in this package; RedwoodId extends it.
 */
package app.model2;

import app.dispatch2.MviEffect;

public abstract class RedwoodState implements MviEffect {
}
