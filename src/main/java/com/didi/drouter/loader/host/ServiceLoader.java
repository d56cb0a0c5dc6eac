package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;

import java.util.Map;

/**
 * Created by DRouter source code, do not edit.
 * Service table of the host app: the app has no @Service class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ServiceLoader extends MetaLoader {

  @Override
  public void load(Map data) {
  }
}
