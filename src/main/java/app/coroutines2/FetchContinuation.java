/*
 * Holds the state of a suspended call to CategoryIdsRepository.loadCategoryIds: the resumed
 * result, the label, and a cached key. Resuming re-enters that method with this same object.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {

        public Object result;
        public String cachedKey;
        public int label;
        public final CategoryIdsRepository source;

        public FetchContinuation(CategoryIdsRepository source, Continuation continuation) {
                super(continuation);
                this.source = source;
                }

        @Override
        public final Object invokeSuspend(Object object) {
                this.result = object;
                // Setting the sign bit of label follows the Kotlin coroutine convention for
                // marking a state machine as resumed. The bit must be set before loadCategoryIds
                // is called again.
                this.label |= Integer.MIN_VALUE;
                // The saved cachedKey is passed back, together with this continuation, so the call
                // continues with the key it started with.
                return source.loadCategoryIds(this.cachedKey, this);
                }
        }
