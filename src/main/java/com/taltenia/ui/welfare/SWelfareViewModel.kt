/*
 * Mavericks view model for a task and reward screen that loads tasks, signs in, handles red-dot
 * notices and reports task reward, finish and done events to `SRetrofitance.androidAPI`. Each
 * network method first reads state and returns if its own `Async` field is `Loading`, so repeat
 * calls while a request is in flight are dropped. Otherwise it runs the call on `Dispatchers.IO`
 * through `execute`, which writes `Loading`, then `Success` or `Fail`, into that field. The
 * `update*` methods change state locally with `setState`, and a separate `LiveData` holds the
 * currently selected `TaskBean` outside `SWelfareState`.
 */
package com.taltenia.ui.welfare

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.taltenia.data.TaskBean
import com.taltenia.data.TaskRespNew
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.trace.STraceManager
import kotlinx.coroutines.Dispatchers

class SWelfareViewModel(initialState: SWelfareState) : MavericksViewModel<SWelfareState>(initialState) {

    /**
     * The selected task lives in `LiveData`, not in `SWelfareState`, so state copies never carry
     * it. `currentTask` uses the `value` setter, which `LiveData` only allows on the main thread.
     */
    private val mutableSelectedItem = MutableLiveData<TaskBean?>()
    fun currentTask(item: TaskBean) {
        mutableSelectedItem.value = item
    }

    val welfareState: LiveData<TaskBean?>
        get() = mutableSelectedItem

    fun reload() {
        getTaskList()
    }

    fun getTaskList() {
        withState {
            // Skips the call while a fetch is pending, so tapping reload twice sends only one
            // request.
            if (it.rewardTaskList is Loading) {
                return@withState
            }
            suspend {
                SRetrofitance.androidAPI.getNewTasks()
            }.execute(Dispatchers.IO, SWelfareState::rewardTaskList) {
                // While loading, only the `Async` is stored, so the old `tasks` stay visible.
                if (it is Loading) {
                    copy(rewardTaskList = it)
                } else {
                    // On `Success`, `tasks` becomes the response data. On `Fail`, `it()` carries
                    // no value here, so `tasks` is cleared to null.
                    copy(tasks = it()?.data, rewardTaskList = it)
                }
            }
        }
    }

    /**
     * `step` is passed unchanged to the sign endpoint and defaults to 0.
     */
    fun sign(step: Int = 0) {
        withState {
            if (it.sign is Loading) {
                return@withState
            }
            suspend {
                SRetrofitance.androidAPI.sign(step)
            }.execute(Dispatchers.IO, SWelfareState::sign) {
                if (it is Loading) {
                    copy(sign = it)
                } else {
                    // `signResult` is written only once the request settles and is null after a
                    // failure.
                    copy(sign = it, signResult = it()?.data)
                }
            }
        }
    }

    fun loadRedDotNotify() {
        withState {
            if (it.redDotNotify is Loading) {
                return@withState
            }
            suspend {
                SRetrofitance.androidAPI.getTaskRedDotNotify()
            }.execute(Dispatchers.IO, SWelfareState::redDotNotify) { copy(redDotNotify = it) }
        }
    }

    /**
     * Uses the same `Loading` guard as the loaders above. The `Async` result is stored without
     * reading any data from it.
     */
    fun notifyServerRedDotShow() {
        withState {
            if (it.notifyServerRedDotShow is Loading) {
                return@withState
            }
            suspend {
                SRetrofitance.androidAPI.notifyServerRedDot()
            }.execute(Dispatchers.IO, SWelfareState::notifyServerRedDotShow) { copy(notifyServerRedDotShow = it) }
        }

    }

    fun updatePushStatus(pushStatus: Boolean) {
        withState {
            setState {
                copy(pushStatus = pushStatus)
            }
        }
    }

    /**
     * Called with no argument, this sets `tasks` to null.
     */
    fun updateSignUi(trn: TaskRespNew? = null) {
        withState { state ->
            setState {
                copy(tasks = trn)
            }
        }
    }

    fun updateSignRemindUI(remindShown: Boolean) {
        withState { state ->
            state?.tasks?.let { data ->
                setState {
                    copy(tasks = data)
                }
            }
        }
    }

    /**
     * 更新商业化任务互动状态
     */
    fun updateTaskUi(adIsLoading: Boolean = false, taskConfigId: String) {
        // Wraps the current lists in a new `TaskRespNew` stamped with the current time, so the
        // state differs from the previous one. The list and item objects are the same references,
        // so the `showLoading` changes below also show in the old state.
        withState { state ->
            val trn = TaskRespNew(
                System.currentTimeMillis(),
                state.tasks?.signTaskInfo,
                state.tasks?.newUserTasks,
                state.tasks?.dailyTasks,
                state.tasks?.commercialTasks
            )

            trn.commercialTasks?.forEach {
                if (adIsLoading) {
                    // Only type-0 commercial tasks whose `taskConfigId` matches are counted. For
                    // example, a `showLoading` of null becomes 1, and the next loading call makes
                    // it 2.
                    if (it?.type != null && it.type == 0 && it.taskConfigId == taskConfigId) {
                        it.showLoading = (it.showLoading ?: 0L) + 1L
                    }
                } else {
                    // When not loading, every commercial task is reset to -1, whatever its
                    // `taskConfigId`.
                    it?.showLoading = -1L
                }
            }
            setState { copy(tasks = trn) }
        }
    }

    /**
     * A null argument still builds a `TaskRespNew` with all lists null, rather than setting
     * `tasks` to null.
     */
    fun updateTaskUi(tasks: TaskRespNew? = null) {
        withState { state ->
            val trn = TaskRespNew(
                System.currentTimeMillis(),
                tasks?.signTaskInfo,
                tasks?.newUserTasks,
                tasks?.dailyTasks,
                tasks?.commercialTasks
            )
            setState { copy(tasks = trn) }
        }
    }

    fun notifyTaskReward(bean: TaskBean?) {
        withState {
            if (it.notifyTaskReward is Loading) {
                return@withState
            }
            suspend {
                val map = HashMap<String, String>()
                // `toString` on a null id or bean gives the text "null", and that text is sent as
                // is.
                map["memberTaskId"] = bean?.id.toString()
                map["type"] = bean?.type.toString()
                val resp = SRetrofitance.androidAPI.taskReward(map)
                // Only a Success is traced. Failures throw before this point and only update the state.
                STraceManager.traceTaskReward(
                    bean?.traceType,
                    SAppLifecycleManager.geRouteSource()
                )
                resp
            }.execute(Dispatchers.IO, SWelfareState::notifyTaskReward) {
                if (it is Loading) {
                    copy(notifyTaskReward = it)
                } else {
                    // Before storing, the response data's `type` is overwritten with the type of
                    // the bean that was sent.
                    it()?.data?.type = bean?.type
                    copy(notifyTaskReward = it)
                }
            }
        }

    }

    fun notifyTaskFinish(
        bean: TaskBean?,
        email: String? = null,
        areaCode: String? = null,
        mobile: String? = null
    ) {
        withState {
            if (it.notifyTaskFinish is Loading) {
                return@withState
            }
            suspend {
                val map = HashMap<String, String>()
                map["idStr"] = bean?.id.toString()
                map["taskIdStr"] = bean?.taskId.toString()
                map["taskConfigIdStr"] = bean?.taskConfigId.toString()
                map["type"] = bean?.type.toString()
                // The reported count is always "1".
                map["count"] = "1"
                // Email, area code and mobile are sent only when non-empty, while `layerId` is
                // always sent, possibly as "null".
                if (!email.isNullOrEmpty()) {
                    map["email"] = email//邮箱任务
                }
                map["layerId"] = bean?.layerId.toString()
                if (!areaCode.isNullOrEmpty()) {
                    map["areaCode"] = areaCode
                }
                if (!mobile.isNullOrEmpty()) {
                    map["mobile"] = mobile
                }
                SRetrofitance.androidAPI.taskFinish(map)
            }.execute(Dispatchers.IO, SWelfareState::notifyTaskFinish) {
                if (it is Loading) {
                    copy(notifyTaskFinish = it)
                } else {
                    it()?.data?.type = bean?.type
                    copy(notifyTaskFinish = it)
                }
            }
        }

    }

    fun notifyTaskDone(
        bean: TaskBean?,
        email: String? = null,
        areaCode: String? = null,
        mobile: String? = null
    ) {
        withState {
            if (it.notifyTaskDone is Loading) {
                return@withState
            }
            suspend {
                val map = HashMap<String, String>()
                map["memberTaskId"] = bean?.id.toString()
                map["type"] = bean?.type.toString()
                // `TextUtils.isEmpty` is true for null or "", but the compiler cannot smart-cast
                // through it, so the `?: ""` is needed to get a non-null value.
                if (!TextUtils.isEmpty(email)) {
                    map["email"] = email ?: ""
                }
                if (!TextUtils.isEmpty(mobile)) {
                    map["mobile"] = mobile ?: ""
                }
                if (!TextUtils.isEmpty(areaCode)) {
                    map["areaCode"] = areaCode ?: ""
                }
                SRetrofitance.androidAPI.taskDone(map)
            }.execute(Dispatchers.IO, SWelfareState::notifyTaskDone) {
                if (it is Loading) {
                    copy(notifyTaskDone = it)
                } else {
                    // As with reward and finish, the result is tagged with the sent bean's type,
                    // so observers of `notifyTaskDone` can tell which kind of task completed.
                    it()?.data?.type = bean?.type
                    copy(notifyTaskDone = it)
                }
            }
        }

    }

}
