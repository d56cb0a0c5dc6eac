package com.taltenia.ui.store

/**
 * A failed order verification that is worth trying again (the server did not answer, or answered
 * that it could not verify yet).
 */
class RetryableException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
