/*
 * Implements MigrationCallback without declaring any members of its own.
 */
package app.database2;

import app.migration.MigrationCallback;

public final class NoOpMigration implements MigrationCallback {}
