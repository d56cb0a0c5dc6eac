package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;

import java.util.Map;

/**
 * Created by DRouter source code, do not edit.
 * Router table of the host app: one entry for each @Router class, keyed "scheme@@host$$path".
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class RouterLoader extends MetaLoader {

  @Override
  public void load(Map data) {
    data.put("@@$$/playingHistory", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/playingHistory", "com.taltenia.ui.history.SPlayHistoryActivity", null, null, null, 0, 0, false));
    data.put("@@$$/webView", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/webView", "com.taltenia.ui.browser.SWebActivity", null, null, null, 0, 0, false));
    data.put("@@$$/webActivity", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/webActivity", "com.taltenia.ui.browser.SAgentWebActivity", null, null, null, 0, 0, false));
    data.put("@@$$/setting", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/setting", "com.taltenia.ui.setting.SSettingActivity", null, null, null, 0, 0, false));
    data.put("@@$$/switchLanguage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/switchLanguage", "com.taltenia.ui.setting.SLanguageActivity", null, null, null, 0, 0, false));
    data.put("@@$$/welfare", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/welfare", "com.taltenia.ui.welfare.SWelfareActivity", null, null, null, 0, 0, false));
    data.put("@@$$/search", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/search", "com.taltenia.ui.search.SSearchActivity", null, null, null, 0, 0, false));
    data.put("@@$$/switchEnv", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/switchEnv", "com.taltenia.ui.env.SwitchEnvActivity", null, null, null, 0, 0, false));
    data.put("@@$$/wallet", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet", "com.taltenia.ui.wallet.SWalletActivity", null, null, null, 0, 0, false));
    data.put("@@$$/login", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/login", "com.taltenia.ui.login.SLoginActivity", null, null, null, 0, 0, false));
    data.put("@@$$/store", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/store", "com.taltenia.ui.store.SStoreActivity", null, null, null, 0, 0, false));
    data.put("@@$$/play", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/play", "com.taltenia.ui.player.SPlayerActivity", null, new Class[]{com.taltenia.utils.interceptor.SLoginInterceptor.class}, null, 0, 0, false));
  }
}
