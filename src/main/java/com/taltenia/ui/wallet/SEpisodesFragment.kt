package com.taltenia.ui.wallet

/**
 * Bundle key string, private to this file.
 */
private const val ARG_PARAM1 = "param1"
