// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf.metrics.HttpMetric): one
// timed HTTP call, recorded locally when stopped (see FirebasePerformance).
package com.google.firebase.perf.metrics

import android.os.SystemClock
import com.google.firebase.perf.FirebasePerformance

/**
 * Stores the response payload size but leaves it out of the recorded line, whereas Firebase
 * reports it with the metric.
 */
class HttpMetric internal constructor(
    val url: String,
    val httpMethod: String,
    private val owner: FirebasePerformance,
) {
    private var startedAt = -1L
    private var responseCode: Int? = null
    private var responsePayloadSize: Long? = null

    fun start() {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime()
    }

    fun setHttpResponseCode(code: Int) {
        responseCode = code
    }

    fun setResponsePayloadSize(bytes: Long) {
        responsePayloadSize = bytes
    }

    fun stop() {
        if (startedAt < 0) return
        val ms = SystemClock.elapsedRealtime() - startedAt
        startedAt = -1L
        owner.record("http $httpMethod $url -> ${responseCode ?: "no response"} ${ms}ms")
    }
}
