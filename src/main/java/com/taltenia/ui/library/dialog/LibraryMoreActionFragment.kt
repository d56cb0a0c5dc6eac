/*
 * Bottom sheet that reads an SContentFollow from its arguments and offers remove and cancel
 * actions. Remove dismisses the sheet and calls the parent fragment's
 * SLibraryViewModel.saveContentFollow with the item's contentId and 0, while cancel only
 * dismisses.
 */
package com.taltenia.ui.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.parentFragmentViewModel
import com.taltenia.ui.base.SBaseBottomSheetFragment
import com.taltenia.ui.library.SContentFollow
import com.taltenia.ui.library.SLibraryViewModel
import com.valderen.video.app.databinding.SFragmentLibraryMoreActionBinding

class LibraryMoreActionFragment : SBaseBottomSheetFragment<SFragmentLibraryMoreActionBinding>(),
    MavericksView {
    companion object {
        private const val DATA = "data"
        /**
         * Stores the item under DATA, the key init reads back.
         */
        fun newInstance(data: SContentFollow): LibraryMoreActionFragment {
            val fragment = LibraryMoreActionFragment()
            val bundle = Bundle()
            bundle.putSerializable(DATA, data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflateView(inflater: LayoutInflater?): SFragmentLibraryMoreActionBinding {
        return SFragmentLibraryMoreActionBinding.inflate(inflater!!)
    }

    /**
     * Taken from the parent fragment, so the save acts on the library screen's shared view model.
     */
    private val mViewModel: SLibraryViewModel by parentFragmentViewModel()
    override fun init(bundle: Bundle?) {
        arguments?.let {
            // Without arguments no remove listener is set, so tapping remove does nothing.
            val data: SContentFollow = it.getSerializable(DATA) as SContentFollow
            binding.tvRemove.setOnClickListener {
                dismiss()
                // contentId must be non-null here, or the !! throws.
                mViewModel.saveContentFollow(data.contentId!!, 0)
            }
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    /**
     * No view state is rendered, so this is empty.
     */
    override fun invalidate() {

    }
}
