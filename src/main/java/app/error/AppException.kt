/*
 * Exception whose constructors take a message alone, with a code, or with a cause.
 */
package app.error

class AppException : Exception {
    constructor(msg: String) : super(msg)
    constructor(message: String?, code: Int) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
