package app.project.sync2;

/**
 * TimelineItem with no data of its own, always of kind Fixed.
 */
public final class NoEditError extends TimelineItem {

    public NoEditError() {
        super(ItemKind.Fixed);
    }
}
