/*
 * Bottom sheet that collects an area code and a phone number and reports them to the shared
 * SWelfareViewModel as a finished task. Two text watchers turn the claim button on and off, and
 * the area code field hands focus to the number field once it looks complete. A click passes
 * ClickUtil.isRealClick, checks that both fields are non-empty, logs a trace event and calls
 * notifyTaskDone with the task bean read in init. onStart makes the sheet non-cancelable and fully
 * expanded, so the close icon is the exit provided here.
 */
package com.taltenia.ui.welfare

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.activityViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltenia.ui.base.SBaseBottomSheetFragment
import com.taltenia.utils.ClickUtil
import com.taltenia.utils.constant.CountryCodes
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentBindPhoneBinding
import splitties.init.appCtx

class SBindPhoneDialogFragment :
    SBaseBottomSheetFragment<SFragmentBindPhoneBinding>(),
    MavericksView {

    private val mWelfareVM: SWelfareViewModel by activityViewModel()
    override fun isShowOneTime(): Boolean = true


    /**
     * Inverted naming: true marks the task done, which locks the button and shows the completed
     * label; false unlocks it with the claim text.
     */
    fun enableChange(isEnable: Boolean) {
        if (isEnable) {
            binding.btnClaim.isEnabled = false
            binding.btnClaim.text = appCtx.resources.getString(R.string.label_completed)
        } else {
            binding.btnClaim.isEnabled = true
            binding.btnClaim.text = appCtx.resources.getString(R.string.text_claim_coins)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Read once when the sheet is set up, so a later click sends this value even if
        // welfareState changes afterwards.
        val taskBean = mWelfareVM.welfareState.value
        binding.ivClose.setOnClickListener {
            STraceManager.traceButtonClick(
                "phone_close",
                "index_rewards"
            )
            dismiss()
        }

        val validCountryCodes = CountryCodes.getValidCountryCodes()

        binding.et86.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (TextUtils.isEmpty(s)) {
                        binding.btnClaim.isEnabled = false
                    } else {
                        // Treats the code as complete when it is in the valid list or reaches four
                        // characters; focus then jumps to the number field.
                        if (validCountryCodes.contains(s?.toString()) || s?.length == 4) {
                            binding.etPhoneNumber.requestFocus()
                            if (!TextUtils.isEmpty(binding.etPhoneNumber.text)) {
                                val length = binding.etPhoneNumber.text?.length ?: 0
                                // The button is enabled only for a 5 to 15 character number; for
                                // example, 10 digits enables it and 4 leaves it as it was.
                                if (length in 5..15) {
                                    binding.btnClaim.isEnabled = true
                                }
                            }
                        }
                    }
                }

            }
        )

        binding.etPhoneNumber.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Elvis binds tighter than the comparisons, so a null text counts as length 0;
                    // for example, a length of 16 gives false and 15 gives true.
                    binding.btnClaim.isEnabled = !TextUtils.isEmpty(binding.et86.text) && !(s?.length ?: 0 < 5 || s?.length ?: 0 >= 16)
                }

            }
        )

        binding.btnClaim.setOnClickListener {
            // Re-checks both fields because the button state depends on the last watcher event and
            // can be stale.
            if (ClickUtil.isRealClick() &&
                !TextUtils.isEmpty(binding.et86.text) &&
                !TextUtils.isEmpty(binding.etPhoneNumber.text)
            ) {
                STraceManager.traceButtonClick(
                    "phone_commit",
                    "index_rewards"

                )
                mWelfareVM.notifyTaskDone(
                    bean = taskBean,
                    areaCode = binding.et86.text.toString(),
                    mobile = binding.etPhoneNumber.text.toString(),
                )
            }
        }

        // Starts input in the area code field so the auto-advance above leads the user on to the
        // number.
        binding.et86.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // The sheet is forced expanded and made non-hideable, so swipes cannot collapse or
            // dismiss it.
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
                BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(this).isHideable = false
            }
        }
    }

    /**
     * Required by MavericksView; the sheet updates through its own listeners instead of redrawing
     * from state.
     */
    override fun invalidate() {

    }

    override fun inflateView(layoutInflater: LayoutInflater?): SFragmentBindPhoneBinding {
        // The !! throws if the base class passes a null inflater.
        return SFragmentBindPhoneBinding.inflate(layoutInflater!!)
    }
}
