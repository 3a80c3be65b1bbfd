/*
 * Part of the backend stand-in (see LocalBackend): what the server holds. It starts from the data files
 * beside it (the JSON files in data/, one top-level key per collection) and keeps what it is sent in memory.
 * Tests and the start command change it through [data] (plain maps and lists).
 */
package backend

class BackendStore private constructor(val data: MutableMap<String, Any?>) {

    fun list(name: String): MutableList<Any?> = data.getOrPut(name) { ArrayList<Any?>() }.list()

    fun map(name: String): MutableMap<String, Any?> = data.getOrPut(name) { LinkedHashMap<String, Any?>() }.obj()

    /** The first object of collection [name] whose [key] equals [value] (numbers compared as longs). */
    fun find(name: String, key: String, value: Any?): MutableMap<String, Any?>? =
        list(name).firstOrNull { same(it.obj()[key], value) }?.obj()

    fun nextId(name: String): Long = (list(name).maxOfOrNull { it.obj()["id"].long() ?: 0L } ?: 0L) + 1

    /** The user whose session token the call carries, or null when it carries none that is known. */
    fun user(call: Call): MutableMap<String, Any?>? {
        val id = map("sessions")[call.token ?: return null] ?: return null
        return find("users", "id", id)
    }

    companion object {
        private val FILES = listOf("mobile", "users", "templates", "media", "ai")

        fun load(): BackendStore {
            val data = LinkedHashMap<String, Any?>()
            for (file in FILES) {
                val stream = BackendStore::class.java.getResourceAsStream("/backend/data/$file.json")
                    ?: error("backend data file data/$file.json is not on the class path")
                data.putAll(parseJson(stream.use { String(it.readBytes(), Charsets.UTF_8) }).obj())
            }
            return BackendStore(data)
        }

        fun same(a: Any?, b: Any?): Boolean {
            val la = a.long()
            val lb = b.long()
            return if (la != null && lb != null) la == lb else a == b
        }
    }
}
