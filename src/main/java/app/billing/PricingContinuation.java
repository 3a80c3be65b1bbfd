/*
 * Continuation for BillingManager.fetchAttemptResult: invokeSuspend stores the incoming result,
 * sets label's sign bit, and calls fetchAttemptResult again with itself.
 */
package app.billing;

public final class PricingContinuation extends rh0.c_2 {
    public int label;
    public final BillingManager owner;
    public Object result;

    public PricingContinuation(BillingManager paramBillingManager, rh0.c_2 paramContinuation) {
        super(paramContinuation);
        this.owner = paramBillingManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        result = this.owner.fetchAttemptResult(null, this);
        // COROUTINE_SUSPENDED passes through unchanged; any other result goes to new lh0.n_2.
        return result == qh0.a_2.COROUTINE_SUSPENDED ? result : new lh0.n_2(result);
    }
}
