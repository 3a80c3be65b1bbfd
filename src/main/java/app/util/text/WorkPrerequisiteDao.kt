/*
 * Reads the prerequisite ids recorded for a given work spec id.
 */
package app.util.text

import app.coroutine.s1_2

class WorkPrerequisiteDao(val database: ga.t_2) {
    val insertAdapter = ms.c_2(6)

    fun findPrerequisiteIds(id: String): List<String> {
        // The result of rh.l.w is cast to List<String> without a check, so element types are
        // trusted as they come.
        return rh.l.w(database, true, false, s1_2(id, 18)) as List<String>
    }
}
