package com.taltenia.ui.main

import android.content.Intent
import com.taltenia.AppTest
import com.taltenia.AppTest.Companion.server
import com.taltenia.SMainActivity
import com.taltenia.network.DeviceLoginManager
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.SSharedPreferencesUtil
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Shared steps of the main-screen tests. */
object MainScreen {
    private val started = mutableListOf<ActivityController<*>>()

    /** Starts the main screen as the launch screen does, and runs it until the device login is done. */
    fun start(intent: Intent = Intent(RuntimeEnvironment.getApplication(), SMainActivity::class.java)): SMainActivity =
        controller(intent).get()

    fun controller(intent: Intent = Intent(RuntimeEnvironment.getApplication(), SMainActivity::class.java)): ActivityController<SMainActivity> {
        SAccountManager.instance.delUser()
        val controller = Robolectric.buildActivity(SMainActivity::class.java, intent).setup()
        started += controller
        check(AppTest.waitFor { SAccountManager.instance.getUser() != null }) { "no user after login" }
        return controller
    }

    /** Ends the screens a test started, as leaving the app does (their bus observers go with them). */
    fun closeAll() {
        started.forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
    }

    /**
     * A fresh install in a new process: the stored preferences (the MMKV stand-in keeps its store
     * for the whole test JVM) and the count of started activities are cleared.
     */
    fun freshInstall() {
        SSharedPreferencesUtil.getInstance()?.clear()
        SAccountManager.instance.logout()
        SAppLifecycleManager.javaClass.getDeclaredField("topActivityCount").apply { isAccessible = true }.setInt(SAppLifecycleManager, 0)
    }

    /** A new install's member: the device's current member is deleted, so the next login makes a new one. */
    fun freshMember() {
        freshInstall()
        DeviceLoginManager.login()
        runBlocking { SRetrofitance.androidAPI.deleteAccount(hashMapOf()) }
        SAccountManager.instance.logout()
    }

    /** The server's record of the logged-in member (read through reflection: the stand-in keeps it private). */
    fun serverMember(): Any {
        val backend = server.backend()
        val tokens = backend.javaClass.getDeclaredField("tokens").apply { isAccessible = true }
        return synchronized(backend) { (tokens.get(backend) as Map<*, *>)[SAccountManager.instance.getToken()]!! }
    }

    fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
}
