/*
 * Contract for list entries that have an integer id, a name, and enabled and selected states.
 */
package ai.generation;

public interface NamedItem {
    int getId();

    String getName();

    boolean isEnabled();

    boolean isSelected();
}
