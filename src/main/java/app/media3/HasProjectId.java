/*
 * Lets Finish and InProgress expose their project id through a single type.
 */
package app.media3;

public interface HasProjectId {
    long getProjectId();
}
