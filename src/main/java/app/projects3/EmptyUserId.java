/*
 * Stateless UserInfo subtype whose getUserId yields null, shared through INSTANCE.
 */
package app.projects3;

public final class EmptyUserId extends UserInfo {
    public static final EmptyUserId INSTANCE = new EmptyUserId();
}
