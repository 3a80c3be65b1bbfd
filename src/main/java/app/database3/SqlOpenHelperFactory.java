/*
 * Builds a SqlOpenHelper around the ScreenStateReceiver passed in as its delegate.
 */
package app.database3;

import app.analytics.ScreenStateReceiver;

public interface SqlOpenHelperFactory {
    SqlOpenHelper createSqlOpenHelper(ScreenStateReceiver delegate);
}
