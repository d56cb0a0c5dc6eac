package com.taltenia.ui.wallet

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.taltenia.data.ResponseRows
import com.taltenia.data.STopUpRecordResp

// 定义 STransactionState 数据类，继承自 MavericksState 接口
data class STransactionState(
    val hasMore: Boolean = true,
    val requestError: Boolean = false,
    val transactionList: List<STopUpRecordResp> = emptyList(),
    // 表示异步请求的状态，使用 Async 类型包装交易记录结果，初始值为 Uninitialized
    val requestTransaction: Async<ResponseRows<STopUpRecordResp>> = Uninitialized,
) : MavericksState
