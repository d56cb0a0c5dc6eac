/*
 * Holds the app's single OkHttpClient and Retrofit instance and creates the SAPI service.
 * Interceptors run in the order they are added. BaseUrlInterceptor, TokenInterceptor and
 * SHeaderInterceptor run once per call, and SResponseInterceptor may then call proceed several
 * times for retries. Fields initialise top-down, so androidAPI is created after retrofitance.
 */
package com.taltenia.network

import com.taltenia.SVideoApp
import com.taltenia.utils.SImageUtil
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object SRetrofitance {

  val client = OkHttpClient.Builder().run {
    connectTimeout(20, TimeUnit.SECONDS)
    readTimeout(20, TimeUnit.SECONDS)
    writeTimeout(20, TimeUnit.SECONDS)
    addInterceptor(BaseUrlInterceptor())
    addInterceptor(TokenInterceptor())
    addInterceptor(SHeaderInterceptor())
    addInterceptor(SResponseInterceptor())
    // The flag is read once, when the client is built; NO_PROXY bypasses any system proxy.
    if (SVideoApp.enableNoProxy) proxy(Proxy.NO_PROXY)
    build()
  }
  private val moshi = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()

  private val retrofitance = Retrofit.Builder()
    .client(client)
    .baseUrl(System.getProperty("valderen.api.url") ?: "https://video-api.app.example")
    .addConverterFactory(MoshiConverterFactory.create(moshi))
    .build()

  fun createImgPart(partName: String?, file: File): MultipartBody.Part {
    val fileName = file.name
    val body = RequestBody.create("image/*".toMediaType(), SImageUtil.compressImageFile(file)!!)
    return MultipartBody.Part.createFormData(partName!!, fileName, body)
  }

  val androidAPI: SAPI = retrofitance.create(SAPI::class.java)

}
