/*
 * Period callback: onEvent is required, while onComplete defaults to doing nothing.
 */
package app.timeline;

import player.source.SessionTask;

public interface Listener extends SessionTask {
    void onEvent(RedwoodMediaPeriod redwoodMediaPeriod);

    default void onComplete(RedwoodMediaPeriod redwoodMediaPeriod) {
    }
}
