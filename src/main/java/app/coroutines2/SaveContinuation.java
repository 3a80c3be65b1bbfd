/*
 * Holds the result and label of a suspended call to CategoryIdsRepository.syncCategories, and
 * re-enters that method when resumed.
 */
package app.coroutines2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {

        public final CategoryIdsRepository source;

        public Object result;
        public int label;

        public SaveContinuation(CategoryIdsRepository source, ContinuationImpl continuation) {
                super(continuation);
                this.source = source;
                }

        @Override
        public final Object invokeSuspend(Object object) {
                this.result = object;
                // Sets the sign bit of label, the Kotlin coroutine marker for a resumed state
                // machine, before re-entering the method.
                this.label |= Integer.MIN_VALUE;
                return source.syncCategories(null, this);
                }
        }
