/*
 * Sends the account-deletion request on the IO dispatcher. Mavericks records each stage of the
 * request (Loading, then Success or Fail) in the state's deleteAccount field, where observers can
 * react to it.
 */
package com.taltenia.ui.setting

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers
import java.util.HashMap

class AccountCancellationViewModel(initialState: AccountCancellationState) :
    MavericksViewModel<AccountCancellationState>(initialState) {

    fun deleteAccount() = withState {
        // Ignores repeat calls while a request is still in flight, so repeated taps cannot send
        // duplicate deletions.
        if (it.deleteAccount is Loading) return@withState
        suspend {
            // The request carries an empty parameter map.
            val params: MutableMap<String, String> = HashMap()
            SRetrofitance.androidAPI.deleteAccount(params)
        }.execute(Dispatchers.IO, AccountCancellationState::deleteAccount) { result -> copy(deleteAccount = result) }
    }
}
