/*
 * Shows a bottom-sheet dialog that hosts a StoreFragment as a child fragment and hands it a
 * recommended product together with content, section and trace strings. The secondary constructor
 * packs these values into the fragment arguments. onViewCreated reads them back, adds a
 * productPosition of 3 and commits the child fragment into the fragment_store container. onStart
 * forces the sheet open and undismissable by swipe, and makes the window transparent, undimmed and
 * full-size. The dialog closes on a tap on the container or on the "PaySuccess" event.
 */
package com.taltenia.ui.recharge

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.airbnb.mvrx.asMavericksArgs
import com.bytedance.applog.tracker.Tracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltenia.data.SProductResp
import com.taltenia.ui.store.StoreFragment
import com.taltenia.utils.observeEvent
import com.valderen.video.app.R

class SProductRecommendDialog() : DialogFragment() {

    /**
     * Filled only in onViewCreated from the arguments, so it is null before then or when no
     * product was passed.
     */
    private var storeRecommend: SProductResp? = null
    /**
     * Used both to look up an existing child fragment and to register the new one, so a re-created
     * dialog finds the child it committed earlier.
     */
    private val rechargeFragmentTag = SProductRecommendDialog::class.java.simpleName

    constructor(
        storeRecommend: SProductResp? = null,
        contentId: String = "",
        sectionId: String = "",
        traceData: String = ""
    ) : this() {
        // Values go into arguments rather than fields because the framework re-creates the dialog
        // through the no-argument constructor, and only the arguments bundle survives that.
        val bundle = Bundle()
        bundle.putParcelable("storeRecommend", storeRecommend)
        bundle.putString("contentId", contentId)
        bundle.putString("sectionId", sectionId)
        bundle.putString("traceData", traceData)
        arguments = bundle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, and onCreate comes before onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.s_dialog_store, container, false)
        context?.let {
            inflate.findViewById<FragmentContainerView>(R.id.fragment_store).background =
                ContextCompat.getDrawable(it, R.color.s_transparent)
        }
        container?.addView(inflate)
        return inflate
    }

    @SuppressLint("RestrictedApi")
    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The sheet view is looked up here because the dialog's content exists by onStart;
            // RestrictedApi is suppressed for the Material library's internal id.
            it.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheetInternal ->
                BottomSheetBehavior.from(bottomSheetInternal).state =
                    BottomSheetBehavior.STATE_EXPANDED
                // Not hideable, so the user cannot swipe the sheet away.
                BottomSheetBehavior.from(bottomSheetInternal).isHideable = false
            }
        }

        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(R.color.s_transparent)
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            layoutParams.dimAmount = 0.0f
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap anywhere on the host container closes the dialog after Tracker records the click.
        view.findViewById<FragmentContainerView>(R.id.fragment_store).setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        // Close the dialog once a payment has succeeded
        observeEvent<Boolean>("PaySuccess") { dismiss() }
        var fragment: Fragment? = childFragmentManager.findFragmentByTag(rechargeFragmentTag)
        if (fragment == null) {
            fragment = StoreFragment()
        }
        val storeFragmentArgs = Bundle()
        storeFragmentArgs.putInt("productPosition", 3)
        storeFragmentArgs.putString("contentId", arguments?.getString("contentId"))
        storeFragmentArgs.putString("sectionId", arguments?.getString("sectionId"))
        storeFragmentArgs.putString("traceData", arguments?.getString("traceData"))

        // API 33 and later use the typed getParcelable; older versions fall back to the untyped
        // call.
        storeRecommend = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("storeRecommend", SProductResp::class.java)
        } else {
            arguments?.getParcelable("storeRecommend")
        }
        storeFragmentArgs.putParcelable("storeRecommend", storeRecommend)
        // asMavericksArgs wraps the bundle in the form a Mavericks fragment reads its arguments
        // from.
        fragment.arguments = storeFragmentArgs.asMavericksArgs()
        // replace rather than add, so a reused child is not attached twice.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_store, fragment, rechargeFragmentTag)
            .commit()
    }
}
