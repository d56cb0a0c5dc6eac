/*
 * Runs a login screen that offers Facebook, Google and TikTok sign-in and passes each provider's
 * account data to SLoginViewModel.bind. handleDefaultLogin observes the bind result: on success it
 * saves the token, posts to the "loginSuccess" bus, logs registration events and finishes.
 * onActivityCreated reads the launch extras, attaches those observers, reorders the platform list
 * with handleCustomLogin and renders it with login2WhichPlatform. When accounts arrive in the
 * THIRD_PART extra and no source is given, showThirdPartAssets replaces the generic buttons with
 * one row per account. Google replies return through onActivityResult, TikTok replies through
 * onNewIntent, and Facebook replies through the shared callbackManager.
 */
package com.taltenia.ui.login

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.viewModel
import com.appsflyer.AppsFlyerLib
import com.didi.drouter.annotation.Router
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.data.QueryThirdPartAssetsBean
import com.taltenia.data.Records
import com.taltenia.data.tiktok.SAccessTokenResponse
import com.taltenia.data.tiktok.SUserInfo
import com.taltenia.data.tiktok.SUserInfoQuery
import com.taltenia.ui.base.SBaseActivity
import com.taltenia.ui.browser.SWebActivity
import com.taltenia.utils.ClickUtil
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SSpUtil
import com.taltenia.utils.convertToTimestamp
import com.taltenia.utils.click
import com.taltenia.utils.setHtml
import com.taltenia.utils.toastOnUi
import com.taltenia.utils.visible
import com.taltenia.utils.constant.BindThirdType
import com.taltenia.utils.trace.STraceManager
import com.taltenia.views.SCustomProgressDialog
import com.tiktok.open.sdk.auth.AuthApi
import com.tiktok.open.sdk.auth.AuthRequest
import com.tiktok.open.sdk.auth.AuthResponse
import com.tiktok.open.sdk.auth.utils.PKCEUtils
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SActivityLoginBinding
import splitties.init.appCtx

/**
 * Registers this activity under the router path "/login", so it can be opened by path as well as
 * through generateIntent.
 */
@Router(path = "/login")
class SLoginActivity : SBaseActivity<SActivityLoginBinding>(true, R.drawable.s_bg_common) {
    /**
     * showLoading creates this dialog and then reuses it. Success and failure paths dismiss it,
     * and onBackPressed does nothing while it is showing.
     */
    var loadingDialog: SCustomProgressDialog? = null
    /**
     * Passed to every bind call. It is set to 1 only when a user source is supplied, and then a
     * successful login sets result code 10086 before finishing.
     */
    var loginGuideType = 0
    /**
     * Accounts passed in through the THIRD_PART extra. When this is non-null, back is blocked; if
     * there is also no user source, the per-account row layout is shown.
     */
    private var queryThirdPartAssetsBean: QueryThirdPartAssetsBean? = null
    /**
     * Platform codes in display order: 2 Facebook, 1 Google, 4 TikTok. The same codes are sent to
     * bind as strings and compared with thirdPartType.
     */
    private val platformList = arrayListOf<Int>(2, 1, 4)
    /**
     * Stays -1 when the source extra is absent. Any value of 0 or more turns on the coin-guide
     * mode in onActivityCreated.
     */
    private var userSource = -1
    /**
     * The default of 20 matches the getIntExtra fallback in onActivityCreated.
     */
    private var loginCoins = 20
    /**
     * Empty unless the ROUTE_FROM extra is set. The value "store" shows the welcome texts and
     * hides the back button, and any non-empty value blocks back.
     */
    private var routeFrom = ""
    override val binding by lazy {
        SActivityLoginBinding.inflate(layoutInflater)
    }


    /**
     * Must be fed every onActivityResult call so that the LoginManager callback registered in
     * doLogin fires.
     */
    private val callbackManager = CallbackManager.Factory.create()
    val viewModel: SLoginViewModel by viewModel()

    //TT绑定
    private val codeVerifier: String by lazy { PKCEUtils.generateCodeVerifier() }
    /**
     * Built once. doLogin sends the authorization through it, and onNewIntent parses the reply
     * with the same redirect URI. The code verifier above is also generated once per activity, so
     * the request and the later token exchange carry the same value.
     */
    private val authApi: AuthApi by lazy { AuthApi(this) }

    companion object {
        val tag = SLoginActivity::class.java.simpleName
        //默认登录
        private const val RC_SIGN_IN = 9001
        /**
         * The request code doLogin uses for Google sign-in. onActivityResult handles it exactly
         * like RC_SIGN_IN.
         */
        private const val RC_GET_TOKEN = 9002
        /**
         * Extra keys read back in onActivityCreated; a missing extra falls back to -1 and 20
         * respectively.
         */
        private const val USER_SOURCE = "user_source"
        private const val LOGIN_COINS = "login_coins"
        const val ROUTE_FROM = "route_from" //跳转来源：store首页 = "store"
        const val THIRD_PART = "third_part" //一键登陆的三方账号信息


        /**
         * Puts only the source and coin extras on the intent. For example, source 1 with 50 coins
         * makes Google the first button and shows "+50" with the coin label.
         */
        fun generateIntent(activity: Context, source: Int, coins: Int): Intent {
            val intent = Intent(activity, SLoginActivity::class.java)
            intent.putExtra(USER_SOURCE, source)//从哪登录过来的
            intent.putExtra(LOGIN_COINS, coins)// 引导送的金币数
            return intent
        }


    }


    /**
     * Starts the provider flow for one platform code; any code other than 2, 1 or 4 does nothing.
     * Each branch finishes asynchronously: Facebook in the callback below, Google in
     * onActivityResult and TikTok in onNewIntent.
     */
    private fun doLogin(platform: Int) {
        when (platform) {
            // The callback is registered on the shared LoginManager every time this branch runs,
            // before logInWithReadPermissions starts the flow.
            2 -> {
                // FaceBook login
                LoginManager.getInstance()
                    .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                        override fun onCancel() {
                            SDebugLog.e("LoginActivity", "facebook login onCancel")
                            loadingDialog?.dismiss()
                        }

                        override fun onError(error: FacebookException) {
                            this@SLoginActivity.toastOnUi(getString(R.string.text_login_failed))
                            loadingDialog?.dismiss()
                        }

                        override fun onSuccess(result: LoginResult) {
                            // A Graph "me" request for the token's user supplies the profile
                            // fields passed to bind.
                            val accessToken = result.accessToken
                            // 发送请求
                            val request =
                                GraphRequest.newMeRequest(accessToken) { jsonObject, response ->
                                    // 解析用户信息
                                    var username: String = ""
                                    var userAvatar: String? = null
                                    var userEmail: String? = null
                                    // If the Graph call reports an error or returns no JSON, the
                                    // empty name and null avatar and email stay, and bind still
                                    // runs with the LoginResult.
                                    if (response?.error == null && jsonObject != null) {
                                        if (jsonObject.has("name")) {
                                            username =
                                                jsonObject.getString("name").toString()
                                        }
                                        // The avatar URL sits nested under picture, then data,
                                        // then url.
                                        if (jsonObject.has("picture")) {
                                            val profilePicJsonObject =
                                                jsonObject.getJSONObject("picture")
                                            val dataObject =
                                                profilePicJsonObject.getJSONObject("data")
                                            userAvatar = dataObject.getString("url")
                                        }
                                        if (jsonObject.has("email")) {
                                            userEmail = jsonObject.getString("email")
                                        }
                                    }

                                    // Code "2" tells the view model the account is Facebook; the
                                    // LoginResult itself is the account object.
                                    viewModel.bind(
                                        result,
                                        "2",
                                        username,
                                        userAvatar,
                                        userEmail,
                                        loginGuideType
                                    )

                                }
                            val bundle = Bundle()
                            // The fields the Graph request asks for; only name, picture and email
                            // are read in the callback.
                            bundle.putString("fields", "id,name,gender,picture,email")
                            request.parameters = bundle
                            request.executeAsync()
                        }
                    })
                // Asks for the public_profile and email read permissions. The outcome comes back
                // through callbackManager in onActivityResult.
                LoginManager.getInstance()
                    .logInWithReadPermissions(this, listOf("public_profile", "email"))
            }

            1 -> {
                //Google
                showLoading()
                // Requests an ID token for the configured server client id plus the email, so the
                // account handed to handleGoogleSignInResult carries both.
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.s_google_server_client_id2))
                    .requestEmail()
                    .build()
                val mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
                val signInIntent = mGoogleSignInClient.signInIntent
                // The sign-in result comes back to onActivityResult under RC_GET_TOKEN.
                startActivityForResult(signInIntent, RC_GET_TOKEN)
            }

            4 -> {
                //TikTok
                showLoading()
                // Asks only for the user.info.basic scope and embeds the lazily built code
                // verifier. onNewIntent must use the same redirect URI when it parses the reply
                // and exchanges the code.
                val apiRequest = AuthRequest(
                    "YOUR_TIKTOK_CLIENT_KEY",
                    "user.info.basic",
                    "https://www.vendor.example/login",
                    codeVerifier
                )
                // Authorizes through the installed TikTok app; the answer arrives in onNewIntent.
                authApi.authorize(apiRequest, AuthApi.AuthMethod.TikTokApp)
            }
        }
    }


    /**
     * A task that holds any exception only dismisses the loading dialog, with no toast. Only a
     * clean task reaches bind with code "1". The catch covers getResult throwing ApiException.
     */
    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        if (completedTask.exception != null) {
            loadingDialog?.dismiss()
            return
        }
        try {
            val account: GoogleSignInAccount? = completedTask.getResult(ApiException::class.java)

            // Passes loginGuideType by name because Google skips the optional name, avatar and
            // email arguments that the other providers fill.
            viewModel.bind(
                account,
                "1",
                loginGuideType = loginGuideType
            )  //登录和绑定
            SDebugLog.e(tag, "signInResult:success")

        } catch (e: ApiException) {
            SDebugLog.e(tag, "signInResult:failed code=" + e.statusCode)
            toast(getString(R.string.text_login_failed))
            loadingDialog?.dismiss()
        }
    }

    /**
     * Keeps a single dialog instance. It is made non-cancelable so touches or back presses on the
     * dialog cannot close it while a login is in flight.
     */
    private fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = SCustomProgressDialog(this).instance(this)
        }
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }


    /**
     * Marks the provider whose record has the latest lastLoginTime, as converted by
     * convertToTimestamp. For example, a Google record with an earlier time and a TikTok record
     * with a later one make only tvTTLast visible. A null bean, null or empty records, or a type
     * other than "1", "2" or "4" shows no badge.
     */
    private fun lastLogin(bean: QueryThirdPartAssetsBean?) {
        val latestRecord =
            bean?.records?.maxByOrNull { convertToTimestamp(it.lastLoginTime) }
        if (latestRecord != null) {
            if (TextUtils.equals(latestRecord.thirdPartType, "1")) {
                binding.tvGGLast.visibility = View.VISIBLE
            } else if (TextUtils.equals(latestRecord.thirdPartType, "2")) {
                binding.tvFBLast.visibility = View.VISIBLE
            } else if (TextUtils.equals(latestRecord.thirdPartType, "4")) {
                binding.tvTTLast.visibility = View.VISIBLE
            }
        }
    }

    private fun handleDefaultLogin() {
        // Attaches the observers for both async state fields. onActivityCreated calls this once,
        // before any login or asset query can start. UniqueOnly with a fixed key keeps this
        // observer from receiving the same result value again when it re-subscribes.
        viewModel.onAsync(
            SLoginState::bind,
            deliveryMode = UniqueOnly("thirdLogin"),
            onFail = { it ->
                //登录和绑定异常
                loadingDialog?.dismiss()
                toast(it.message ?: getString(R.string.s_login_faile))
            },
            onSuccess = { it ->
                loadingDialog?.dismiss()
                if (loginGuideType == 1) {
                    //通知登录成功
                    setResult(10086)
                }
                SAccountManager.getInstance().saveToken(it.data?.token ?: "")
                LiveEventBus.get<Boolean>("loginSuccess").post(true)

                if (SSpUtil.isWithinSevenDays() && SSpUtil.isThirdLogin()) {//注册后七天内才上报
                    // Each of the three analytics SDKs gets a registration-completed event,
                    // labelled with the method name that BindThirdType.getName gives for the
                    // returned thirdType.
                    AppEventsLogger.newLogger(this)
                        .logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION)
                    Firebase.analytics.logEvent(
                        FirebaseAnalytics.Event.LOGIN,
                        bundleOf(FirebaseAnalytics.Param.METHOD to BindThirdType.getName(it.data?.thirdType))
                    )
                    AppsFlyerLib.getInstance().logEvent(
                        this,
                        "af_complete_registration",
                        mapOf("af_registration_method" to BindThirdType.getName(it.data?.thirdType))
                    )
                }

                finish()
            },
        )
        // A successful asset query adds the last-login badge. Failures are ignored, so the buttons
        // then show no badge.
        viewModel.onAsync(
            SLoginState::queryThirdPartAssetsBean,
            deliveryMode = UniqueOnly("queryThirdPartAssetsBean"),
            onFail = { _ ->
            },
            onSuccess = { it ->
                lastLogin(it.data)
            },
        )
    }

    /**
     * Moves the source platform to the front of platformList so it becomes the first button. For
     * example, source 4 turns [2, 1, 4] into [4, 2, 1]. A source not in the list leaves the order
     * as it was. This must run before login2WhichPlatform reads the list.
     */
    private fun handleCustomLogin() {
        val currentIndex = platformList.indexOf(userSource)
        if (currentIndex > -1) {
            platformList.removeAt(currentIndex)
            platformList.add(0, userSource)
        }

        // With the default 20 coins, this reads "+20 " followed by the localized coin label.
        binding.tvCoins.text =
            "+" + loginCoins.toString() + " " + getString(R.string.text_30_coins_n)
    }


    /**
     * Fills the three button slots from the list positions first, [1] and last. Each click starts
     * the login for that position's code and records a button-click trace. The click handlers read
     * the list when clicked, but nothing reorders it after this point, so the labels and the
     * actions stay matched.
     */
    private fun login2WhichPlatform() {
        binding.tvLogin1.text = switchPlatformString(platformList.first())
        binding.ivLogo1.background =
            ContextCompat.getDrawable(this, switchPlatformIcon(platformList.first()))
        binding.tvLogin2.text = switchPlatformString(platformList[1])
        binding.ivLogo2.background =
            ContextCompat.getDrawable(this, switchPlatformIcon(platformList[1]))
        if (platformList.size > 2) {
            binding.tvLogin3.text = switchPlatformString(platformList.last())
            binding.ivLogo3.background =
                ContextCompat.getDrawable(this, switchPlatformIcon(platformList.last()))
        } else {
            binding.tvLogin3.visibility = View.GONE
        }
        binding.llLogin1.click {
            doLogin(platformList.first())
            switchTraceManager(platformList.first())
        }
        binding.llLogin2.click {
            doLogin(platformList[1])
            switchTraceManager(platformList[1])
        }
        if (platformList.size > 2) {
            binding.llLogin3.click {
                doLogin(platformList.last())
                switchTraceManager(platformList.last())
            }
        }
    }

    /**
     * Unknown codes fall back to the Google label, just as switchPlatformIcon falls back to the
     * Google logo.
     */
    private fun switchPlatformString(platform: Int): String {
        return when (platform) {
            1 -> getString(R.string.text_sign_in_with_google)
            2 -> getString(R.string.text_sign_in_with_facebook)
            4 -> getString(R.string.text_sign_in_with_tiktok)
            else -> {
                getString(R.string.text_sign_in_with_google)
            }
        }
    }

    private fun switchPlatformIcon(platform: Int): Int {
        return when (platform) {
            1 -> R.drawable.s_ic_logo_google
            2 -> R.drawable.s_ic_logo_facebook
            4 -> R.drawable.s_ic_logo_tiktok
            else -> {
                R.drawable.s_ic_logo_google
            }
        }
    }

    /**
     * The extras are read first because every later step branches on them. The observers are
     * attached before queryThirdPartAssets can run, so its result is not missed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        userSource = intent.getIntExtra(USER_SOURCE, -1)
        loginCoins = intent.getIntExtra(LOGIN_COINS, 20)
        routeFrom = intent.getStringExtra(ROUTE_FROM) ?: ""
        // API 33 added the typed getSerializableExtra. Older versions use the deprecated form, and
        // the as? cast turns a value of the wrong type into null.
        queryThirdPartAssetsBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(THIRD_PART, QueryThirdPartAssetsBean::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra(THIRD_PART) as? QueryThirdPartAssetsBean
        }

        if (routeFrom == "store") {
            binding.tvWelcome.visible()
            binding.tvFollowingAccounts.visible()
            binding.ivBackLogin.visibility = View.GONE
        }

        binding.tvWelcome.setHtml(getString(R.string.text_login_welcom_text, getString(R.string.my_app_name)))
        binding.tvLogIn.setHtml(getString(R.string.login_log_in))
        setBotTipListener()

        handleDefaultLogin()
        // Without a source, the coin line is hidden, and the asset query runs only when no
        // accounts were passed in; its result feeds the lastLogin badges. With a source, the coin
        // line shows, the guide type becomes 1, the list is reordered and a page-show trace is
        // sent.
        if (userSource < 0) {
            binding.tvCoins.visibility = View.GONE
            if (queryThirdPartAssetsBean == null) {
                viewModel.queryThirdPartAssets()
            }
        } else {
            binding.tvCoins.visibility = View.VISIBLE
            loginGuideType = 1
            handleCustomLogin()
            STraceManager.tracePageShow("login", "index_home")
        }
        //原始登录通道
        login2WhichPlatform()
        // Runs after login2WhichPlatform so the account rows override the button visibility and
        // backgrounds set there.
        if (userSource < 0 && queryThirdPartAssetsBean != null) {
            showThirdPartAssets()
        }
    }

    /**
     * Every result is given to callbackManager for Facebook, whatever the request code. Google
     * results are picked out by request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        callbackManager.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // RC_SIGN_IN is handled exactly like RC_GET_TOKEN: the returned intent becomes a task
            // that handleGoogleSignInResult checks.
            RC_SIGN_IN -> {
                //默认登录
                val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleGoogleSignInResult(task)
            }

            RC_GET_TOKEN -> {
                //绑定google
                val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleGoogleSignInResult(task)
            }
        }
    }

    /**
     * Each handler acts only when ClickUtil.isRealClick returns true. The two tip texts open the
     * agreement and privacy pages in SWebActivity, titled with the localized label.
     */
    private fun setBotTipListener() {
        binding.ivBackLogin.setOnClickListener {
            if (ClickUtil.isRealClick()) {
                onBackPressed()
            }
        }
        binding.tvTipA.setOnClickListener {
            if (ClickUtil.isRealClick()) {
                val agreement = getString(R.string.label_agreement)
                SWebActivity.start(this, "https://www.vendor.example/readme", agreement)
            }
        }
        binding.tvTipP.setOnClickListener {
            if (ClickUtil.isRealClick()) {
                val agreement = getString(R.string.label_privacy_policy)
                SWebActivity.start(this, "https://www.vendor.example/secret", agreement)
            }
        }
    }

    //老用户登录
    private fun showThirdPartAssets() {
        // Hides back and shows the welcome and log-in texts. It then hides all three rows, so only
        // rows with a matching record become visible again below.
        binding.ivBackLogin.visibility = View.GONE
        binding.tvWelcome.visibility = View.VISIBLE
        binding.tvLogIn.visibility = View.VISIBLE

        binding.llLogin1.visibility = View.GONE
        binding.llLogin2.visibility = View.GONE
        binding.llLogin3.visibility = View.GONE

        val queryThirdPartAssetsList = queryThirdPartAssetsBean?.records
        //查询优先级最高的
        var topRecord: Records? = null
        if (queryThirdPartAssetsBean != null && queryThirdPartAssetsList != null) {
            // Picks the record with the highest priority, counting null as 0. On a tie maxByOrNull
            // keeps the first, so priorities null, 3, 3 select the second record.
            topRecord = queryThirdPartAssetsList.maxByOrNull { it.priority ?: 0 }
        }

        // Google "1" uses row 2, Facebook "2" uses row 1 and TikTok "4" uses row 3. This path
        // needs userSource < 0, so platformList is still [2, 1, 4], and each row's existing click
        // handler starts the same provider the row now shows.
        queryThirdPartAssetsBean?.records?.forEach { it ->
            if (TextUtils.equals(it.thirdPartType, "1")) {
                binding.llLogin2.visibility = View.VISIBLE
                binding.llLogin2.setBackgroundResource(R.drawable.s_shape_login_thirdpart_button)
                binding.ivLogo2.setBackgroundResource(R.drawable.s_ic_logo_google_third)
                binding.tvLogin2.visibility = View.GONE
                binding.llyGG.visibility = View.VISIBLE
                binding.tvGGName.text = it.thirdPartNickName
                binding.tvGGCoins.apply {
                    assertType(this, binding.tvGGSubscription, it)
                }

                // The comparison is by type string. The top record's type gets the bright arrow
                // and every other row the gray one; with no top record, TextUtils.equals gets null
                // and every arrow is gray.
                if (TextUtils.equals(topRecord?.thirdPartType, it.thirdPartType)) {
                    binding.ivRight2.setBackgroundResource(R.drawable.ic_login_right_third)
                } else {
                    binding.ivRight2.setBackgroundResource(R.drawable.ic_login_right_third_gray)
                }
            } else if (TextUtils.equals(it.thirdPartType, "2")) {
                binding.llLogin1.visibility = View.VISIBLE
                binding.llLogin1.setBackgroundResource(R.drawable.s_shape_login_thirdpart_button)
                binding.ivLogo1.setImageResource(R.drawable.s_ic_logo_facebook_third)
                binding.tvLogin1.visibility = View.GONE
                binding.llyFB.visibility = View.VISIBLE
                binding.tvFbName.text = it.thirdPartNickName
                binding.tvFbCoins.apply {
                    assertType(this, binding.tvFbSubscription, it)
                }
                if (TextUtils.equals(topRecord?.thirdPartType, it.thirdPartType)) {
                    binding.ivRight1.setBackgroundResource(R.drawable.ic_login_right_third)
                } else {
                    binding.ivRight1.setBackgroundResource(R.drawable.ic_login_right_third_gray)
                }

            } else if (TextUtils.equals(it.thirdPartType, "4")) {
                binding.llLogin3.visibility = View.VISIBLE
                binding.llLogin3.setBackgroundResource(R.drawable.s_shape_login_thirdpart_button)
                binding.ivLogo3.setBackgroundResource(R.drawable.s_ic_logo_tiktok_third)
                binding.tvLogin3.visibility = View.GONE
                binding.llyTT.visibility = View.VISIBLE
                binding.tvTTName.text = it.thirdPartNickName
                binding.tvTTCoins.apply {
                    assertType(this, binding.tvTTSubscription, it)
                }
                if (TextUtils.equals(topRecord?.thirdPartType, it.thirdPartType)) {
                    binding.ivRight3.setBackgroundResource(R.drawable.ic_login_right_third)
                } else {
                    binding.ivRight3.setBackgroundResource(R.drawable.ic_login_right_third_gray)
                }
            }
        }
    }

    /**
     * The coin label shows only when coinAmount is above 0, with null counted as 0. The
     * subscription label shows only when assertType is exactly "SUBSCRIBE" and isActive is true; a
     * null isActive counts as false.
     */
    private fun assertType(coinsView: AppCompatTextView, subScriptionView: AppCompatTextView, it: Records) {
        coinsView.apply {
            if ((it.coinAmount ?: 0) <= 0) {
                this.visibility = View.GONE
            } else {
                this.visibility = View.VISIBLE
            }
        }
        subScriptionView.apply {
            if (TextUtils.equals(it.assertType, "SUBSCRIBE") && it.isActive == true) {
                this.visibility = View.VISIBLE
            } else {
                this.visibility = View.GONE
            }
        }
    }

    /**
     * Back is also ignored while the loading dialog is showing, so a login in flight cannot be
     * left this way.
     */
    override fun onBackPressed() {
        if (queryThirdPartAssetsBean != null || routeFrom != "") {
            return //强制登陆
        }
        if (loadingDialog?.isShowing == true) {
            return
        }
        super.onBackPressed()
    }

    /**
     * A null response means the intent is not a TikTok reply, and it is ignored. A reply with no
     * code, or an empty one, hides the dialog and shows the failure toast. A reply with a code
     * runs two chained calls: it exchanges the code and verifier for a token, then fetches the
     * user info with that token and binds it as code "4".
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 回调
        val authResponse: AuthResponse? =
            authApi.getAuthResponseFromIntent(intent, "https://www.vendor.example/login")
        if (authResponse != null) {
            val code: String? = authResponse.authCode
            val scopes = authResponse.grantedPermissions
            val errorCode = authResponse.authError
            val errorMsg = authResponse.authErrorDescription
            if (code != null && code.isNotEmpty()) {
                loadingDialog?.show()
                SDebugLog.d(tag, "tt login 验证Token")
                SUserInfoQuery.getAccessToken(
                    code,
                    "https://www.vendor.example/login",
                    codeVerifier
                ) { res: SAccessTokenResponse?, err: String? ->
                    if (err != null) {
                        loadingDialog?.dismiss()
                        toast(err)
                    } else {
                        if (res != null) {
                            // 用拿到的token来调用用户信息接口
                            SUserInfoQuery.getUserInfo("${res.tokenType} ${res.accessToken}") { it: SUserInfo?, err: String? ->
                                if (err != null) {
                                    toast(err)
                                    loadingDialog?.dismiss()
                                } else {
                                    if (it != null) {
                                        SDebugLog.d(tag, "tt login success")
                                        // 获取到用户信息啦！！！！
                                        viewModel.bind(
                                            it,
                                            "4",
                                            it.nickName,
                                            it.avatarUrl,
                                            loginGuideType = loginGuideType)
                                    }
                                }

                            }

                        }
                    }
                }
            } else {
                loadingDialog?.dismiss()
                toastOnUi(R.string.text_login_failed)
            }
        }
    }

    /**
     * Maps the platform code to a localized button name and traces the click on the login page.
     * Unknown codes trace an empty button name.
     */
    private fun switchTraceManager(platform: Int) {
        val s = when (platform) {
            1 -> appCtx.resources.getString(R.string.s_button_name_login_google)
            2 -> appCtx.resources.getString(R.string.s_button_name_login_fb)
            4 -> appCtx.resources.getString(R.string.s_button_name_login_tt)
            else -> {
                ""
            }
        }
        val pageName = appCtx.resources.getString(R.string.s_page_login)
        STraceManager.traceButtonClick(s, pageName)
    }
}
