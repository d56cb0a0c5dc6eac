/*
 * Status codes; the response interceptor compares several of them with the code parsed from
 * response bodies.
 */
package com.taltenia.network

object SApiCode {
  const val OK = 0
  const val OK_403 = 403
  const val NO_CONNECTION = 888404
  const val TOKEN_EXPIRED = 10000
  const val TOKEN_UN_EXIST = 10001
  const val ERROR_BIND_PHONE = 3000
}
