/*
 * Base for SQL statements that keeps a database connection, the SQL text and a closed flag.
 * checkNotClosed guards operations, and the default reset does only that check.
 */
package app.statement;

import app.database3.SqlDatabase;
import app.sql.SqlStatement;
import app.support.AppHelpers;

public abstract class AbstractStatement implements SqlStatement {
   public boolean closed;
   public final SqlDatabase connection;
   public final String sql;

   public AbstractStatement(SqlDatabase connection, String sql) {
      this.connection = connection;
      this.sql = sql;
   }

   public final void checkNotClosed() {
      if(this.closed) {
         AppHelpers.throwSqlError(21, "statement is closed");
         // The throw null runs only if throwSqlError returns, and in that case it raises a
         // NullPointerException.
         throw null;
      }
   }

   @Override
   public void reset() {
      this.checkNotClosed();
   }
}
