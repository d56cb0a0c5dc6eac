/*
 * Mutable holder of picture, icon and creation-time strings; equality is by reference.
 */
package com.taltenia.data

class SNftDetail {
  var chainPic: String? = ""
  var coverPic: String? = ""
  var icon: String? = ""
  var createTime: String? = ""
}
