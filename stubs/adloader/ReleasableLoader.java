// Stand-in for a GroMore ad-adapter loader (ad SDK internal, not served by Maven Central) that frees its ad.
package adloader;

public class ReleasableLoader {
    public boolean released;

    public void release() {
        released = true;
    }
}
