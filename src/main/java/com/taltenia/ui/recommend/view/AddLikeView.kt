/*
 * A like icon that switches between an unselected and a selected drawable and can play a Lottie
 * animation before showing the selected one. The init block inflates the layout into this
 * RelativeLayout and binds both children. setLikeState records the state in mLikeState and then
 * either swaps the icon at once or defers the selected icon until the animation ends.
 */
package com.taltenia.ui.recommend.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.DefaultLifecycleObserver
import com.airbnb.lottie.LottieAnimationView
import com.valderen.video.app.R

class AddLikeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private val ivLike: ImageView
    /**
     * Read again when the animation ends, so the icon matches the latest call and not the call
     * that started the animation.
     */
    var mLikeState = false
    private val lottieView: LottieAnimationView

    init {
        inflate(context, R.layout.s_add_like_view, this)
        ivLike = findViewById(R.id.ivLike)
        lottieView = findViewById(R.id.lottieView)
    }

    fun setLikeState(isLike: Boolean, anim: Boolean = false) {
        mLikeState = isLike
        if (!isLike) {
            ivLike.setImageResource(R.drawable.s_ic_follow)
        } else {
            if (anim) {
                lottieView.visibility = VISIBLE
                lottieView.playAnimation()
                // The listener is attached after playAnimation, and on end it removes every
                // animator listener on the view, so it fires once per animated call.
                lottieView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        lottieView.visibility = GONE
                        // If setLikeState(false) ran during playback, the field is now false and
                        // the unselected icon is kept.
                        if (mLikeState) {
                            ivLike.setImageResource(R.drawable.s_ic_follow_selected)
                        }
                        lottieView.removeAllAnimatorListeners()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
            } else {
                ivLike.setImageResource(R.drawable.s_ic_follow_selected)
            }
        }
    }
}
