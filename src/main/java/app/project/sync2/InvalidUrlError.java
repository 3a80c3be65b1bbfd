package app.project.sync2;

/**
 * TimelineItem with no data of its own, always of kind Fixed.
 */
public final class InvalidUrlError extends TimelineItem {

    public InvalidUrlError() {
        super(ItemKind.Fixed);
    }
}
