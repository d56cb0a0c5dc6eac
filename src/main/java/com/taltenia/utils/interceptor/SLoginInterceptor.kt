/*
 * Route interceptor that lets a request continue at once when the user is logged in or the stored
 * host_mode is 7 or 8; otherwise a background thread polls every 50 ms and continues the request
 * once login is seen.
 */
package com.taltenia.utils.interceptor

import com.didi.drouter.annotation.Interceptor
import com.didi.drouter.router.IRouterInterceptor
import com.didi.drouter.router.Request
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SSharedPreferencesUtil

@Interceptor
class SLoginInterceptor : IRouterInterceptor {

    override fun handle(request: Request) {
        // host_mode reads as 1 when it is unset, so by default the login check applies. A null
        // preferences instance also fails both comparisons.
        if (      SAccountManager.instance.isLogin
            || SSharedPreferencesUtil.instance?.getInt("host_mode", 1) == 7) {
            request.interceptor.onContinue()
        } else {
            if (SSharedPreferencesUtil.instance?.getInt("host_mode", 1) == 8) {
                request.interceptor.onContinue()
                return
            }
            // Only a successful login ends this loop, so the request stays pending for as long as
            // the user remains logged out.
            Thread {
                Thread.sleep(50)
                while (true) {
                    if (SAccountManager.instance.isLogin) {
                        request.interceptor.onContinue()
                        break;
                    }
                    Thread.sleep(50)
                }

            }.start()
        }
    }
}
