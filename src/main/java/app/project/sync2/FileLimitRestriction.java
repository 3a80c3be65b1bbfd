package app.project.sync2;

/**
 * Restriction item whose kind is chosen by the caller.
 */
public final class FileLimitRestriction extends TimelineItem {

    public FileLimitRestriction(ItemKind itemKind) {
        super(itemKind);
    }
}
