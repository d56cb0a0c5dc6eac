/*
 * Collects an email address in a bottom sheet, either to finish a task or to submit against a
 * purchase receipt. Which mode applies is set in init by the argument that newInstance stored. In
 * task mode the email goes to the activity-scoped welfare view model. In receipt mode it goes to
 * verifyReceipt on the store view model, and the updateEmail async result drives the toasts, the
 * user-info refresh and the dismissal. The page name and price map built in init are shared by the
 * show, close and commit trace events.
 */
package com.taltenia.ui.welfare

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.parentFragmentViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.data.TaskBean
import com.taltenia.data.VerifyReceiptResp
import com.taltenia.network.SApiCode
import com.taltenia.ui.base.SBaseBottomSheetFragment
import com.taltenia.ui.store.SStoreState
import com.taltenia.ui.store.SStoreViewModel
import com.taltenia.utils.isEmail
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import com.valderen.video.app.databinding.FragmentUpdateEmailBinding
import java.util.HashMap
import splitties.init.appCtx

class SUpdateEmailDialogFragment : SBaseBottomSheetFragment<FragmentUpdateEmailBinding>(),
    MavericksView {


    companion object {

        const val INTENT_TASK = "task"

        const val INTENT_VERIFY = "verify"
        const val INTENT_IS_DIALOG = "isDialog"

        /**
         * Task mode: init sees a non-null task, so mIsTask becomes true.
         */
        fun newInstance(taskBean: TaskBean): SUpdateEmailDialogFragment {
            val fragment = SUpdateEmailDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(INTENT_TASK, taskBean)
            fragment.arguments = bundle
            return fragment
        }


        /**
         * Receipt mode. isDialog marks a store-opened sheet, which makes both the close button and
         * the result handler post "update_email_suc".
         */
        fun newInstance(
            verify: VerifyReceiptResp,
            isDialog: Boolean = false
        ): SUpdateEmailDialogFragment {
            val fragment = SUpdateEmailDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(INTENT_VERIFY, verify)
            bundle.putBoolean(INTENT_IS_DIALOG, isDialog)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mViewModel: SWelfareViewModel by activityViewModel()
    private var mTaskData: TaskBean? = null
    private var mVerifyReceiptResp: VerifyReceiptResp? = null
    /**
     * Resolved from the parent fragment, so this sheet has to be shown as a child of the fragment
     * that owns SStoreViewModel.
     */
    private val mStoreViewModel: SStoreViewModel by parentFragmentViewModel()
    private var isStoreDialog = false
    private var mIsTask = false
    override fun init(savedInstanceState: Bundle?) {
        arguments?.let {
            it.getSerializable(INTENT_TASK)?.let { value ->
                mTaskData = value as TaskBean
            }
            it.getSerializable(INTENT_VERIFY)?.let { value ->
                mVerifyReceiptResp = value as VerifyReceiptResp
            }
            this.isStoreDialog = it.getBoolean(INTENT_IS_DIALOG)
        }
        // Mode depends only on the task argument, so if both arguments were present, task mode
        // would win.
        mIsTask = mTaskData != null
        if (mIsTask)
        {
            // Continue
            binding.tvConfirm.text = try {
                getString(R.string.s_str_continue)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.s_str_continue)
            }
            binding.tvTitle.text = try {
                getString(R.string.lable_email_address)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.lable_email_address)
            }
        }
        else
        {
            // Submit
            binding.tvConfirm.text =try {
                getString(R.string.s_str_submit)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.s_str_submit)
            }

            // Reward coins, 10 when the receipt has none
            binding.tvTitle.text = String.format(try {
                getString(R.string.lable_get_more_n_coins, mVerifyReceiptResp?.reward ?: 10)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.lable_get_more_n_coins,  mVerifyReceiptResp?.reward ?: 10)
            })
        }

        // Task mode always reports the check-in page. Receipt mode uses the receipt's page name,
        // or an empty string if it has none.
        val pageName = if (mIsTask) {
            appCtx.resources.getString(R.string.s_page_check_in)
        } else
            mVerifyReceiptResp?.pageName ?: ""

        val map = HashMap<String, String>()
        // Price is traced only in receipt mode, and is "0" when the receipt has no price.
        if (!mIsTask)
            map["price"] = "${mVerifyReceiptResp?.price ?: 0}"
        STraceManager.tracePageShow(appCtx.resources.getString(R.string.s_page_dialog_update_email),pageName, map)
        // Closing notifies store listeners through "update_email_suc" even when no email was
        // submitted.
        binding.ivClose.setOnClickListener {
            dismiss()
            STraceManager.traceButtonParamsmapClick(appCtx.resources.getString(R.string.s_button_name_close),appCtx.resources.getString(R.string.s_page_dialog_update_email), map, pageName)
            if (this.isStoreDialog) {
                LiveEventBus.get<Boolean>("update_email_suc").post(true)
            }
        }
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so the button tracks the current text. Empty or null text
                // leaves it disabled.
                binding.tvConfirm.isEnabled = s?.toString()?.isEmail() == true
            }

        })

        // Task mode shows no progress and waits for no result here. Only receipt mode goes through
        // the updateEmail handler below.
        binding.tvConfirm.setOnClickListener {
            if (mIsTask) {
                mViewModel.notifyTaskDone(mTaskData, binding.etEmail.text.toString())
            } else {
                showProgress()
                mStoreViewModel.verifyReceipt(binding.etEmail.text.toString())
                if (mVerifyReceiptResp?.pageName == appCtx.resources.getString(R.string.s_page_play)) {
                    // From the play page the dialog closes shortly after submitting
                    binding.tvConfirm.postDelayed({if (isAdded) dismiss()},1000)
                }
            }
            STraceManager.traceButtonParamsmapClick(appCtx.resources.getString(R.string.s_button_name_commit),appCtx.resources.getString(R.string.s_page_dialog_update_email), map, pageName)
        }

        // UniqueOnly with a fixed id delivers each async result only once, so a re-subscription
        // does not replay an old result. A network failure keeps the sheet open. A non-OK code
        // shows the server message and also keeps it open. Only an OK code refreshes user info,
        // toasts the reward and dismisses.
        mStoreViewModel.onAsync(
            SStoreState::updateEmail,
            UniqueOnly("update_email_TaskFinish"),
            onFail = {
                if (isAdded) {
                    toast(try {
                        getString(R.string.s_net_error)
                    } catch (e: Exception) {
                        appCtx.resources.getString(R.string.s_net_error)
                    })
                    dismissProgress()
                }
            }) {
            if (isAdded) {
                if (it.code == SApiCode.OK) {
                    LiveEventBus.get<Boolean>("getUserInfo").post(true)
                    try {
                        toast("${getString(R.string.label_get)} ${mVerifyReceiptResp?.reward} ${getString(R.string.label_coins)} ")
                    } catch (e: Exception) {
                        toast("${appCtx.resources.getString(R.string.label_get)} ${mVerifyReceiptResp?.reward} ${appCtx.resources.getString(R.string.label_coins)} ")
                    }
                    dismiss()
                } else {
                    toast(it.msg)
                }

                // Runs for both OK and non-OK codes, after the toast.
                if (this.isStoreDialog) {
                    LiveEventBus.get<Boolean>("update_email_suc").post(true)
                }
                dismissProgress()
            }

        }
        binding.etEmail.requestFocus()
    }

    /**
     * Back presses and outside taps cannot close the sheet. It is forced fully expanded and cannot
     * be dragged away, so it only leaves through the dismiss calls in this class.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        val bottomSheet: View? =
            dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED;
            BottomSheetBehavior.from(bottomSheet).isHideable = false;
        }
    }

    override fun inflateView(inflater: LayoutInflater?): FragmentUpdateEmailBinding {
        return FragmentUpdateEmailBinding.inflate(inflater!!)
    }

    /**
     * Empty because the view reacts through the onAsync callbacks rather than by rendering state.
     */
    override fun invalidate() {

    }

    override fun isShowOneTime(): Boolean {
        return true
    }
}
