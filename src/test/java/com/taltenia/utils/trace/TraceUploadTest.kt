package com.taltenia.utils.trace

import com.taltenia.AppTest
import com.taltenia.data.room.appDb
import com.taltenia.network.DeviceLoginManager
import com.taltenia.ui.main.SMainModel
import com.taltenia.ui.main.SMainState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Trace events are kept in the Room table, uploaded, and removed once the server has them. */
class TraceUploadTest : AppTest() {
    /** Room refuses queries on the main thread, which a Robolectric test runs on. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test fun storedTracesAreUploadedAndThenDeleted() {
        DeviceLoginManager.login()
        val before = server.backend().traceCount()
        STraceManager.traceEvent("test_event", mapOf("k" to "v"))
        assertTrue(waitFor { io { appDb.traceDao!!.count } > 0 })
        val rows = io { appDb.traceDao!!.getTraceData(STraceManager.COUNT) }
        SMainModel(SMainState()).sendTraceData(rows)
        assertTrue(waitFor { server.backend().traceCount() >= before + rows.size })
        // The uploaded rows are deleted (the app may store new events meanwhile).
        val sent = rows.map { it.id }.toSet()
        assertTrue(waitFor { io { appDb.traceDao!!.getTraceData(STraceManager.COUNT) }.none { it.id in sent } })
    }

    @Test fun tracesMadeTogetherAreAllKept() {
        repeat(5) { STraceManager.traceEvent("traced_together", mapOf("n" to "$it")) }
        assertTrue(waitFor {
            io { appDb.traceDao!!.getTraceData(1000) }.count { it.itemData["en"].asString == "traced_together" } == 5
        })
    }

    @Test fun nothingIsUploadedWhileLoggedOut() {
        com.taltenia.utils.SAccountManager.instance.logout()
        val before = server.backend().traceCount()
        STraceManager.traceEvent("test_event", mapOf("k" to "v"))
        assertTrue(waitFor { io { appDb.traceDao!!.count } > 0 })
        SMainModel(SMainState()).sendTraceData(io { appDb.traceDao!!.getTraceData(STraceManager.COUNT) })
        Thread.sleep(300)
        assertEquals(before, server.backend().traceCount())
    }
}
