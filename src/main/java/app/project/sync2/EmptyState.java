package app.project.sync2;

/**
 * Final class with no fields and no methods beyond those inherited from Object.
 */
public final class EmptyState {
}
