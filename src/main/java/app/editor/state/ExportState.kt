/*
 * Carries the export option list and the adLoaded flag; toString prints both under the Export
 * label.
 */
package app.editor.state

import com.google.android.gms.internal.measurement.a4_2

data class ExportState(val exportOptions: List<*>, val adLoaded: Boolean) : a4_2() {
    override fun toString(): String {
        return "Export(exportOptions=$exportOptions, adLoaded=$adLoaded)"
    }
}
