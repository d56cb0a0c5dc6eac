/*
 * Mavericks view model for the main screen, holding SMainState with one public method per backend
 * call or tab change. Most methods pass the model to a private block, which runs or returns the
 * matching Action of this package. Those Actions start requests through the two public execute
 * overloads at the bottom. Each overload stores the Async result in a state property and applies a
 * reducer. checkUpdate and clipboard run their requests inline instead, each skipped while its
 * property is Loading.
 */
package com.taltenia.ui.main

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.android.billingclient.api.Purchase
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.data.room.entity.STraceData
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SAppUtil
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.toastOnUi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.reflect.KProperty1
import kotlin.reflect.KSuspendFunction0

class SMainModel(initialState: SMainState) : MavericksViewModel<SMainState>(initialState) {
    /**
     * Inside withState, this is the model, not the state, so the block gets the model and reads
     * state itself.
     */
    fun getAppInfo() = withState {
        getAppInfoBlock(this)
    }

    fun getUserInfo() = withState {
        getUserInfoBlock(this)
    }

    /**
     * The reducer object is handed to setState, which applies it to the latest state.
     */
    fun switchTab(index: Int) = withState {
        setState(switchTabReducer(index))
    }

    fun login() = withState {
        loginBlock(this)
    }

    fun postAttributionNew(
        body: Map<String, String>, type: String, typePoint: String, callfromtmp: String = "af_callback"
    ) = withState {
        postAttributionNewBlock(callfromtmp, type, this, body, typePoint)
    }


    fun postAttributionNewForOnelink(body: Map<String, String>) = withState {
        postAttributionNewForOnelinkBlock(this, body)
    }

    /**
     * Unlike getAppInfo, the Action returned by the block is itself passed as the withState block.
     */
    fun getAppConfigGet() =
        withState(getAppConfigGetBlock(this))

    fun updateVolcanoDeviceId() =
        withState(updateVolcanoDeviceIdBlock(this))

    fun postMeta(body: HashMap<String, String>, callfrom: String) =
        withState(postMetaBlock(this, body, callfrom))

    fun consumeOrder2HotStart(extendProductId: String, purchase: Purchase?) =
        withState(consumeOrder2HotStartBlock(this, purchase, extendProductId))

    /**
     * Arguments are passed to the block with purchase first, then extendProductId and type.
     */
    fun verifyOrder2HotStart(extendProductId: String, purchase: Purchase?, type: String) =
        withState(verifyOrder2HotStartBlock(this, purchase, extendProductId, type))


    // 发trace
    fun sendTraceData(data: List<STraceData>) = withState {
        sendTraceDataBlock(data, this)
    }

    //检查更新
    fun checkUpdate(activity: FragmentActivity, showToast: Boolean) =
        withState { state ->
            if (state.checkUpdate !is Loading) {

                // The request sends an empty map. The result, including Loading and Fail, goes to
                // checkUpdate, and Mavericks keeps the prior value while it is Loading or Fail.
                suspend {
                    val hashMap = hashMapOf<String, String>()
                    SRetrofitance.androidAPI.checkUpdate(hashMap)
                }.execute(Dispatchers.IO, SMainState::checkUpdate) {
                    // The installed version code is compared as text with the server's version.
                    // For example, 42 and "42" match, but 42 and "43" do not.
                    val versionCode = SAppUtil.getAppVersionCode().toString()
                    val equals = TextUtils.equals(versionCode, it()?.data?.version)
                    // While the request is Loading, it() is null, so equals is false and no toast
                    // is shown.
                    if (showToast && equals) {
                        activity.toastOnUi("It's the latest version")
                    }
                    copy(
                        checkUpdate = it
                    )
                }
            }
        }

    fun clipboard() = withState { state ->
            if (state.clipboard !is Loading) {
                suspend {
                    SRetrofitance.androidAPI.getClipboardPopup()
                }.execute(Dispatchers.IO, SMainState::clipboard) {
                    // This logs on every phase, printing null until a value arrives.
                    SDebugLog.d("getClipboardPopup","===== "+it())
                    // Only a Success with code 0 posts the data to show_clipboard. Every Async,
                    // including Loading, is stored in state.clipboard.
                    if (it is Success && it()!!.code == SApiCode.OK) {
                        LiveEventBus.get<Int?>("show_clipboard").post(
                            it()!!.data
                        )
                    } else if(it is Fail){

                    }
                    copy(clipboard = it)
                }
            }
        }

    // Mavericks' execute opened to this package's Action classes: the (request, context,
    // stateSetter, reducer) form and the callable-reference receiver form they call.
    @JvmName("executeRequest")
    fun <T> execute(
        request: suspend () -> T, context: CoroutineDispatcher?, stateSetter: KProperty1<SMainState, Async<T>>?, reducer: SMainState.(Async<T>) -> SMainState
    ): Job = request.execute(context, stateSetter, reducer)

    /**
     * The function reference is itself a suspend () -> T, so it is forwarded unchanged as the
     * request. retainValue becomes the stateSetter.
     */
    fun <T> KSuspendFunction0<T>.execute(
        dispatcher: CoroutineDispatcher?, retainValue: KProperty1<SMainState, Async<T>>?, reducer: SMainState.(Async<T>) -> SMainState
    ): Job = execute(this, dispatcher, retainValue, reducer)

    // The blocks: each runs (or is) the matching Action of this package.
    private fun getAppInfoBlock(model: SMainModel) = withState(GetAppInfoAction(model))
    private fun getUserInfoBlock(model: SMainModel) = withState(GetUserInfoAction(model))
    /**
     * A bound reference to the Action's invoke is passed as the withState block.
     */
    private fun loginBlock(model: SMainModel) = withState(MainLoginAction(model)::invoke)
    /**
     * toMutableMap gives the Action its own copy, so changes it makes do not reach the caller's
     * map.
     */
    private fun postAttributionNewBlock(callfromtmp: String, type: String, model: SMainModel, body: Map<String, String>, typePoint: String) =
        withState(MainAttributionAction(callfromtmp, type, model, body.toMutableMap(), typePoint)::invoke)
    private fun postAttributionNewForOnelinkBlock(model: SMainModel, body: Map<String, String>) = withState(AttributionNewForOnelinkAction(model, body))
    private fun sendTraceDataBlock(data: List<STraceData>, model: SMainModel) = withState(SendTraceDataAction(data, model))
    /**
     * The Action is returned, not run; getAppConfigGet hands it to withState.
     */
    private fun getAppConfigGetBlock(model: SMainModel) = GetAppConfigGetAction(model)
    private fun postMetaBlock(model: SMainModel, body: HashMap<String, String>, callfrom: String) = PostMetaAction(model, body, callfrom)
    /**
     * Like getAppConfigGetBlock, this only builds the Action, and consumeOrder2HotStart runs it
     * through withState.
     */
    private fun consumeOrder2HotStartBlock(model: SMainModel, purchase: Purchase?, extendProductId: String) =
        ConsumeOrder2HotStartAction(model, purchase, extendProductId)
    private fun switchTabReducer(index: Int) = SwitchTabReducer(index)
}
