package com.taltenia.ui.wallet

/**
 * File-private key string; only code in this file can reference it.
 */
private const val ARG_PARAM1 = "param1"
