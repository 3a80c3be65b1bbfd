/*
 * Holds one PromptAnalyzerModel in a volatile field, so a write is visible across threads.
 */
package app.coroutine.jobs;

import com.lanrovo.core.model.genai.PromptAnalyzerModel;

import ew.Cache;

public final class PromptAnalyzerCache implements Cache {
    public volatile PromptAnalyzerModel result;
}
