package com.taltenia.ui.browser

import android.content.Intent
import android.webkit.WebView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.AppTest
import com.taltenia.ui.mine.Screens.find
import com.taltenia.ui.mine.Screens.waitShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 31: /webView loads the page, and the page's goBack() posts welfare_task and closes it. */
class WebPageTest : AppTest() {
    @Test fun pageLoadsAndTheBridgeGoBackPostsWelfareTaskAndFinishes() {
        val url = server.url() + "/h5/task.html?taskId=7"
        val intent = Intent(RuntimeEnvironment.getApplication(), SWebActivity::class.java)
            .putExtra(SWebFragment.URL, url).putExtra(SWebFragment.TITLE, "Task")
        val controller = Robolectric.buildActivity(SWebActivity::class.java, intent).setup()
        val activity = controller.get()
        val webView = find<WebView>(activity.window.decorView)!!
        val loaded = shadowOf(webView).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(url))

        var posted = 0
        LiveEventBus.get("welfare_task", String::class.java).observeForever { posted++ }
        val bridge = shadowOf(webView).getJavascriptInterface("jsValdeRen") as SJsInterface
        bridge.goBack()
        assertTrue(waitShown { activity.isFinishing })
        assertEquals(1, posted)
    }
}
