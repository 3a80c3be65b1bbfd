package app.network2;

public interface SharedAccess {
    /**
     * Interface fields are implicitly static and final, so implementers reach the singleton
     * without naming SharedHolder.
     */
    SharedHolder sharedInstance = SharedHolder.instance;
}
