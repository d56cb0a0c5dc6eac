/*
 * Records one-time app events as marker strings in the shared preference store and reports whether
 * each is happening for the first time. Each check reads its own key and treats null or empty as
 * never seen. On that first sight it writes "1" and returns true, and every later call returns
 * false. Install time is kept as milliseconds under fbInstallTime and compared against a seven-day
 * window. All calls depend on SSharedPreferencesUtil.init having run.
 */
package com.taltenia.utils

import android.text.TextUtils

object SSpUtil {

  /** 是否是第一次启动 */
  fun isAppFirstLaunch(): Boolean {
    // If the store is not initialised, getInstance gives null and the read is null. This then
    // reports true on every call, since nothing can be written.
    val string = SSharedPreferencesUtil.getInstance()?.getString("isAppFirstLaunch")
    val isTrue = TextUtils.isEmpty(string)
    if (isTrue) {
      SSharedPreferencesUtil.getInstance()?.putString("isAppFirstLaunch", "1")
    }
    return isTrue
  }

  /** 是否是第一次af打开app */
  fun afAppOpened(): Boolean {
    val string = SSharedPreferencesUtil.getInstance()?.getString("afAppOpened")
    val isTrue = TextUtils.isEmpty(string)
    if (isTrue) {
      SSharedPreferencesUtil.getInstance()?.putString("afAppOpened", "1")
    }
    return isTrue
  }

  /** 是否第一次第三方登录 */
  fun isThirdLogin(): Boolean {
    val string = SSharedPreferencesUtil.getInstance()?.getString("isThirdLogin")
    val isTrue = TextUtils.isEmpty(string)
    if (isTrue) {
      SSharedPreferencesUtil.getInstance()?.putString("isThirdLogin", "1")
    }
    return isTrue
  }

  /** 是否是用户第一次归因于该APP，谷歌商店*/
  fun googleStoreAttribution(): Boolean {
    val string = SSharedPreferencesUtil.getInstance()?.getString("installGoogleStore")
    val isTrue = TextUtils.isEmpty(string)
    if (isTrue) {
      SSharedPreferencesUtil.getInstance()?.putString("installGoogleStore", "1")
    }
    return isTrue
  }
  /** 是否是用户第一次归因于该APP */
  fun isAppFirstAttribution(): Boolean {
    val string = SSharedPreferencesUtil.getInstance()?.getString("isAppFirstAttribution")
    val isTrue = TextUtils.isEmpty(string)
    if (isTrue) {
      SSharedPreferencesUtil.getInstance()?.putString("isAppFirstAttribution", "1")
    }
    return isTrue
  }

  /** 是否是用户第一次安装该APP */
  fun isInstallReferrer(): Boolean {
    val string = SSharedPreferencesUtil.getInstance()?.getString("installReferrer")
    val isTrue = TextUtils.isEmpty(string)
    if (isTrue) {
      SSharedPreferencesUtil.getInstance()?.putString("installReferrer", "1")
    }
    return isTrue
  }
  /** 保存安装时间 */
  fun saveInstallTime() {
    val installTime = SSharedPreferencesUtil.getInstance()?.getLong("fbInstallTime")
    // getLong defaults to 0 for a missing key, so the time is written only once. A null instance
    // yields null here, which is not 0L, so nothing is saved.
    if (installTime == 0L) {
      SSharedPreferencesUtil.getInstance()
        ?.putLong("fbInstallTime", System.currentTimeMillis())
    }
  }

  // 判断上次存储的安装时间距离现在是否小于等于7天
  fun isWithinSevenDays(): Boolean {
    val currentTime = System.currentTimeMillis()
    val installTime = SSharedPreferencesUtil.getInstance()?.getLong("fbInstallTime") ?: 0L
    // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
    val sevenDaysInMillis = 7 * 24 * 60 * 60 * 1000L
    SDebugLog.d("isWithinSevenDays","---->${(currentTime - installTime) <= sevenDaysInMillis}")
    // With no saved time, installTime is 0 and the gap equals the current epoch time, far beyond
    // the window, so the result is false. A gap of 3 days (259,200,000 ms) returns true.
    return  (currentTime - installTime) <= sevenDaysInMillis
  }
}
