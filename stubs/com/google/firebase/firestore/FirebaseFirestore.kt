/*
 * Stand-in for Cloud Firestore, a cloud database: an in-memory document store keyed by document
 * path ("companies/c1/users/9876543210"). Writes run at once and hand back finished tasks; a
 * collection's snapshot listeners are called when added and again after every change to it. When
 * the setting firestore.datafile (system property) or FIRESTORE_DATA_FILE (environment) names a
 * JSON file, the store loads its documents from it and writes them all back after each change.
 */
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.UUID

class FirebaseFirestore private constructor() {
    private val documents = LinkedHashMap<String, Map<String, Any?>>()
    private val listeners = mutableListOf<Pair<String, (QuerySnapshot?, FirebaseFirestoreException?) -> Unit>>()
    private val dataFile = (System.getProperty("firestore.datafile") ?: System.getenv("FIRESTORE_DATA_FILE"))?.let(::File)

    fun collection(path: String) = CollectionReference(this, path)

    internal fun read(path: String): Map<String, Any?>? = synchronized(this) { documents[path] }

    internal fun query(path: String) = synchronized(this) {
        // Documents come back in the order they were first written, unlike Firestore, which orders
        // query results by document ID.
        QuerySnapshot(documents.keys.filter { it.substringBeforeLast('/') == path }.map { DocumentSnapshot(DocumentReference(this, it), documents[it]) })
    }

    internal fun write(path: String, data: Map<String, Any?>, merge: Boolean): Task<Void> {
        val now = Timestamp.now()
        synchronized(this) {
            val old = documents[path]
            if (merge && old == null) return Task(null, FirebaseFirestoreException("NOT_FOUND: No document to update: $path"))
            // A key containing dots is stored as one literal top-level field, unlike Firestore's
            // update, which reads it as a nested field path; the server timestamp is the local
            // clock's time.
            documents[path] = (if (merge) old!! else emptyMap()) + data.mapValues { (_, v) -> if (v is FieldValue) now else v }
            dataFile?.writeText(JSONObject(documents.mapValues { (_, doc) -> doc.mapValues { (_, v) -> toJson(v) } }).toString(2))
        }
        val collectionPath = path.substringBeforeLast('/')
        // Listeners run at once on the writing thread, before the write's task is returned, unlike
        // Firestore, which delivers snapshots asynchronously on the main thread.
        synchronized(this) { listeners.filter { it.first == collectionPath } }.forEach { it.second(query(collectionPath), null) }
        return Task(null)
    }

    internal fun listen(path: String, listener: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit) {
        synchronized(this) { listeners += path to listener }
        listener(query(path), null)
    }

    internal fun newId() = UUID.randomUUID().toString().replace("-", "").take(20)

    /** Starts the store over from the data file (or empty), dropping every listener. */
    fun load() = synchronized(this) {
        documents.clear()
        listeners.clear()
        val json = dataFile?.takeIf { it.exists() }?.let { JSONObject(it.readText()) } ?: return@synchronized
        for (path in json.keys()) {
            val doc = json.getJSONObject(path)
            documents[path] = doc.keys().asSequence().associateWith { fromJson(doc.get(it)) }
        }
    }

    private fun toJson(value: Any?): Any? = when (value) {
        null -> JSONObject.NULL
        is Timestamp -> JSONObject().put("seconds", value.seconds).put("nanoseconds", value.nanoseconds)
        is List<*> -> JSONArray(value.map { toJson(it) })
        is Map<*, *> -> JSONObject(value.entries.associate { it.key.toString() to toJson(it.value) })
        else -> value
    }

    private fun fromJson(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONArray -> (0 until value.length()).map { fromJson(value.get(it)) }
        is JSONObject -> if (value.length() == 2 && value.has("seconds") && value.has("nanoseconds")) {
            Timestamp(value.getLong("seconds"), value.getInt("nanoseconds"))
        } else {
            value.keys().asSequence().associateWith { fromJson(value.get(it)) }
        }
        else -> value
    }

    companion object {
        private val store by lazy { FirebaseFirestore().also { it.load() } }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = store
    }
}

class CollectionReference internal constructor(private val db: FirebaseFirestore, private val path: String) {
    fun document(id: String) = DocumentReference(db, "$path/$id")

    fun add(data: Map<String, Any?>): Task<DocumentReference> {
        val ref = document(db.newId())
        val written = ref.set(data)
        return Task(ref, written.exception)
    }

    fun get(): Task<QuerySnapshot> = Task(db.query(path))

    /**
     * This returns nothing, unlike Firestore, which returns a ListenerRegistration for removing
     * the listener; here a listener stays until load.
     */
    fun addSnapshotListener(listener: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit) = db.listen(path, listener)
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, private val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(name: String) = CollectionReference(db, "$path/$name")

    fun get(): Task<DocumentSnapshot> = Task(DocumentSnapshot(this, db.read(path)))

    fun set(data: Map<String, Any?>): Task<Void> = db.write(path, data, merge = false)

    fun update(data: Map<String, Any?>): Task<Void> = db.write(path, data, merge = true)
}

class DocumentSnapshot internal constructor(val reference: DocumentReference, private val data: Map<String, Any?>?) {
    val id: String get() = reference.id

    fun exists() = data != null

    operator fun get(field: String): Any? = data?.get(field)

    fun getString(field: String) = get(field) as String?

    fun getLong(field: String) = (get(field) as Number?)?.toLong()

    fun getBoolean(field: String) = get(field) as Boolean?
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) : Iterable<DocumentSnapshot> {
    override fun iterator() = documents.iterator()
}

class FieldValue private constructor() {
    companion object {
        /** Stored as the time of the write. */
        @JvmStatic
        fun serverTimestamp(): FieldValue = FieldValue()
    }
}

class FirebaseFirestoreException(message: String) : Exception(message)
