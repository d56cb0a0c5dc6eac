/*
 * Runs the main screen: window setup, splash hiding, remote config, the device agent, launch
 * tracing and ad loading. onCreate does these steps in a fixed order after the binding is
 * inflated, because the splash handlers read binding. Launch tracing relies on shared state:
 * getLaunchType writes an "isPush" flag to shared preferences, and the foreground observer reads
 * and clears it while isAppLaunched separates the first launch from later ones. Ad unit ids flow
 * from SMainViewModel LiveData into the interstitial and app-open helpers. A language mismatch
 * found in onResume restarts this activity in a new task with restartActivity set to 1.
 */
package com.taltenia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import com.bytedance.applog.AppLog
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.ui.main.SMainFragment
import com.taltenia.ui.push.MyFirebaseMessagingService
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SDeviceUtil
import com.taltenia.utils.SJsonUtils
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.SSpUtil
import com.taltenia.utils.ad.ADUtil
import com.taltenia.utils.ad.AdResultListener
import com.taltenia.utils.ad.SAppOpenAdUtil
import com.taltenia.utils.ad.SInterstitialAdUtil
import com.taltenia.utils.language.AppLanguageUtils
import com.taltenia.utils.observeEvent
import com.taltenia.utils.trace.STraceCmData
import com.taltenia.utils.trace.STraceManager
import com.taltenia.vm.SMainViewModel
import com.valderen.video.app.databinding.SActivityMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SMainActivity : AppCompatActivity() {
    /**
     * Starts false, and the first APP_BACK_TO_FOREGROUND event sets it to true, so that event is
     * traced with launch type "0" and every later one with "1".
     */
    var isAppLaunched = false
    /**
     * Shared by the INIT_STATE observer and the 3000 ms fallback so that whichever runs first
     * hides the logo and the other does nothing.
     */
    private var isReady = false
    private lateinit var binding: SActivityMainBinding
    /**
     * Scoped to this activity through viewModels(), so the ad unit LiveData it holds survives
     * configuration changes.
     */
    val mainVM: SMainViewModel by viewModels()

    override fun attachBaseContext(newBase: Context?) {
        // The base context is wrapped by AppLanguageUtils before super sees it, so this activity's
        // resources come from the wrapped context; onResume compares those resources against the
        // app-level language.
        super.attachBaseContext(AppLanguageUtils.attachBaseContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content is added, so it comes before
        // super.onCreate and setContentView; Android throws if it is called later.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // FLAG_SECURE stops screenshots and screen recording of this window.
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // 设置状态栏颜色为透明
        window.statusBarColor = Color.TRANSPARENT
        // With decor fitting disabled, content draws behind the transparent status bar, and
        // layouts must handle the insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        // binding is lateinit and must be set here, before hiddenMainSPlash registers callbacks
        // that read binding.ivLogo.
        binding = SActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyFirebaseMessagingService.coldBootIntent(intent, this)
        // Runs after super.onCreate, so findFragmentByTag can only find a "mainFragment" that the
        // fragment manager restored from savedInstanceState.
        restart()
        hiddenMainSPlash()
        val contentView: View = findViewById(android.R.id.content)
        traceAppLaunchData()
        getAgent()
        getCrashRC()
        ADUtil.showUMP(this)
        observeAdConfigChange()
        if (SSpUtil.afAppOpened()) {
            AppsFlyerLib.getInstance().logEvent(this, "af_app_install", emptyMap())
        }
    }

    /**
     * getLaunchType() runs after setIntent(), so it reads the intent delivered by this call.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        getLaunchType()
        // A missing extras bundle or key gives 0, the same value as a normal launch.
        val restartActivity = intent?.extras?.getInt("restartActivity") ?: 0
        SDebugLog.e("onNewIntentrestartActivity2", "$restartActivity")
        val mainFragment = supportFragmentManager.findFragmentByTag("mainFragment")
        if (mainFragment is SMainFragment) {
            mainFragment.onNewIntent(intent)
        }
    }

    /**
     * A launch counts as push when the "source" extra equals "push" or when the intent action is
     * "OPEN_ACTIVITY_SMAIN". The stored flag stays set until the foreground tracer in
     * traceAppLaunchData reports it and clears it.
     */
    private fun getLaunchType() {
        val launchType = intent?.extras?.getString("source")
        val isPushLaunch =
            !TextUtils.isEmpty(launchType) && "push" == intent?.extras?.getString("source")
        if (isPushLaunch || intent.action == "OPEN_ACTIVITY_SMAIN") {
            SSharedPreferencesUtil.getInstance()?.putBoolean("isPush", true)
        }
    }

    override fun onResume() {
        super.onResume()
        // If the user changed the app language while this activity was in the background, the two
        // values differ and the whole task is rebuilt so the resources reload.
        val activityLanguage = AppLanguageUtils.getActivityLanguage(this.resources)
        val appLanguage = AppLanguageUtils.getAppLanguage()
        if (!TextUtils.equals(activityLanguage, appLanguage)) {
            restartActivity()
        }
    }

    private fun getAgent() {
        // SDeviceUtil.getAgent runs on the IO dispatcher, and the result is handled back on Main.
        // The coroutine is cancelled with the activity's lifecycle.
        lifecycleScope.launch(Dispatchers.Main) {
            val agent = withContext(Dispatchers.IO) {
                SDeviceUtil.getAgent(this@SMainActivity)
            }
            // An empty agent is only logged; the value already held by SVideoApp stays unchanged.
            if (agent.isNotEmpty()) {
                SVideoApp.app.setAgent(agent)
            }
            SDebugLog.d("MainActivity", "Agent = $agent")
        }
    }

    private fun getCrashRC() {

        lifecycleScope.launch(Dispatchers.IO) {
            val remoteConfig = Firebase.remoteConfig
            // The fetch interval is in minutes in preferences and converted to seconds: the
            // default 5 gives a minimumFetchIntervalInSeconds of 300.
            val gapTime = SSharedPreferencesUtil.getInstance()?.getInt("gapTime", 5) ?: 5
            val configSettings = remoteConfigSettings {
                minimumFetchIntervalInSeconds = (gapTime * 60).toLong()
            }
            remoteConfig.setConfigSettingsAsync(configSettings)
            // The coroutine runs on IO, but the activity-bound listener runs on the main thread
            // and is removed when the activity stops.
            remoteConfig.fetchAndActivate().addOnCompleteListener(this@SMainActivity) { task ->

                SDebugLog.d("remoteConfig", "addOnCompleteListener")
                if (task.isSuccessful) {
                    try {
                        SVideoApp.changeHost = remoteConfig.getBoolean("changeHost")
                        // retryNum is stored as a string. A value that is not an integer throws
                        // NumberFormatException, and control jumps to the catch block, skipping
                        // every assignment after it.
                        SVideoApp.retryNum = remoteConfig.getString("retryNum").toInt()
                        val uploadException = remoteConfig.getBoolean("upload_exception")
                        SSharedPreferencesUtil.getInstance()
                            ?.putBoolean("upload_exception", uploadException)
                        val isPerfDisable = remoteConfig.getBoolean("perf_disable")
                        Firebase.performance.isPerformanceCollectionEnabled = !isPerfDisable

                        SDebugLog.d(
                            "remoteConfig",
                            "uploadException->$uploadException" + "changeHost->" + "${SVideoApp.changeHost}" + "retryNum->" + "${SVideoApp.retryNum}"
                        )
                        // No-Proxy配置
                        SVideoApp.enableNoProxy = remoteConfig.getBoolean("no_proxy")
                        // 支付AB test配置
                        SVideoApp.abTestFlag = remoteConfig.getLong("pay_ab_test").toInt()
                        /*广告时长*/
                        SVideoApp.rewardAdsLoadTime = remoteConfig.getLong("reward_ads_load_time")
                    } catch (e: Exception) {
                        // After any exception while reading the config, upload_exception is forced
                        // to false, whatever value was written earlier in the try block.
                        SSharedPreferencesUtil.getInstance()?.putBoolean("upload_exception", false)
                    }
                }
            }
        }
    }

    private fun hiddenMainSPlash() {
        // A positive INIT_STATE value hides the logo at once; zero or negative values leave it for
        // the fallback timer.
        observeEvent<Int>("INIT_STATE") {
            if (it > 0) {
                binding.ivLogo.visibility = View.GONE
                isReady = true
            }
        }
        // 3 秒内未收到初始化状态时自行隐藏启动图
        lifecycleScope.launch(Dispatchers.Main) {
            delay(3000)
            if (!isReady) {
                // The fallback also repeats the cold-boot intent handling with the current intent
                // before hiding the logo.
                MyFirebaseMessagingService.coldBootIntent(intent, this@SMainActivity)
                binding.ivLogo.visibility = View.GONE
                isReady = true
            }
        }
    }

    private fun restart() {
        val restartActivity = intent?.extras?.getInt("restartActivity") ?: 0
        if (restartActivity == 1) {
            // A value of 1 means this instance came from restartActivity, so the tracing header is
            // set again from STraceCmData.cmData.
            AppLog.setHeaderInfo(SJsonUtils.toHashMap(STraceCmData.cmData))
        }
        val mainFragment = supportFragmentManager.findFragmentByTag("mainFragment")
        if (mainFragment is SMainFragment) {
            mainFragment.restartActivity =
                intent?.extras?.getInt("restartActivity") ?: 0
        }
    }

    private fun restartActivity() {
        AppLog.setHeaderInfo(SJsonUtils.toHashMap(STraceCmData.cmData))
        // The intent is started from the application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK then removes the current instance, and the extra
        // tells the new onCreate that it is a restart.
        val intent = Intent(SVideoApp.app, SMainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("restartActivity", 1)
        startActivity(intent)
    }

    private fun loadOpenAD(context: Activity) {
        mainVM.openAdUnitId.value?.let { SAppOpenAdUtil.loadOpenAd(context, it) }
        lifecycleScope.launch(Dispatchers.IO) {
            // The ad cache is checked up to three times. With count 3 and 2, an empty cache waits
            // one second. With count 1, "show_launch" is posted as false instead of waiting, and
            // the loop ends. That gives about two seconds in total before giving up.
            var count = 3
            while (count > 0) {
                if (SAppOpenAdUtil.mCachedOpenAds.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        showOpenAD(context)
                    }
                    break
                }
                if (count == 1) {
                    withContext(Dispatchers.Main) {
                        LiveEventBus.get<Boolean>("show_launch")
                            .post(false)
                    }
                } else delay(1000L)
                count--
            }
        }
    }

    private fun observeAdConfigChange() {
        // The LiveData observers are tied to this activity's lifecycle and receive the current
        // value when it starts, so an id set before onCreate still triggers a load.
        mainVM.interAdUnitId.observe(this) { id ->
            if (!id.isNullOrEmpty()) {
                SInterstitialAdUtil.loadInterstitial(this, id)
            }
        }
        mainVM.openAdUnitId.observe(this) { adUnitId ->
            if (!adUnitId.isNullOrEmpty()) {
                SAppOpenAdUtil.loadOpenAd(this, adUnitId)
            }
        }
    }

    private fun isShowOpenAD() {
    }

    internal fun showOpenAD(context: Activity) {
        // Nothing is shown while openAdUnitId has no value. The listener callbacks do nothing, so
        // errors and completion are not reported back here.
        mainVM.openAdUnitId.value?.let {
            SAppOpenAdUtil.showOpenAd(context, it, true,
                listener = object : AdResultListener() {
                    override fun onError(code: Int, message: String, extra1: Int, extra2: Int) {

                    }

                    override fun unlockSection() {

                    }

                })
        }
    }

    private fun traceAppLaunchData() {
        observeEvent<Boolean>("APP_BACK_TO_FOREGROUND") { back ->
            if (back) {
                lifecycleScope.launch(Dispatchers.Main) {
                    // activateType is "1" only when SSpUtil reports a first launch. It decides
                    // which client events and AppsFlyer events are sent after the launch trace.
                    val activateType =
                        if (SSpUtil.isAppFirstLaunch()) "1" else "0"
                    if (isAppLaunched) {
                        val isPush =
                            SSharedPreferencesUtil.getInstance()?.getBoolean("isPush") ?: false
                        if (isPush) {
                            STraceManager.traceAppLaunch(
                                "1",
                                "push",
                                activateType
                            )
                            // Clearing the flag after reporting means a later foreground event
                            // traces "launcher" unless a new push intent sets the flag again.
                            SSharedPreferencesUtil.getInstance()?.putBoolean("isPush", false)
                        } else {
                            STraceManager.traceAppLaunch(
                                "1",
                                "launcher",
                                activateType
                            )
                        }
                        SAppLifecycleManager.lastLaunchType = "1"
                    } else {
                        isAppLaunched = true
                        val isPush =
                            SSharedPreferencesUtil.getInstance()?.getBoolean("isPush") ?: false
                        if (isPush) {
                            STraceManager.traceAppLaunch(
                                "0",
                                "push",
                                activateType
                            )
                            SSharedPreferencesUtil.getInstance()?.putBoolean("isPush", false)
                        } else {
                            STraceManager.traceAppLaunch(
                                "0",
                                "launcher",
                                activateType
                            )
                        }
                        SAppLifecycleManager.lastLaunchType = "0"
                    }
                    // A first launch reports client events "1" and "2" and three AppsFlyer events.
                    // A later launch within seven days reports only "2" and af_launch_app, and an
                    // older one reports nothing here.
                    if (activateType == "1") {
                        mainVM.reportClientEvent("1")
                        mainVM.reportClientEvent("2")
                        AppsFlyerLib.getInstance().logEvent(
                            this@SMainActivity,
                            "af_install", emptyMap()
                        )
                        AppsFlyerLib.getInstance().logEvent(
                            this@SMainActivity,
                            "af_launch_app", emptyMap()
                        )
                        AppsFlyerLib.getInstance().logEvent(
                            this@SMainActivity,
                            "w2a_first_open", emptyMap()
                        )
                    } else if (SSpUtil.isWithinSevenDays()) {
                        mainVM.reportClientEvent("2")
                        AppsFlyerLib.getInstance().logEvent(
                            this@SMainActivity,
                            "af_launch_app", emptyMap()
                        )
                    }
                }
            }
        }
        observeEvent<Boolean>("show_interstitial") { status ->
            if (status && !SAppLifecycleManager.isHaveAdShow() && !SVideoApp.isAdShowing) {
                mainVM.interAdUnitId.value?.let {
                    if (SInterstitialAdUtil.mCachedInterAds.isNotEmpty()) SInterstitialAdUtil.showInterAd(
                        this@SMainActivity,
                        it,
                        true,
                        listener = object : AdResultListener() {
                            override fun unlockSection() {
                                super.unlockSection()
                            }

                        })
                    else SInterstitialAdUtil.loadInterstitial(
                        this@SMainActivity,
                        it
                    )
                }
            } else {
                // Any event that fails the check, whether its status is false or an ad is already
                // showing, sets SVideoApp.isAdShowing to false.
                SVideoApp.isAdShowing = false
            }
        }

    }

}
