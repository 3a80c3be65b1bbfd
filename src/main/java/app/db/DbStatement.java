/*
 * Base for a SQL cursor that keeps its connection and query text; reset does nothing beyond
 * checkOpen, which reports a misuse error once closed is true.
 */
package app.db;

import com.google.android.gms.internal.measurement.h4_2;

import database.SqlConnection;

import db.SqlCursor;

public abstract class DbStatement implements SqlCursor {

	public final SqlConnection connection;
	public boolean closed;
	public final String sql;

	public DbStatement(SqlConnection connection, String query) {
		this.connection = connection;
		this.sql = query;
	}

	@Override
	public void reset() {
		checkOpen();
	}

	// 21 is the SQLite error code for misuse.
	public final void checkOpen() {
		if (closed) {
			h4_2.B(21, "statement is closed");
			throw null;
		}
	}
}
