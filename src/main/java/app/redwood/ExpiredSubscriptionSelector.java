/*
 * Combines a subscription list with a start timestamp. Once at least one day has passed since that
 * timestamp, it picks the first subscription in its grace period and maps its tariff and billing
 * period to a product identifier string. invoke builds a fresh instance holding the two inputs and
 * runs invokeSuspend at once. invokeSuspend returns the offer or null, and nothing in its body
 * suspends.
 */
package app.redwood;

import app.billing.RecurrencePeriod;
import app.ui.holders.FragmentUtils;

import com.lanrovo.core.models.subscription.SubscriptionData;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ExpiredSubscriptionSelector extends rh0.i_2 implements ai0.f_2 {
    /**
     * Null after the constructor; invoke sets it on the new instance before invokeSuspend reads
     * it.
     */
    public List subscriptions;
    public long startTime;
    public final MainViewModel viewModel;

    public ExpiredSubscriptionSelector(MainViewModel mainViewModel, ph0.c_2 continuation) {
        super(3, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object subscriptionsValue, Object timeValue, Object completion) {
        List subscriptions = (List) subscriptionsValue;
        long timestamp = ((Number) timeValue).longValue();
        ph0.c_2 continuation = (ph0.c_2) completion;
        ExpiredSubscriptionSelector expiredSubscriptionSelector = new ExpiredSubscriptionSelector(this.viewModel, continuation);
        expiredSubscriptionSelector.subscriptions = subscriptions;
        expiredSubscriptionSelector.startTime = timestamp;
        return expiredSubscriptionSelector.invokeSuspend(lh0.e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SubscriptionOffer offer;
        Object candidate;
        List list = this.subscriptions;
        long startTime = this.startTime;
        qh0.a_2 suspended = qh0.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.z(result);
        // Milliseconds from startTime to now; a startTime in the future gives a negative value,
        // which then fails the one-day check.
        long timeDiff = new Date().getTime() - startTime;
        // Takes the first element flagged inGracePeriod; an empty list, or one where none is
        // flagged, leaves candidate null. Every element visited must be a SubscriptionData, or the
        // cast throws.
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                candidate = null;
                break;
            }
            candidate = it.next();
            if (((SubscriptionData) candidate).inGracePeriod) {
                break;
            }
        }
        SubscriptionData subscriptionData = (SubscriptionData) candidate;
        hl0.b_2 log = hl0.d_2.a;
        log.b(FragmentUtils.concatLongAndString(timeDiff, "TimeDiff: "));
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Logs the one-day threshold, 86400000 ms, next to the elapsed time logged above.
        log.b(String.valueOf(timeUnit.convert(1L, TimeUnit.DAYS)));
        // No offer without a grace-period subscription or before a full day has passed; for
        // example, timeDiff 3600000 (one hour) is below 86400000, so offer stays null.
        if (subscriptionData == null || timeDiff < timeUnit.convert(1L, TimeUnit.DAYS)) {
            offer = null;
        } else {
            int tariffId = subscriptionData.tariffId;
            RecurrencePeriod recurrencePeriod = subscriptionData.recurrencePeriod;
            // Only tariffs 27 and 28 with a Monthly or Yearly period get an identifier. Any other
            // pair still builds an offer, but with a null identifier rather than returning a null
            // offer.
            offer = new SubscriptionOffer(tariffId == 27 && recurrencePeriod == RecurrencePeriod.Monthly ? "com.lanrovo.jalvomex.subscriptions.lite.monthly" : tariffId == 27 && recurrencePeriod == RecurrencePeriod.Yearly ? "com.lanrovo.jalvomex.subscriptions.lite.yearly" : tariffId == 28 && recurrencePeriod == RecurrencePeriod.Monthly ? "com.lanrovo.jalvomex.subscriptions.amateur.monthly" : (tariffId == 28 && recurrencePeriod == RecurrencePeriod.Yearly) ? "com.lanrovo.jalvomex.subscriptions.amateur.yearly" : null);
        }
        return offer;
    }
}
