/*
 * Lets a Fragment that is also a MavericksView get a view model over SWelfareState by property
 * delegation. Kotlin calls provideDelegate once per delegated property, and the returned Lazy
 * builds the view model on first read.
 */
package com.taltenia.ui.welfare

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Creates or restores the activity-scoped [MavericksViewModel] holding [SWelfareState]
 * the first time the delegated property is read.
 */
public class SWelfareViewModelDelegateProvider<T, VM : MavericksViewModel<SWelfareState>>(
    private val viewModelClass: KClass<VM>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (MavericksStateFactory<VM, SWelfareState>) -> VM,
    private val keyFactory: () -> String
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {

    override fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
        // Constructor arguments pass straight to the global Mavericks factory; keyFactory is
        // wrapped so the key is computed only when the factory asks for it.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            { keyFactory() },
            SWelfareState::class,
            existingViewModel,
            viewModelProvider
        )
    }
}
