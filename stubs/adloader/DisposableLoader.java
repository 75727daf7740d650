// Stand-in for a GroMore ad-adapter loader (ad SDK internal) that is disposed of with its ad.
package adloader;

public class DisposableLoader {
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
