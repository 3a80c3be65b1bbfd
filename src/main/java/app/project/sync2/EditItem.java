package app.project.sync2;

/**
 * Marker interface with no members; OpenRedwoodState and WelredorState implement it.
 */
public interface EditItem {
}
