/*
 * Drives SWebActivity under Robolectric against the test server's task page. The first test checks
 * that the WebView loaded the requested URL. It then calls the object registered as the
 * "jsValdeRen" JavaScript interface directly, with no JavaScript involved, and counts welfare_task
 * events on the bus. The second test hands a FileChooserParams to the WebView's WebChromeClient
 * and catches the activity started for a result. It then replays a picked content URI as that
 * result and checks that the page's ValueCallback receives it.
 */
package com.taltenia.ui.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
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
        // startsWith lets the loaded URL carry more than the requested one, and the message
        // argument shows the actual URL if the check fails.
        assertTrue(loaded, loaded.startsWith(url))

        var posted = 0
        // The observer is registered before goBack() so the post is counted; observeForever needs
        // no lifecycle owner, and the later assertEquals(1) means exactly one post.
        LiveEventBus.get("welfare_task", String::class.java).observeForever { posted++ }
        val bridge = shadowOf(webView).getJavascriptInterface("jsValdeRen") as SJsInterface
        bridge.goBack()
        // finish may happen after goBack() returns, so the check polls instead of reading
        // isFinishing once.
        assertTrue(waitShown { activity.isFinishing })
        assertEquals(1, posted)
    }

    /** A page's file input: the picked picture reaches the page. */
    @Test fun aPicturePickedForTheFileInputReachesThePage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SWebActivity::class.java)
            .putExtra(SWebFragment.URL, server.url() + "/h5/task.html?taskId=7")
        val activity = Robolectric.buildActivity(SWebActivity::class.java, intent).setup().get()
        val webView = find<WebView>(activity.window.decorView)!!
        var picked: Array<Uri>? = null
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        // The client must return true, taking ownership of the callback; the lambda stores
        // whatever array the activity later delivers.
        assertTrue(shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, ValueCallback { picked = it }, params))
        val chooser = shadowOf(activity).nextStartedActivityForResult
        val photo = Uri.parse("content://media/external/images/media/7")
        // receiveResult routes RESULT_OK with the photo as data back through the activity's result
        // handling, which is what feeds the stored callback.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(photo))
        // Arrays compare by identity, so both sides are turned into lists before comparing.
        assertEquals(listOf(photo), picked?.toList())
    }
}
