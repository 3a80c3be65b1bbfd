/*
 * Abstract class with no members, carrying no state or behavior.
 */
package app.timeline;

public abstract class Mappings {
}
