/*
 * Looks up the SystemIdInfo stored for one generation of a work spec through the database held
 * here.
 */
package app.util.text

import app.flow.b0_2

class SystemIdInfoDao(val database: ga.t_2) {
    val insertAdapter = ms.c_2(8)

    fun findSystemIdInfo(id: WorkGenerationalId): SystemIdInfo? {
        val workSpecId = id.workSpecId
        val generation = id.generation
        // The spec id and generation are wrapped with 1 in a b0_2 and run with rh.l.w; a null
        // result means no match.
        return rh.l.w(database, true, false, b0_2(workSpecId, generation, 1)) as SystemIdInfo?
    }
}
