/*
 * Forwards category and preset fetches unchanged to a wrapped InspirationRepository, so it can be
 * used wherever SearchDelegateApi or InspirationRepository is expected.
 */
package app.delegate;

import app.inspiration.PresetsContinuation;
import app.inspiration.data.ResumeContinuation;
import app.inspiration2.InspirationRepository;

import java.util.List;

public final class SearchDelegate implements SearchDelegateApi, InspirationRepository {
    public final InspirationRepository delegate;

    public SearchDelegate(InspirationRepository delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object fetchCategories(String str, ResumeContinuation continuation) {
        return this.delegate.fetchCategories(str, continuation);
    }

    /**
     * The list, offset and continuation are passed on untouched, and whatever the delegate
     * returns, including a suspension marker, is returned as is.
     */
    @Override
    public final Object fetchPresets(List list, int offset, PresetsContinuation continuation) {
        return this.delegate.fetchPresets(list, offset, continuation);
    }
}
