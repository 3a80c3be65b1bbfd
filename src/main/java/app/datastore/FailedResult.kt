/*
 * Wraps the throwable a failure ends with, passing Integer.MAX_VALUE to ResultBase.
 */
package app.datastore

public class FailedResult(public val finalException: Throwable) : ResultBase(Integer.MAX_VALUE)
