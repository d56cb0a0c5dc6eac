/*
 * Bottom-sheet dialog that asks the user to confirm account deletion. The confirm button stays
 * disabled during a ten-second countdown started from init. A click on it then sets isClose, shows
 * progress and asks the view model to delete the account. On success it clears stored
 * recommendation keys, sets login-related preferences, clears attribution, posts true on the
 * "accountCancellation" event bus and dismisses; on failure it shows a toast. Dismissing hides
 * progress and, once confirm was pressed, finishes the host activity if it is SSettingActivity.
 */
package com.taltenia.ui.setting

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.ui.base.SBaseBottomSheetFragment
import com.taltenia.utils.ClickUtil
import com.taltenia.utils.SAttributionManager
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.click
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SDialogAccountCancellationBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AccountCancellationDialog(private val context: Context? = null) :
    SBaseBottomSheetFragment<SDialogAccountCancellationBinding>(),
    MavericksView {

    private val viewModel: AccountCancellationViewModel by fragmentViewModel()
    /**
     * Set on a confirm click and read in onDismiss to decide whether the host activity is
     * finished.
     */
    private var isClose = false

    override fun invalidate() {

    }

    // Button click delay effect
    private var thinkingTime: Long = 10 * 1000
    private var thinkingJob: Job? = null

    private fun clearRecommend() {
        SSharedPreferencesUtil.getInstance()?.remove("indexPopupRecommend")
        SSharedPreferencesUtil.getInstance()?.remove("openScreenRecommend")
        SSharedPreferencesUtil.getInstance()?.remove("index_home")
    }

    /**
     * Each tick writes the remaining seconds into the label, subtracts 1000 and waits one second,
     * so 10000 shows "(10s)" down to "(1s)"; at 0 the button is enabled and the plain text
     * restored. The previous job is cancelled first so two loops never decrement the shared
     * thinkingTime.
     */
    private fun thinkIng() {
        thinkingJob?.cancel()
        binding.tvConfirm.isEnabled = false
        thinkingJob = lifecycleScope.launch {
            while (isActive) {
                if (thinkingTime <= 0L) {
                    thinkingJob?.cancel()
                    binding.tvConfirm.isEnabled = true
                    binding.tvConfirm.text = context?.getString(R.string.s_button_confirm) ?: "Confirm"
                    binding.tvConfirm.alpha = 1f
                    return@launch
                }
                // The "Confirm" fallback is used when no context was passed to the constructor.
                binding.tvConfirm.text =
                    (context?.getString(R.string.s_button_confirm) ?: "Confirm") + " (${thinkingTime / 1000}s)"
                thinkingTime -= 1000
                delay(1000)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.close.visibility = View.VISIBLE
        binding.close.setOnClickListener {
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            if (ClickUtil.isRealClick()) {
                isClose = true
                showProgress()
                viewModel.deleteAccount()
            }
        }

        // UniqueOnly with this key stops Mavericks from delivering the same result again after the
        // view is recreated, so the success side effects run once per result.
        viewModel.onAsync(
            AccountCancellationState::deleteAccount,
            UniqueOnly("deleteAccount"),
            onFail = {
                toast(it.message)
                dismissProgress()
            },
            onSuccess = {
                clearRecommend()
                SSharedPreferencesUtil.getInstance()?.putString("isLoginType", "1")
                SSharedPreferencesUtil.getInstance()?.putString("promotionPassword", "")
                SAttributionManager.getInstance().clearAttribution()
                LiveEventBus.get<Boolean>("accountCancellation").post(true)
                dismiss()
            }
        )

        binding.tvCancel.click {
            dismiss()
        }

        thinkIng()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissProgress()
        // This context is the constructor argument, not the fragment's attached context, so
        // without it nothing is finished.
        if (isClose) {
            (context as? SSettingActivity)?.finish()
        }
    }

    override fun inflateView(inflater: LayoutInflater?): SDialogAccountCancellationBinding {
        // Throws if the inflater is null.
        return SDialogAccountCancellationBinding.inflate(inflater!!)
    }
}
