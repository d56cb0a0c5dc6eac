/*
 * Reacts to a task-finish response the same way as the task-done flow: it closes the dialog for
 * the type and reloads after 500 ms. It then shows the finish dialog with the same response.
 */
package com.taltenia.ui.welfare

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taltenia.data.ResponseData
import com.taltenia.data.TaskFinishResp
import kotlinx.coroutines.delay

class TaskFinishRewardFlow(
    private val data: ResponseData<TaskFinishResp>,
    private val fragment: SWelfareFragment
) {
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
        delay(500)
        fragment.loadData()
        // Runs only after loadData has been called, and gets the whole response, even one whose
        // data is null.
        fragment.showTaskFinishDialog(data)
    }
}
