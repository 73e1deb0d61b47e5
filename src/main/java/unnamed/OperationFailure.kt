package unnamed

/**
 * A failed VPN switch: the error and its code.
 */
class OperationFailure(val error: Throwable, val code: Any?)
