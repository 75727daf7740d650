package app.cache

/** In-memory cache the crash SDK keeps beside its database (DeferredTask mode 0). */
class DataCache {
    @JvmField
    val entries = HashMap<String, Any?>()
}
