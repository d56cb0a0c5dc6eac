/*
 * Collects DRouter page paths plus two helpers that open the policy pages. A path only works while
 * it equals the path the target page registers, so the value, not the constant name, is what must
 * match: playHistory routes to "/playingHistory". Both helpers build a request for the webView
 * route, attach an address, a title, a page name and forceTitle = true, then start it at once.
 */
package com.taltenia.utils.constant

import android.content.Context
import com.didi.drouter.api.DRouter
import com.didi.drouter.router.Request
import com.taltenia.utils.SStringUtils
import com.valderen.video.app.R
import splitties.init.appCtx

object SRouter {

    const val setting = "/setting" //设置

    const val webView = "/webView" //webView 简单的加载url

    const val webActivity = "/webActivity" //webActivity 加载更多功能的加载

    const val play = "/play" //播放器

    const val search = "/search" //搜索

    const val login = "/login" //登录

    const val wallet = "/wallet" //钱包

    const val switchEnv = "/switchEnv" //切换环境

    const val playHistory = "/playingHistory" //播放历史

    const val main = "/main"

    const val welfare = "/welfare" //福利

    const val switchLanguage = "/switchLanguage" //切换语言

    const val store = "/store" //商店

    /**
     * The title is resolved through SStringUtils with the caller's context, which may be null,
     * while pageName always comes from the application context, so that extra does not depend on
     * the argument.
     */
    fun clickPrivacy(context: Context?) {
        (DRouter.build(webView)
            .putExtra("url", "https://www.site.example/secret")
            .putExtra(
                "title",
                SStringUtils.getSafeString(context, R.string.s_privacy_policy)
            ) as Request)
            .putExtra(
                "pageName",
                appCtx.resources.getString(R.string.s_page_privacy_policy)
            )
            .putExtra("forceTitle", true)
            .start()
    }

    fun clickTerms(context: Context?) {
        (DRouter.build(webView)
            .putExtra("url", "https://www.site.example/readme")
            .putExtra(
                "title",
                SStringUtils.getSafeString(context, R.string.s_terms_of_services)
            ) as Request)
            .putExtra(
                "pageName",
                appCtx.resources.getString(R.string.s_page_user_agreement)
            )
            .putExtra("forceTitle", true)
            .start()
    }
}
