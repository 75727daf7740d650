package app.common.util

/** Results of the SDK's report uploads. */
class HttpResult {
    /**
     * The outcome of one upload: code 0 is success; 201..206 say what went wrong before or during
     * the request, 207 that it threw (the throwable is kept in [error]).
     */
    class ExceptionReporter @JvmOverloads constructor(
        @JvmField var code: Int = 0,
        @JvmField var message: String? = null
    ) {
        @JvmField
        var error: Throwable? = null

        constructor(t: Throwable) : this(207, t.toString()) {
            error = t
        }
    }
}
