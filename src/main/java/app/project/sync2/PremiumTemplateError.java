package app.project.sync2;

/**
 * TimelineItem of a given ItemKind, with one shared INSTANCE of kind Fixed.
 */
public final class PremiumTemplateError extends TimelineItem {

    public static final PremiumTemplateError INSTANCE = new PremiumTemplateError(ItemKind.Fixed);

    public PremiumTemplateError(ItemKind itemKind) {
        super(itemKind);
    }
}
