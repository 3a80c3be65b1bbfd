/*
 * Pairs a test on a WorkSpec with a factory that builds an EventCallback for an EventSource.
 */
package app.events2;

import app.di10.EventCallback;
import app.eventsource.EventSource;
import app.util.text.WorkSpec;

public interface EventRouter {
    boolean matches(WorkSpec workSpec);

    EventCallback createCallback(EventSource source);
}
