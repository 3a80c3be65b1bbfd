package app.timeline;

/**
 * Adds a mutable AiContext topic to a TimeRange.
 */
public interface TopicStore extends TimeRange {
    AiContext getTopic();

    void setTopic(AiContext aiContext);
}
