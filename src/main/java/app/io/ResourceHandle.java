/*
 * Marks resources that can be closed through AutoCloseable.
 */
package app.io;

public interface ResourceHandle extends AutoCloseable {}
