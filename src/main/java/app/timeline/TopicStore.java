/*
 * Read and write access to a stored AiContext value.
 */
package app.timeline;

public interface TopicStore {
    AiContext getTopic();

    void setTopic(AiContext aiContext);
}
