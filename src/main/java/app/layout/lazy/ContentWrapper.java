package app.layout.lazy;

import kotlin.Unit;

import lambdas.LineItemScope;

import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

public final class ContentWrapper implements Function4 {
    public final int caseIndex;
    public final ComposableLambda content;

    public ContentWrapper(ComposableLambda content, int i) {
        this.caseIndex = i;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0: {
                LazyListPosition item = (LazyListPosition) obj;
                Composer composer = (Composer) obj3;
                int changed = (Integer) obj4;
                // When the caller left the item bits unset, this checks the item against the
                // composer: 4 if changed, 2 if not.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(item) ? 4 : 2;
                }
                // Runs content unless the masked flags equal 130 and the composer allows a skip.
                // W() takes the skip path.
                if (composer.shouldExecute((changed & 0x83) != 130, changed & 1)) {
                    // Only the item's two bits, mask 0xe, are forwarded to content.
                    Integer flags = changed & 0xe;
                    this.content.invoke(item, composer, flags);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LineItemScope item = (LineItemScope) obj;
                Composer composer = (Composer) obj3;
                int changed = (Integer) obj4;
                // Same flow as case 0, but for a LineItemScope item.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(item) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 0x83) != 130, changed & 1)) {
                    Integer flags = changed & 0xe;
                    this.content.invoke(item, composer, flags);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
