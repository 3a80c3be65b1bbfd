/*
 * An empty abstract base whose only trait is implementing InvalidationListener.
 */
package account;

import app.invalidation.InvalidationListener;

public abstract class BaseTrackItem implements InvalidationListener {}
