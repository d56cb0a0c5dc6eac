/*
 * Mutable holder pairing a loaded native ad with its receive time, trace params, retry count and
 * unit details.
 */
package com.taltenia.utils.ad.info

import com.google.android.gms.ads.nativead.NativeAd
import com.taltenia.utils.ad.trace.SAdParams

class SNativeADInfo {
    var nativeAd: NativeAd? = null
    var receiveTime: Long = 0
    var adParams: SAdParams? = null
    var retryCount: Int = 0
    var unitId: String = ""
    var message: String = ""
    var latency: Long? = 0
    var adType: Long = 0
    var adClass: String = ""
}
