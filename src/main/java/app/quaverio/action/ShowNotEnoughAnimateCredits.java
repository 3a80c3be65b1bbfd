/*
 * UI effect reporting that animate credits ran short, along with whether the user holds a
 * subscription and which upgrade target applies. Two effects are equal when both fields match.
 */
package app.quaverio.action;

import app.subscription.UpgradeTarget;

public final class ShowNotEnoughAnimateCredits extends UiEffect {
    public final boolean hasSubscription;
    public final UpgradeTarget upgradeTarget;

    public ShowNotEnoughAnimateCredits(boolean hasSub, UpgradeTarget target) {
        this.hasSubscription = hasSub;
        this.upgradeTarget = target;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowNotEnoughAnimateCredits)) {
            return false;
        }
        ShowNotEnoughAnimateCredits showNotEnoughAnimateCredits =
                (ShowNotEnoughAnimateCredits) obj;
        if (this.hasSubscription != showNotEnoughAnimateCredits.hasSubscription) {
            return false;
        }
        // The upgrade target compares by identity, so a null target matches only a null target.
        return this.upgradeTarget == showNotEnoughAnimateCredits.upgradeTarget;
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.hasSubscription) * 31;
        UpgradeTarget target = this.upgradeTarget;
        // Example: hasSubscription true and a null target give 1231 × 31 + 0 = 38161.
        return hashCode + (target == null ? 0 : target.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ShowNotEnoughAnimateCredits(hasSubscription=");
        builder.append(this.hasSubscription);
        builder.append(", upgradeTarget=");
        builder.append(this.upgradeTarget);
        builder.append(')');
        return builder.toString();
    }
}
