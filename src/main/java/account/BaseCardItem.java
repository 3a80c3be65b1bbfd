/*
 * An empty abstract base whose only trait is implementing EventHolder.
 */
package account;

import app.invalidation.EventHolder;

public abstract class BaseCardItem implements EventHolder {}
