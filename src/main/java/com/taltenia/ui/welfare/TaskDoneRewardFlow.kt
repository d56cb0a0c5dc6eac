/*
 * Reacts to a task-done response by closing the dialog that matches the task type, waiting
 * briefly, then reloading the welfare fragment's data. run suspends, so it must be called from a
 * coroutine.
 */
package com.taltenia.ui.welfare

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taltenia.data.ResponseData
import com.taltenia.data.TaskDoneResp
import kotlinx.coroutines.delay

class TaskDoneRewardFlow(
    private val data: ResponseData<TaskDoneResp>,
    private val fragment: SWelfareFragment
){
    suspend fun run() {
        when (data.data?.type) {
            // Phone binding task
            9 -> {
                (fragment.bindPhoneDialog?.get() as SBindPhoneDialogFragment?)?.enableChange(true)
                (fragment.bindPhoneDialog?.get() as BottomSheetDialogFragment?)?.dismiss()
            }
        }
        when (data.data?.type) {
            // E-mail binding task
            1 -> {
                fragment.emailFragment?.dismiss()
            }
        }
        // The 500 ms pause comes between closing the dialog and reloading. If data or its type is
        // null, neither branch matches and run comes straight here.
        delay(500)
        fragment.loadData()
    }
}
