/*
 * A StorageSource holding one PromptAnalyzerModel in a volatile field, so writes are visible
 * across threads.
 */
package app.prompt;

import app.storage.StorageSource;

import com.lanrovo.core.model.genai.PromptAnalyzerModel;

public final class PromptAnalyzerCache implements StorageSource {
    public volatile PromptAnalyzerModel cachedModel;
}
