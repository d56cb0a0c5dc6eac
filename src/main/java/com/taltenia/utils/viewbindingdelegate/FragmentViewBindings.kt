package com.taltenia.utils.viewbindingdelegate

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * View binding of a fragment's view, made on first use by viewBinder (which gets the fragment)
 * and dropped when the view is destroyed, so a new view gets a new binding. Read it only while
 * the view exists.
 */
fun <F : Fragment, V : ViewBinding> F.viewBindingFragment(
    viewBinder: (F) -> V,
): ReadOnlyProperty<F, V> = FragmentViewBindingProperty(viewBinder)

class FragmentViewBindingProperty<F : Fragment, V : ViewBinding>(
    private val viewBinder: (F) -> V,
) : ReadOnlyProperty<F, V> {

    private var binding: V? = null

    override fun getValue(thisRef: F, property: KProperty<*>): V {
        binding?.let { return it }
        val created = viewBinder(thisRef)
        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Cleared after onDestroyView has run, which may still read the binding.
                Handler(Looper.getMainLooper()).post { binding = null }
            }
        })
        binding = created
        return created
    }
}
