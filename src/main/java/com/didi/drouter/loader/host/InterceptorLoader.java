package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;

import java.util.Map;

/**
 * Created by DRouter source code, do not edit.
 * Interceptor table of the host app: one entry for each @Interceptor class, keyed by its class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class InterceptorLoader extends MetaLoader {

  @Override
  public void load(Map data) {
    data.put(com.taltenia.utils.interceptor.SLoginInterceptor.class, RouterMeta.build(RouterMeta.INTERCEPTOR).assembleInterceptor(com.taltenia.utils.interceptor.SLoginInterceptor.class, null, 0, false, 0));
  }
}
