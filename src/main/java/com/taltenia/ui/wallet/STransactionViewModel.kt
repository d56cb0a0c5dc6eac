/*
 * Loads recharge records page by page from the network and merges each page into Mavericks state.
 * getTransaction skips the call while a request is in flight and runs it on the IO dispatcher. Its
 * reducer then rebuilds transactionList and sets hasMore.
 */
package com.taltenia.ui.wallet

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.taltenia.data.STopUpRecordResp
import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers

class STransactionViewModel(initialState: STransactionState) :
    MavericksViewModel<STransactionState>(initialState) {
    private var pagNumber = 0;
    var dataType = 0

    fun getTransaction(pageIndex: Int = 1) = withState {
        // Ignores the call while a request is still loading, so repeated calls cannot start
        // overlapping fetches.
        if (it.requestTransaction is Loading) return@withState
        suspend {
            val map = hashMapOf<String, String>()
            map["pageIndex"] = "$pageIndex"
            map["pageSize"] = "20"
            SRetrofitance.androidAPI.getRechargeRecords(map)
        }.execute(Dispatchers.IO, reducer = { state ->
            val newTransactionList = arrayListOf<STopUpRecordResp>()
            if (pageIndex > 1) {
                // newTransactionList is still empty here, so this check passes whenever the old
                // list has items. Later pages therefore keep what was already loaded, while page 1
                // starts from an empty list.
                if (!newTransactionList.containsAll(transactionList)) {
                    newTransactionList.addAll(transactionList)
                }
            }
            copy(
                requestTransaction = state,
                // a full page means more records may follow
                hasMore = if (state !is Success) hasMore else state()?.data != null && (state()?.data?.records?.size
                    ?: 0) != 0 && state()?.data?.records?.size!! >= 20,
                transactionList = newTransactionList.apply {
                    state()?.data?.records?.let { newList ->
                        if (!newTransactionList.containsAll(newList)) addAll(
                            newList
                        )
                    }
                })
        })

    }
}
