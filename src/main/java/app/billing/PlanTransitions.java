/*
 * Builds, once at class initialization, a static table from each of nine current product ids to
 * the ProductPlan entries listed for it. Each key's list includes the key itself with planTier 0,
 * and every other value is 2, 5 or 6. The weekly key and the four subscriptions.* keys each list
 * five entries: the subscriptions.* family plus weekly. The four liteplan and amateurplan keys
 * each list nine entries, covering both families.
 */
package app.billing;

/**
 * Holds only static members; callers read the table through transitions.
 */
public abstract class PlanTransitions {

    /**
     * Assigned a single time, from builder.b() at the end of the static block.
     */
    public static final nh0.e_2 transitions;

    // For each current product id, the target products with the plan value used for each.
    static {
        // Local to the static block; rows enter through put and leave only through the final b()
        // call.
        nh0.e_2 builder = new nh0.e_2();
        // The weekly key is the short string without the prefix the other ids carry, so a lookup
        // must use exactly that string. From weekly, either lite id gives 6, either amateur id
        // gives 5, and itself gives 0.
        builder.put("subscriptions.lite.weekly",
                mh0.l.K(new ProductPlan[]{new ProductPlan("com.lanrovo.jalvomex.subscriptions.lite.monthly", 6),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.lite.yearly", 6),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.amateur.monthly", 5),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.amateur.yearly", 5),
                new ProductPlan("subscriptions.lite.weekly", 0)}));
        // Both monthly lite ids share 0 here. amateurplan.monthly gives 2, but
        // subscriptions.amateur.monthly gives 5, so the paired ids of the two families can differ.
        builder.put("com.lanrovo.jalvomex.liteplan.monthly",
                mh0.l.K(new ProductPlan[]{new ProductPlan("com.lanrovo.jalvomex.liteplan.monthly", 0),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.lite.monthly", 0),
                new ProductPlan("com.lanrovo.jalvomex.liteplan.yearly", 6),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.lite.yearly", 6),
                new ProductPlan("com.lanrovo.jalvomex.amateurplan.monthly", 2),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.amateur.monthly", 5),
                new ProductPlan("com.lanrovo.jalvomex.amateurplan.yearly", 5),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.amateur.yearly", 5),
                new ProductPlan("subscriptions.lite.weekly", 6)}));
        // Both yearly lite ids share 0, both yearly amateur ids share 2, both monthly amateur ids
        // get 5, and the rest get 6.
        builder.put("com.lanrovo.jalvomex.liteplan.yearly",
                mh0.l.K(new ProductPlan[]{new ProductPlan("com.lanrovo.jalvomex.liteplan.monthly", 6),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.lite.monthly", 6),
                new ProductPlan("com.lanrovo.jalvomex.liteplan.yearly", 0),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.lite.yearly", 0),
                new ProductPlan("com.lanrovo.jalvomex.amateurplan.monthly", 5),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.amateur.monthly", 5),
                new ProductPlan("com.lanrovo.jalvomex.amateurplan.yearly", 2),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.amateur.yearly", 2),
                new ProductPlan("subscriptions.lite.weekly", 6)}));
        // Both monthly amateur ids share 0; all seven other entries get 6.
        builder.put("com.lanrovo.jalvomex.amateurplan.monthly",
                mh0.l.K(new ProductPlan[]{new ProductPlan("com.lanrovo.jalvomex.liteplan.monthly", 6),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.lite.monthly", 6),
                new ProductPlan("com.lanrovo.jalvomex.liteplan.yearly", 6),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.lite.yearly", 6),
                new ProductPlan("com.lanrovo.jalvomex.amateurplan.monthly", 0),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.amateur.monthly", 0),
                new ProductPlan("com.lanrovo.jalvomex.amateurplan.yearly", 6),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.amateur.yearly", 6),
                new ProductPlan("subscriptions.lite.weekly", 6)}));
        // Both yearly amateur ids share 0; all seven other entries get 6.
        builder.put("com.lanrovo.jalvomex.amateurplan.yearly",
                mh0.l.K(new ProductPlan[]{new ProductPlan("com.lanrovo.jalvomex.liteplan.monthly", 6),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.lite.monthly", 6),
                new ProductPlan("com.lanrovo.jalvomex.liteplan.yearly", 6),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.lite.yearly", 6),
                new ProductPlan("com.lanrovo.jalvomex.amateurplan.monthly", 6),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.amateur.monthly", 6),
                new ProductPlan("com.lanrovo.jalvomex.amateurplan.yearly", 0),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.amateur.yearly", 0),
                new ProductPlan("subscriptions.lite.weekly", 6)}));
        // Unlike the liteplan.monthly row, subscriptions.amateur.monthly gives 2 here rather than
        // 5.
        builder.put("com.lanrovo.jalvomex.subscriptions.lite.monthly",
                mh0.l.K(new ProductPlan[]{new ProductPlan("com.lanrovo.jalvomex.subscriptions.lite.monthly", 0),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.lite.yearly", 6),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.amateur.monthly", 2),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.amateur.yearly", 5),
                new ProductPlan("subscriptions.lite.weekly", 6)}));
        // Values for the subscriptions.* targets match the liteplan.yearly row: 6, 0, 5, 2, then 6
        // for weekly.
        builder.put("com.lanrovo.jalvomex.subscriptions.lite.yearly",
                mh0.l.K(new ProductPlan[]{new ProductPlan("com.lanrovo.jalvomex.subscriptions.lite.monthly", 6),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.lite.yearly", 0),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.amateur.monthly", 5),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.amateur.yearly", 2),
                new ProductPlan("subscriptions.lite.weekly", 6)}));
        // subscriptions.amateur.yearly gives 5 here, where the amateurplan.monthly row gives it 6.
        builder.put("com.lanrovo.jalvomex.subscriptions.amateur.monthly",
                mh0.l.K(new ProductPlan[]{new ProductPlan("com.lanrovo.jalvomex.subscriptions.lite.monthly", 6),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.lite.yearly", 6),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.amateur.monthly", 0),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.amateur.yearly", 5),
                new ProductPlan("subscriptions.lite.weekly", 6)}));
        // Values for the subscriptions.* targets match the amateurplan.yearly row: only itself is
        // 0.
        builder.put("com.lanrovo.jalvomex.subscriptions.amateur.yearly",
                mh0.l.K(new ProductPlan[]{new ProductPlan("com.lanrovo.jalvomex.subscriptions.lite.monthly", 6),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.lite.yearly", 6),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.amateur.monthly", 6),
                new ProductPlan("com.lanrovo.jalvomex.subscriptions.amateur.yearly", 0),
                new ProductPlan("subscriptions.lite.weekly", 6)}));
        // Every row must be put before this call, since this is where the table leaves the
        // builder.
        transitions = builder.b();
    }
}
