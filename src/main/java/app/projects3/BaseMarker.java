/*
 * Empty abstract base type that declares no members or behavior.
 */
package app.projects3;

public abstract class BaseMarker {
}
