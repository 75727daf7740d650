// Stand-in for the APM SDK's exception report: keeps the failure; nothing is sent anywhere.
package report;

public class ExceptionReporter {
    public final Throwable error;

    public ExceptionReporter(Throwable error) {
        this.error = error;
    }
}
