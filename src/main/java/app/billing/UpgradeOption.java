/*
 * Six distinct Session2 constants, one per named plan plus unknownPlan. They carry no fields and
 * do not override equals, so only object identity tells them apart.
 */
package app.billing;

public final class UpgradeOption implements Session2 {

    public static final UpgradeOption monthlyLite = new UpgradeOption();
    public static final UpgradeOption yearlyLite = new UpgradeOption();
    public static final UpgradeOption monthlyAmateur = new UpgradeOption();
    public static final UpgradeOption yearlyAmateur = new UpgradeOption();
    public static final UpgradeOption weeklyLite = new UpgradeOption();
    public static final UpgradeOption unknownPlan = new UpgradeOption();
}
