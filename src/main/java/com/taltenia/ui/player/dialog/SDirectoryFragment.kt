/*
 * Bottom-sheet dialog that lists the episodes of the item currently selected in the
 * activity-shared ItemViewModel, split into tabs of PAGE_SIZE episodes each. init reads the
 * selected item once, fills the title and episode count, builds one range label per page and
 * passes those labels to SDirectoryAdapter, which backs the ViewPager linked to the tab layout.
 * onStart then keeps the sheet fully expanded.
 */
package com.taltenia.ui.player.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bytedance.applog.tracker.Tracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltenia.ui.base.SBaseBottomSheetFragment
import com.taltenia.ui.player.SPlayerState
import com.taltenia.vm.ItemViewModel
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentDirectoryBinding
import splitties.init.appCtx

class SDirectoryFragment : SBaseBottomSheetFragment<SFragmentDirectoryBinding>(), MavericksView {

    private val mViewModel: SDirectoryViewModel by fragmentViewModel()
    /**
     * Scoped to the activity, so a selection set elsewhere in that activity is visible here.
     */
    private val viewModel: ItemViewModel by viewModels({ requireActivity() })

    override val pageName: String get() {
        return appCtx.resources.getString(R.string.s_page_play_list)
    }

    override fun init(savedInstanceState: Bundle?) {


        if (viewModel.selectedItem.value != null) {

            // Makes the sheet's parent container transparent.
            binding.root.parent.let {
                (it as View).setBackgroundColor(0x00000000)
            }
            binding.apply {
                tvName.text = viewModel.selectedItem.value?.contentDetail?.contentName
                tvDesc.text = " · Total ${viewModel.selectedItem.value?.objects?.size} EP"
            }

            // Ceiling division: 1000 episodes gives 1000 / 999 = 1, and the remainder of 1 adds a
            // second page; 0 episodes gives no pages and no tabs.
            var page = viewModel.selectedItem.value!!.objects!!.size / PAGE_SIZE

            if (viewModel.selectedItem.value!!.objects!!.size % PAGE_SIZE != 0) {
                page += 1
            }

            val pageIndex = mutableListOf<String>()
            for (index in 0 until page) {
                // Each label spans a full page, so with 1000 episodes the second tab reads
                // "1000-1998".
                pageIndex.add( "${index * PAGE_SIZE + 1}-${(index + 1) * PAGE_SIZE}")
                val tab = binding.tabLayout.newTab()
                tab.text = pageIndex[index]
                binding.tabLayout.addTab(tab)
            }
            binding.viewPager.adapter = SDirectoryAdapter(childFragmentManager, pageIndex)
            binding.tabLayout.setupWithViewPager(binding.viewPager)

            // With a single page there is nothing to switch between, so the tab strip is hidden.
            if (pageIndex.size == 1) {
                binding.tabLayout.visibility = View.GONE
            }
        }


        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()

        dialog?.apply {
            val sheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (sheet != null) {
                // Done in onStart, once the dialog and its sheet view exist; turning off hiding
                // means dragging down cannot dismiss the sheet.
                BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(sheet).isHideable = false
            }
        }
    }

    override fun inflateView(inflater: LayoutInflater?): SFragmentDirectoryBinding {
        return SFragmentDirectoryBinding.inflate(inflater!!)
    }




    override fun invalidate() = withState(mViewModel) {

    }

    companion object {
        private const val INDEX = "index"
        private const val CONTENT_ID = "ContentId"
        private const val STATE = "state"
        const val PAGE_SIZE = 999

        /**
         * The state argument is not written into the bundle; the list comes from ItemViewModel.
         */
        fun newInstance(state: SPlayerState): SDirectoryFragment {
            return SDirectoryFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }
}
