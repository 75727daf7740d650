// Stand-in for a GroMore ad-adapter loader (ad SDK internal) that is destroyed with its ad.
package adloader;

public class DestroyableLoader {
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
