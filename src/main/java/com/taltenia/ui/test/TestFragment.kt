/*
 * Hosts a RecyclerView with a vertical linear layout, driven by a FlexibleAdapter that starts with
 * no items. The base fragment inflates the binding through inflateView and then calls init, which
 * wires up the list. The Mavericks invalidate hook is empty, so state changes do not redraw this
 * screen.
 */
package com.taltenia.ui.test

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.MavericksView
import com.taltenia.ui.base.SBaseFragment
import com.valderen.video.app.R
import com.valderen.video.app.databinding.FragmentTestFlexibleitemBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class TestFragment : SBaseFragment<FragmentTestFlexibleitemBinding>(R.layout.fragment_test_flexibleitem), MavericksView {
    private var mFlexibleAdapter: FlexibleAdapter<IFlexible<*>>? = null

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        mFlexibleAdapter = FlexibleAdapter(null)
        // binding is forced non-null, so this must run after inflateView has produced it.
        binding!!.rc.layoutManager = LinearLayoutManager(activity)
        binding!!.rc.adapter = mFlexibleAdapter
        binding!!.rc.itemAnimator = DefaultItemAnimator()
    }

    fun onBackPressed() {
        finish()
    }

    override fun invalidate() {
    }

    override fun inflateView(inflater: LayoutInflater?): FragmentTestFlexibleitemBinding {
        return FragmentTestFlexibleitemBinding.inflate(inflater!!)
    }
}
