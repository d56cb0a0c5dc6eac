// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf.metrics.Trace): a timed
// section, recorded locally when stopped (see FirebasePerformance).
package com.google.firebase.perf.metrics

import android.os.SystemClock
import com.google.firebase.perf.FirebasePerformance
import java.util.concurrent.ConcurrentHashMap

/**
 * Attributes here take any name, value and count, whereas Firebase ignores over-long ones and any
 * past five.
 */
class Trace internal constructor(val name: String, private val owner: FirebasePerformance) {
    private var startedAt = -1L
    private val metrics = ConcurrentHashMap<String, Long>()
    private val attributes = ConcurrentHashMap<String, String>()

    fun start() {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        if (startedAt < 0) return
        val ms = SystemClock.elapsedRealtime() - startedAt
        startedAt = -1L
        owner.record("trace $name ${ms}ms metrics=$metrics attributes=$attributes")
    }

    fun incrementMetric(metricName: String, incrementBy: Long) {
        metrics.merge(metricName, incrementBy, Long::plus)
    }

    fun putMetric(metricName: String, value: Long) {
        metrics[metricName] = value
    }

    fun getLongMetric(metricName: String): Long = metrics[metricName] ?: 0L

    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }

    fun getAttribute(attribute: String): String? = attributes[attribute]
}
