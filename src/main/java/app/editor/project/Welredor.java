/*
 * Outcome that carries a template id and a finish flag, compared by value on both.
 */
package app.editor.project;

public final class Welredor implements Outcome {
    public final long templateId;
    public final boolean isFinish;

    public Welredor(long templateId, boolean isFinish) {
        this.templateId = templateId;
        this.isFinish = isFinish;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Welredor)) {
            return false;
        }

        if (this.templateId != ((Welredor) other).templateId) {
            return false;
        }

        if (this.isFinish != ((Welredor) other).isFinish) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode is 1231 for true and 1237 for false, so templateId 2 with isFinish true
        // gives 62 + 1231 = 1293.
        return Boolean.hashCode(this.isFinish) + (Long.hashCode(this.templateId) * 31);
    }

    @Override
    public final String toString() {
        // With the closing parenthesis this prints, for example, Welredor(templateId=2,
        // isFinish=true).
        StringBuilder stringBuilder = new StringBuilder("Welredor(templateId=").append(this.templateId).append(", isFinish=").append(this.isFinish);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
