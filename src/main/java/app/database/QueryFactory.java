package app.database;

import app.coroutine.CropEditViewModel;

import functions.ActionCallback;

import app.sql.SqlConnection;

import app.support.AppHelpers;

/**
 * Opens a driver connection for sql when invoked. Kind 0 makes it query-only, and any other kind
 * returns it as opened.
 */
public final class QueryFactory implements ActionCallback {
    public final int kind;
    public final CropEditViewModel database;
    public final String sql;

    public QueryFactory(CropEditViewModel cropEditViewModel, String str, int i) {
        this.kind = i;
        this.database = cropEditViewModel;
        this.sql = str;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        String str = this.sql;
        CropEditViewModel sqlDriver = this.database;
        switch (this.kind) {
            case 0:
                // Kind 0 opens a read-only connection
                SqlConnection sqlConnectionOpen = sqlDriver.open(str);
                AppHelpers.executeSql(sqlConnectionOpen, "PRAGMA query_only = 1");
                return sqlConnectionOpen;
            default:
                return sqlDriver.open(str);
        }
    }
}
