/*
 * Wraps an SDK ResponseInfo, exposing its extras and the loaded adapter's details.
 */
package com.taltenia.utils.ad.trace

import android.os.Bundle
import com.google.android.gms.ads.ResponseInfo

class SResponseInfoWrapper(private val responseInfo: ResponseInfo) {

    /**
     * Null when the response reports no loaded adapter; otherwise a new wrapper on each read.
     */
    val loadedAdapterResponseInfo: SAdapterResponseInfoWrapper? get() = responseInfo.loadedAdapterResponseInfo?.let { SAdapterResponseInfoWrapper(it) }
    val responseExtras: Bundle get() = responseInfo.responseExtras

}
