/*
 * Anything that can hand out the SqlConnection it works against.
 */
package app.database;

import app.sql.SqlConnection;

public interface DatabaseHolder {
    SqlConnection getDatabase();
}
