package com.taltenia.utils

import java.security.MessageDigest

/**
 * The two request signatures SHeaderInterceptor sends as sn and sn2, written in Kotlin:
 * getMD5(s) is the lower-case hex MD5 of the UTF-8 bytes of s, and getMD52(s) is the MD5 of that
 * hex string, i.e. getMD5(getMD5(s)).
 */
class NativeMd5Util {
    fun getMD5(input: String): String =
        MessageDigest.getInstance("MD5").digest(input.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it.toInt() and 0xff) }

    fun getMD52(input: String): String = getMD5(getMD5(input))
}
