/*
 * Common base letting each ad type expose its unit id and response info the same way.
 */
package com.taltenia.utils.ad.trace

abstract class SAdWrapper {
    abstract val adUnitId: String
    abstract val responseInfo: SResponseInfoWrapper
}
