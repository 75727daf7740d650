/*
 * Declares handling of a throwable on its thread, plus an enabled check.
 */
package app.common.util;

public interface CrashHandler {
    boolean handleCrash(Throwable throwable, Thread thread);

    boolean isEnabled();
}
