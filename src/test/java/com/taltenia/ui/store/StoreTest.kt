package com.taltenia.ui.store

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.didi.drouter.api.DRouter
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.taltenia.AppTest
import com.taltenia.network.DeviceLoginManager
import com.taltenia.network.SRetrofitance
import com.taltenia.ui.main.SMainModel
import com.taltenia.ui.main.SMainState
import com.taltenia.ui.mine.Screens.forgetLastTap
import com.taltenia.ui.models.SSnapCarousel
import com.taltenia.ui.store.view.SItemSubsMatch2View
import com.valderen.video.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Buying coins in the store, and repairing an unfinished purchase at resume. */
@Config(qualifiers = "w411dp-h3000dp") // tall enough for every product of the store
class StoreTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun balance() = runBlocking(Dispatchers.IO) {
        SRetrofitance.androidAPI.getUserInfo(hashMapOf()).data!!.coinBalance ?: 0
    }

    /** The server's order: the stand-in keeps its orders to itself, so they are read by reflection. */
    private fun orderState(orderNum: String): String? {
        val backend = server.backend()
        val orders = backend.javaClass.getDeclaredField("orders").apply { isAccessible = true }.get(backend) as Map<*, *>
        val order = orders[orderNum] ?: return null
        return order.javaClass.getDeclaredField("state").apply { isAccessible = true }.get(order) as String
    }

    /** An order made as the store makes it; Play would hand back its number as obfuscatedAccountId. */
    private fun createOrder(): String = runBlocking(Dispatchers.IO) {
        SRetrofitance.androidAPI.createOrder("topup", mapOf("productId" to "p101", "payConfigId" to "pc1", "type" to "2")).data!!
    }

    /** A paid purchase of the 100-coin pack, as Play would report it (made only here, in the tests). */
    private fun paidPurchase(orderNum: String) = Purchase(
        """{"orderId":"GPA.$orderNum","packageName":"${app.packageName}","productId":"coins_099","purchaseTime":1,
           "purchaseState":0,"purchaseToken":"token-$orderNum","obfuscatedAccountId":"$orderNum","quantity":1,"acknowledged":false}""",
        "signature"
    )

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun fragments(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun until(condition: () -> Boolean) = waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    @Test fun buyCoins() {
        DeviceLoginManager.login()
        // Opened through its route, as the Me page and the player open it.
        DRouter.build("/store").start(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(SStoreActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val store = fragments(activity.supportFragmentManager).filterIsInstance<StoreFragment>().first()
        // The server's products with their prices.
        val texts = { all(root).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() } }
        assertTrue(texts().toString(), until { texts().contains("$0.99") && texts().contains("$49.99") })

        // A tap creates the server's order; without a Play Store the billing client is not ready:
        // the store reports the order failed to the server and can take the next tap.
        val price = all(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "$0.99" }
        var pack: View = price
        while (!pack.hasOnClickListeners()) pack = pack.parent as View
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        pack.performClick()
        assertTrue(until { store.mCurrentOrderNumber != null })
        val failed = store.mCurrentOrderNumber!!
        assertTrue(until { orderState(failed) == "failed" })
        assertFalse(StoreFragment.isCreatingOrder)
        assertEquals("coins_099", store.mCurtSelectProduct?.extendProductId)

        // Play reports a paid purchase: the server verifies its order (coins credited) and the
        // store consumes it.
        val before = balance()
        val orderNum = createOrder()
        store.mGoogleBillingListener.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            listOf(paidPurchase(orderNum))
        )
        assertTrue(until { orderState(orderNum) == "consumed" })
        assertEquals(before + 100, balance())
        assertTrue(until { ShadowToast.showedToast(app.getString(R.string.s_pay_success)) })
    }

    @Test fun promotionRowBuysItsOwnProduct() {
        DeviceLoginManager.login()
        // The high-price page lists the server's promoted subscriptions: weekly and yearly.
        val intent = Intent(app, SStoreActivity::class.java)
            .putExtra(StoreFragment.PAGE_FROM, StoreFragment.PAGE_FROM_NEW_UPGRADE)
            .putExtra(StoreFragment.HIGH_PRICE_PAGE, true)
        val activity = Robolectric.buildActivity(SStoreActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val store = fragments(activity.supportFragmentManager).filterIsInstance<StoreFragment>().first()
        val yearly = {
            all(root).filterIsInstance<SItemSubsMatch2View>().firstOrNull {
                it.isShown && it.findViewById<TextView>(R.id.tvTotal).text.toString() == "Yearly VIP: unlock every episode"
            }
        }
        assertTrue(until { yearly() != null })
        forgetLastTap()
        yearly()!!.performClick()
        assertTrue(until { store.mCurtSelectProduct != null })
        assertEquals("sub_year", store.mCurtSelectProduct?.extendProductId)
    }

    /** The subscription cards scroll sideways, each snapping to the start, spaced by their own margins alone. */
    @Test fun subscriptionCardsSnapToTheirStart() {
        DeviceLoginManager.login()
        DRouter.build("/store").start(app)
        val activity = Robolectric.buildActivity(SStoreActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val carousel = { all(activity.window.decorView).filterIsInstance<SSnapCarousel>().firstOrNull { it.isShown } }
        assertTrue(until { carousel() != null })
        assertTrue(carousel()!!.onFlingListener is GravitySnapHelper)
        assertEquals(0, carousel()!!.itemDecorationCount)
    }

    @Test fun unfinishedPurchaseIsVerifiedAtResume() {
        DeviceLoginManager.login()
        val before = balance()
        val orderNum = createOrder()
        // What SMainFragment.queryOrders does at resume for an in-app purchase Play still holds.
        SMainModel(SMainState()).verifyOrder2HotStart("coins_099", paidPurchase(orderNum), "compensate")
        assertTrue(until { orderState(orderNum) == "verified" })
        assertEquals(before + 100, balance())
    }
}
