/*
 * RenderState that records the TemplateType stage that failed. It keeps the interface defaults, so
 * it reports no templates and is not renderable.
 */
package app.redwood;

public final class FailedResult implements RenderState {
    public final TemplateType failStage;

    public FailedResult(TemplateType templateType) {
        this.failStage = templateType;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedResult)) {
            return false;
        }
        return this.failStage == ((FailedResult) other).failStage;
    }

    public final int hashCode() {
        // failStage must be non-null, or this throws NullPointerException.
        return this.failStage.hashCode();
    }

    public final String toString() {
        return "Failed(failStage=" + this.failStage + ")";
    }
}
