/*
 * Mutable holder pairing an ad id with a position, both nullable.
 */
package com.taltenia.utils.ad.trace

class SAdParams(var adId: String? = null, var position: String? = null)
