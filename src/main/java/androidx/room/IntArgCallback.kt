package androidx.room

/**
 * The fallback handed to the reward gate (kotlinx.coroutines.AdLoader.loadAd) with the caller's case id:
 * run when the user leaves the gate without unlocking; nothing is unlocked.
 */
class IntArgCallback(val caseIndex: Int) : () -> Unit {
    override fun invoke() {}
}
