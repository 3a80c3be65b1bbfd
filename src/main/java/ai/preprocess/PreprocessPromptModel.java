/*
 * An immutable pair of a prompt id and a required image count, compared by value: equals and
 * hashCode both use the two fields.
 */
package ai.preprocess;

import util.ToStringHelper;

public final class PreprocessPromptModel {
    public final long id;
    public final int requiredImagesCount;

    public PreprocessPromptModel(long id, int requiredImagesCount) {
        this.id = id;
        this.requiredImagesCount = requiredImagesCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreprocessPromptModel)) {
            return false;
        }
        PreprocessPromptModel other = (PreprocessPromptModel) o;
        if (id != other.id) {
            return false;
        }
        return requiredImagesCount == other.requiredImagesCount;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id hash plus the count; for id 2 and count 3 that gives 2 * 31
        // + 3 = 65.
        int result = Long.hashCode(id) * 31;
        return Integer.hashCode(requiredImagesCount) + result;
    }

    @Override
    public final String toString() {
        // Produces text such as PreprocessPromptModel(id=5, requiredImagesCount=2), with the
        // closing parenthesis added last.
        return ToStringHelper.appendAndClose(
                new StringBuilder("PreprocessPromptModel(id=").append(id).append(", requiredImagesCount="),
                requiredImagesCount, ')');
    }
}
