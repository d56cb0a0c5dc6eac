/*
 * Read-only view over an SDK AdapterResponseInfo. Each property reads through to the wrapped
 * object on every access, so nothing is cached here.
 */
package com.taltenia.utils.ad.trace

import com.google.android.gms.ads.AdapterResponseInfo

class SAdapterResponseInfoWrapper(private val adapterResponseInfo: AdapterResponseInfo) {
    val adSourceId: String?
        get() = adapterResponseInfo.adSourceId
    val adSourceInstanceId: String?
        get() = adapterResponseInfo.adSourceInstanceId
    val adSourceInstanceName: String?
        get() = adapterResponseInfo.adSourceInstanceName
    val adSourceName: String?
        get() = adapterResponseInfo.adSourceName
    val adapterClassName: String?
        get() = adapterResponseInfo.adapterClassName
    /**
     * Non-null, unlike the string properties above.
     */
    val latencyMillis: Long
        get() = adapterResponseInfo.latencyMillis
}
