package com.taltenia.utils

import android.util.Base64

/**
 * Payload codec of the clipboard text that the app's web page copies: the text after the tag is
 * Base64, and the decoded bytes are XOR-ed with a shared key; the result is UTF-8 JSON.
 */
object XOREncryptionUtil {

    private const val KEY = "valderen-clipboard"

    /**
     * XOR of each byte of the (byte-preserving) input with the key, read back as UTF-8.
     */
    fun xorEncryptDecrypt(input: String, key: String = KEY): String {
        val data = input.toByteArray(Charsets.ISO_8859_1)
        val k = key.toByteArray(Charsets.UTF_8)
        val out = ByteArray(data.size) { i -> (data[i].toInt() xor k[i % k.size].toInt()).toByte() }
        return String(out, Charsets.UTF_8)
    }

    /**
     * Standard Base64 to a byte-preserving string (ISO-8859-1), ready for xorEncryptDecrypt.
     * Invalid Base64 throws IllegalArgumentException.
     */
    fun Base64Decoded(input: String): String =
        String(Base64.decode(input.trim(), Base64.DEFAULT), Charsets.ISO_8859_1)
}
