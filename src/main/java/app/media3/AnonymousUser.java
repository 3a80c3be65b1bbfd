/*
 * UserIdentity subtype with no fields of its own, shared through INSTANCE.
 */
package app.media3;

public final class AnonymousUser extends UserIdentity {

    public static final AnonymousUser INSTANCE = new AnonymousUser();

    public AnonymousUser() {
        super();
    }
}
