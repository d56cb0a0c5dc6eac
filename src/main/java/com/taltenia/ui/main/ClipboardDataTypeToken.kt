/*
 * Gson type token keeping HashMap<String,String> type arguments for deserialization.
 */
package com.taltenia.ui.main

import com.google.gson.reflect.TypeToken

class ClipboardDataTypeToken : TypeToken<HashMap<String,String>>()
