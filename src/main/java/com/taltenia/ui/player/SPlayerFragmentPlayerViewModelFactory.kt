/*
 * Creates the player view model through MavericksViewModelProvider once the delegate hands over a
 * state factory. The context wraps the fragment's activity, its arguments and the fragment itself.
 * The key is the Java name of viewModelClassInlined, which matches what
 * SPlayerFragmentPlayerNameProvider returns for the same class.
 */
package com.taltenia.ui.player

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

// Builds the player view model in a context scoped to the given fragment.
@OptIn(InternalMavericksApi::class)
internal class SPlayerFragmentPlayerViewModelFactory(
    val viewModelClass: KClass<SPlayerViewModel>,
    val thisFragment: Fragment,
    val viewModelClassInlined: KClass<*>
) :
    (MavericksStateFactory<SPlayerViewModel, SPlayerState>) -> SPlayerViewModel {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached to an
     * activity, so call this only after attachment.
     */
    override fun invoke(stateFactory: MavericksStateFactory<SPlayerViewModel, SPlayerState>): SPlayerViewModel =
        MavericksViewModelProvider.get(
            viewModelClass.java,
            SPlayerState::class.java,
            FragmentViewModelContext(thisFragment.requireActivity(), thisFragment._fragmentArgsProvider(), thisFragment),
            viewModelClassInlined.java.name, false, stateFactory
        )
}
