/*
 * Runs an EventChecker against a source object and hands the outcome to a ResultChannel. A passing
 * check sends an EventValue that wraps the checker's value, and a failing one sends the shared
 * EventEmpty instance.
 */
package app.events2;

import app.channels.ResultChannel;
import app.channels.ResultChannelImpl;
import app.eventstate.EventEmpty;
import app.eventstate.EventResult;
import app.eventstate.EventValue;

public final class EventDispatcher {
    public final EventChecker checker;
    public final ResultChannel target;

    public EventDispatcher(EventChecker eventChecker, ResultChannel resultChannel) {
        this.checker = eventChecker;
        this.target = resultChannel;
    }

    public final void dispatch(Object source) {
        EventChecker checker = this.checker;
        EventResult result = checker.check(source) ? new EventValue(checker.value()) : EventEmpty.INSTANCE;
        // The target must be a ResultChannelImpl because send is reached through a cast, so any
        // other ResultChannel makes dispatch throw ClassCastException.
        ResultChannel channel = this.target;
        ((ResultChannelImpl) channel).send(result);
    }
}
