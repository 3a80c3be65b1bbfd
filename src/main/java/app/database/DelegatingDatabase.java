/*
 * Adapts either a DatabaseImpl or a PlayerImpl to DatabaseHolder and SuspendingSource, and
 * forwards both calls to the wrapped object. The kind field picks the target type, and this$0 must
 * hold an object of that type or the cast throws.
 */
package app.database;

import continuations.ContinuationImpl;

import functions.ValueCallback;

import app.templates2.SuspendingSource;

import app.sql.SqlConnection;

public final class DelegatingDatabase implements DatabaseHolder, SuspendingSource {
    /**
     * A value of 0 means this$0 is a DatabaseImpl, and any other value means it is a PlayerImpl.
     */
    public final int kind;
    public final Object this$0;

    public DelegatingDatabase(int i, Object obj) {
        this.kind = i;
        this.this$0 = obj;
    }

    @Override // app.database.DatabaseHolder
    public final SqlConnection getDatabase() {
        int i = this.kind;
        Object obj = this.this$0;
        switch (i) {
            case 0:
                return ((DatabaseImpl) obj).connection;
            default:
                return ((PlayerImpl) obj).connection;
        }
    }

    @Override // app.templates2.SuspendingSource
    public final Object query(String str, ValueCallback valueCallback, ContinuationImpl continuation) {
        int i = this.kind;
        Object obj = this.this$0;
        switch (i) {
            case 0:
                return ((DatabaseImpl) obj).query(str, valueCallback, continuation);
            default:
                return ((PlayerImpl) obj).query(str, valueCallback, continuation);
        }
    }
}
