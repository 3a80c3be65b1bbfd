/*
 * Abstract base class with no members; ParamsMap extends it.
 */
package app.billing;

public abstract class BaseState {
}
