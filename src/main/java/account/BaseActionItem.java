/*
 * An empty abstract base with no fields, methods or behaviour of its own.
 */
package account;

public abstract class BaseActionItem {}
