/*
 * Session2 value holding an amount, a VideoQuality kept as currency, and a plan id; all three are
 * boxed, so each may be null.
 */
package app.billing;

import app.media3.VideoQuality;

public final class PaymentRequest implements Session2 {
    public final Long amount;
    public final VideoQuality currency;
    public final Integer planId;

    public PaymentRequest(Long amount, VideoQuality currency, Integer planId) {
        this.amount = amount;
        this.currency = currency;
        this.planId = planId;
    }
}
