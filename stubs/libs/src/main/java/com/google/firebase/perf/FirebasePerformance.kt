// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf.FirebasePerformance):
// traces are timed locally; finished ones are kept in memory (the latest 200) and logged with
// android.util.Log, never sent. Turning collection off stops recording.
package com.google.firebase.perf

import android.util.Log
import com.google.firebase.perf.metrics.HttpMetric
import com.google.firebase.perf.metrics.Trace
import java.util.ArrayDeque

class FirebasePerformance private constructor() {
    @Volatile
    var isPerformanceCollectionEnabled: Boolean = true

    private val finished = ArrayDeque<String>()

    fun newTrace(traceName: String): Trace = Trace(traceName, this)

    fun newHttpMetric(url: String, httpMethod: String): HttpMetric = HttpMetric(url, httpMethod, this)

    /** Descriptions of the finished traces and HTTP metrics, oldest first. */
    @Synchronized
    fun recorded(): List<String> = finished.toList()

    @Synchronized
    internal fun record(what: String) {
        if (!isPerformanceCollectionEnabled) return
        if (finished.size >= 200) finished.removeFirst()
        finished.addLast(what)
        Log.d("PerfStandIn", what)
    }

    companion object {
        private val INSTANCE by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = INSTANCE
    }
}
