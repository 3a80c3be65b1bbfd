/*
 * Immutable value holder pairing an id with a required image count. Equality, hash and string form
 * all use both fields, so two instances with the same pair are interchangeable as map keys.
 */
package app.prompt.model;

/**
 * Model of a preprocess prompt: its id and the number of images it requires.
 */
public final class PreprocessPromptModel {
    public final long id;
    public final int requiredImagesCount;

    public PreprocessPromptModel(long id, int requiredImagesCount) {
        this.id = id;
        this.requiredImagesCount = requiredImagesCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PreprocessPromptModel)) return false;
        PreprocessPromptModel other = (PreprocessPromptModel) obj;
        return this.id == other.id && this.requiredImagesCount == other.requiredImagesCount;
    }

    @Override
    public int hashCode() {
        // Example: id 1 and count 2 give 1 * 31 + 2 = 33.
        int result = Long.hashCode(id);
        return (result * 31) + Integer.hashCode(requiredImagesCount);
    }

    @Override
    public String toString() {
        return org.conscrypt.HashesAndStrings.appendIntAndEnd(new StringBuilder("PreprocessPromptModel(id=").append(id)
                .append(", requiredImagesCount="), requiredImagesCount, ')');
    }
}
