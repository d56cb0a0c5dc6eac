/*
 * Gets the Mavericks view model of class viewModelClass, which holds SWelfareState, and ties it to
 * the activity that hosts the given fragment. It takes the state factory and calls keyFactory
 * again for the key on every invoke.
 */
package com.taltenia.ui.welfare

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class ActivityViewModelCreator (
    private val viewModelClass : KClass<out MavericksViewModel<SWelfareState>>,
    private val thisActivityViewModel : Fragment,
    private val keyFactory : () -> String
) : (MavericksStateFactory<MavericksViewModel<SWelfareState>, SWelfareState>) -> MavericksViewModel<SWelfareState> {
    override fun invoke(
        stateFactory: MavericksStateFactory<MavericksViewModel<SWelfareState>, SWelfareState>
    ): MavericksViewModel<SWelfareState> {
        // requireActivity throws if the fragment is not attached, so this must run only after
        // attachment. The activity context and the key together decide which stored instance comes
        // back.
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            SWelfareState::class.java,
            ActivityViewModelContext(
                thisActivityViewModel.requireActivity(),
                thisActivityViewModel._fragmentArgsProvider()
            ),
            keyFactory(),
            initialStateFactory = stateFactory
        )
    }
}
