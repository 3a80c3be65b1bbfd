package app.project.sync2;

/**
 * TimelineItem that carries only the ItemKind it is given.
 */
public final class FreeProjectLimitError extends TimelineItem {

    public FreeProjectLimitError(ItemKind itemKind) {
        super(itemKind);
    }
}
