package ads.identity.core;

/**
 * IdentifierResult: Class to hold an identifier value and its status.
 */
public final class IdentifierResult {
    public String value = null;
    /**
     * Defaults to 0; IdentifierParamsBuilder sends cs "1" only for status 1.
     */
    public int status = 0;

    public IdentifierResult() {
    }

    public IdentifierResult(String v) {
        this.value = v;
        this.status = 0;
    }

    public IdentifierResult(String v, int s) {
        this.value = v;
        this.status = s;
    }
}
