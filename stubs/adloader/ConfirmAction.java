// Stand-in for a GroMore ad-adapter action (ad SDK internal) confirmed once the user agrees.
package adloader;

public class ConfirmAction {
    public boolean confirmed;

    public void confirm() {
        confirmed = true;
    }
}
