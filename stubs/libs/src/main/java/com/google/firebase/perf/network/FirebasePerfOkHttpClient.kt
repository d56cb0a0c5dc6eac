// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf.network.FirebasePerfOkHttpClient):
// runs the OkHttp call as given and records its timing and status locally (see
// FirebasePerformance). Needs OkHttp on the module's class path (provided scope).
package com.google.firebase.perf.network

import com.google.firebase.perf.FirebasePerformance
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

object FirebasePerfOkHttpClient {
    @JvmStatic
    @Throws(IOException::class)
    fun execute(call: Call): Response {
        val request = call.request()
        val metric = FirebasePerformance.getInstance().newHttpMetric(request.url.toString(), request.method)
        metric.start()
        try {
            val response = call.execute()
            metric.setHttpResponseCode(response.code)
            return response
        } finally {
            metric.stop()
        }
    }

    @JvmStatic
    fun enqueue(call: Call, callback: Callback) {
        val request = call.request()
        val metric = FirebasePerformance.getInstance().newHttpMetric(request.url.toString(), request.method)
        metric.start()
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                metric.stop()
                callback.onFailure(call, e)
            }

            override fun onResponse(call: Call, response: Response) {
                metric.setHttpResponseCode(response.code)
                metric.stop()
                callback.onResponse(call, response)
            }
        })
    }
}
