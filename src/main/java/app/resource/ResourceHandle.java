/*
 * Declares a resource type that is released through AutoCloseable.close and adds no members of its
 * own.
 */
package app.resource;

public interface ResourceHandle extends AutoCloseable {

}
