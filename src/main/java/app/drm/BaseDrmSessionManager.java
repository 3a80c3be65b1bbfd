/*
 * Empty abstract base that lets subclasses implement DrmSessionManager without adding members.
 */
package app.drm;

public abstract class BaseDrmSessionManager implements DrmSessionManager {}
