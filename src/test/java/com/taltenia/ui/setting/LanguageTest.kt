/*
 * Checks the language picker end to end. The main activity starts in English. Choosing the Spanish
 * row stores the code in preferences and closes the picker. Resuming the main activity then starts
 * a restart intent, and the activity built from it uses Spanish resources. The steps sit in
 * pickSpanish so that the caller's finally block clears both stored language keys whether or not
 * an assertion fails.
 */
package com.taltenia.ui.setting

import android.content.Intent
import android.widget.TextView
import com.taltenia.AppTest
import com.taltenia.SMainActivity
import com.taltenia.ui.mine.Screens.expect
import com.taltenia.ui.mine.Screens.find
import com.taltenia.ui.mine.Screens.waitShown
import com.taltenia.utils.SSharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Picking a language stores it, and the main screen rebuilds itself in that language. */
class LanguageTest : AppTest() {
    @Test fun pickingALanguageStoresItAndTheMainScreenRebuilds() {
        val app = RuntimeEnvironment.getApplication()
        try { pickSpanish(app) } finally {
            // the prefs object outlives the test in this JVM; later tests run in the system language
            SSharedPreferencesUtil.getInstance()?.remove("appLanguage")
            SSharedPreferencesUtil.getInstance()?.remove("firstAppLanguage")
        }
    }

    private fun pickSpanish(app: android.app.Application) {
        val main = Robolectric.buildActivity(SMainActivity::class.java).setup()
        // Baseline: with no stored choice, the app runs in English.
        assertEquals("en", main.get().resources.configuration.locales[0].language)

        val picker = Robolectric.buildActivity(SLanguageActivity::class.java, Intent(app, SLanguageActivity::class.java)).setup().get()
        assertTrue(waitShown { find<TextView>(picker.window.decorView) { it.text == "Español" } != null })
        // The row is the text's parent container.
        (find<TextView>(picker.window.decorView) { it.text == "Español" }!!.parent as android.view.View).performClick()
        // The choice is written to appLanguage before the picker finishes.
        assertEquals("es", SSharedPreferencesUtil.getInstance()?.getString("appLanguage"))
        assertTrue(picker.isFinishing)

        // Drains every intent started so far, so the next one read is the intent caused by the
        // resume below.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // The change takes effect at resume: pausing and resuming the existing main activity makes
        // it start a restart of itself.
        main.pause().resume()
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(SMainActivity::class.java.name, restart.component?.className)
        assertEquals(1, restart.getIntExtra("restartActivity", 0))
        // The restart intent is built into a new activity, as the system would do, so that its
        // configuration can be checked.
        val rebuilt = Robolectric.buildActivity(SMainActivity::class.java, restart).setup().get()
        assertEquals("es", rebuilt.resources.configuration.locales[0].language)
        // the bottom tabs, in the Spanish of values-es
        expect(rebuilt.window.decorView, "Inicio") { find<TextView>(rebuilt.window.decorView) { it.text == "Inicio" } != null }
    }
}
