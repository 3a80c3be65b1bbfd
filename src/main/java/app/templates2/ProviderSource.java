/*
 * Single-method interface that hands out a SqlOpenHelper.
 */
package app.templates2;

import app.database3.SqlOpenHelper;

public
interface ProviderSource
{
    SqlOpenHelper
    getOpenHelper();
}
