/*
 * Pairs an export quality with a payment value for one project export option.
 */
package billing

import app.projects3.Owner

data class ProjectExportOption(val quality: Owner, val payment: TextAlignment)
