package common;

/** A task that runs on request (MeizuAdnAdapter.dispatch). */
public interface Callback {
    void dispatch();
}
