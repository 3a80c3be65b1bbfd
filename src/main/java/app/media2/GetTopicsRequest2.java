/*
 * Request value carrying one flag, shouldRecordObservation; equality and hashing depend only on
 * that flag.
 */
package app.media2;

public final class GetTopicsRequest2 {

    public final boolean shouldRecordObservation;

    public GetTopicsRequest2(boolean shouldRecordObservation) {
        this.shouldRecordObservation = shouldRecordObservation;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GetTopicsRequest2) {
                if (this.shouldRecordObservation == ((GetTopicsRequest2) obj).shouldRecordObservation) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the sum yields exactly two
        // hash values, one per flag state, consistent with equals.
        return Boolean.hashCode(this.shouldRecordObservation) + 1169068184;
    }

    public final String toString() {
        // The SDK name in the text is fixed; only the flag varies.
        return "GetTopicsRequest: adsSdkName=com.google.android.gms.ads, shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
