/*
 * Empty abstract base that puts Success and any other subclasses under one result type.
 */
package redwood;

public abstract class ProjectResult {
}
