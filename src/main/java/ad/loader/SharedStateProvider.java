/*
 * Gives callers one shared AdLoader kept in the static AdLoader.instance field, creating it on the
 * first request.
 */
package ad.loader;

public final class SharedStateProvider {
    // Lazily creates the shared AdLoader with double-checked locking.
    public final AdLoader getInstance() {
        AdLoader adLoader = AdLoader.instance;
        if (adLoader == null) {
            synchronized (this) {
                // Re-read inside the lock because another thread may have stored an instance after
                // the unlocked check.
                AdLoader current = AdLoader.instance;
                if (current == null) {
                    adLoader = new AdLoader();
                    AdLoader.instance = adLoader;
                } else {
                    adLoader = current;
                }
            }
        }
        return adLoader;
    }
}
