/*
 * Value object pairing a template id with an isFinish flag; equals, hashCode and toString use both
 * fields.
 */
package app.project.sync2;

import com.google.android.gms.internal.ads.i90;

public final class WelredorState implements EditItem {

    public final boolean isFinish;
    public final long templateId;

    public WelredorState(long templateId, boolean isFinish) {
        this.templateId = templateId;
        this.isFinish = isFinish;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof WelredorState) && this.templateId == ((WelredorState) obj).templateId && this.isFinish == ((WelredorState) obj).isFinish;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. For example, templateId 1 with
        // isFinish true gives 31 * 1 + 1231 = 1262.
        return Boolean.hashCode(this.isFinish) + (Long.hashCode(this.templateId) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Welredor(templateId=");
        sb.append(this.templateId);
        sb.append(", isFinish=");
        return i90.p(sb, this.isFinish, ')');
    }
}
