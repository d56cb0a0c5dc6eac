/*
 * Handles reminder taps on trailer items in the home list. The tapped row and record indexes are
 * first stored in the view model. Then the record's remindMe flag decides between two paths: one
 * sends a reminder request, and the other shows the reminder dialog. Each path records its own
 * button-click trace.
 */
package com.taltenia.ui.home

import android.widget.Toast
import com.taltenia.data.SContent
import com.taltenia.data.SModuleItem
import com.taltenia.utils.trace.STraceManager

class SHomeFragmentRemindClickListener(private val fragment: SHomeFragment) :
    SItemTrailerContentView.OnRemindClickListener {
    override fun onClickRemind(itemPos: Int, position: Int, type: String) {
        // Any other type is ignored.
        if (type == "remind_click") {
            fragment.mViewModel.updateSelectIndex(itemPos, position)
            
            
            // When the row has no records, nothing happens beyond the index update.
            if (fragment.controller.currentData?.objects?.get(itemPos)?.records != null) {
                
                // Any remindMe value other than 1 takes this path, which passes 1 to both the UI
                // update and the request.
                if (fragment.controller.currentData?.objects?.get(itemPos)?.records!![position].remindMe != 1) {
                    fragment.mViewModel.updateRemindUI(1)
                    if (fragment.controller.currentData?.objects?.get(itemPos)?.records!![position].clientContentOtherId !== null) {
                        // The request is sent only when clientContentOtherId is set, and a missing
                        // columnId is passed as -1.
                        fragment.mViewModel.getSectionsRemind(
                            1,
                            fragment.controller.currentData?.objects?.get(itemPos)?.columnId
                                ?: -1,
                            fragment.controller.currentData?.objects?.get(itemPos)?.records!![position].contentId,
                            fragment.controller.currentData?.objects?.get(itemPos)?.records!![position].clientContentOtherId!!
                        )
                    }
                    STraceManager.traceButtonClick("trailer_cancel", "index_home")
                } else {
                    // Cancels any close toast that is showing before the dialog opens.
                    fragment.toastClose?.cancel()
                    fragment.showRemindDialog()
                    STraceManager.traceButtonClick("trailer_remind", "index_home")
                }
            }
        }
    }

}
