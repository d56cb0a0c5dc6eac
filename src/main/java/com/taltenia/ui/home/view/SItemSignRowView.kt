/*
 * An Epoxy row view that shows a title, description, one-line tag strip and cover image, and can
 * swap the cover for a looping Aliyun list-player video drawn on a SurfaceView. Epoxy model props
 * fill in the text, cover, tags, content id and play URL. playVideo builds or resumes a player
 * from the stored URL, while pauseAndReleasePlayer pauses it and stopAndReleasePlayer tears it
 * down and brings the cover back. Mute state is shared app-wide through SVideoApp.homePlayerMute,
 * which the voice button toggles and both playVideo paths apply.
 */
package com.taltenia.ui.home.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltenia.SVideoApp
import com.taltenia.ui.search.tag.FlowViewGroup
import com.taltenia.ui.search.tag.MyTagAdapter
import com.taltenia.utils.SClickUtils
import com.taltenia.utils.SDebugLog
import com.taltenia.views.SRoundImageView
import com.valderen.video.app.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemSignRowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    //标题 logo 简介 封面 播放/暂停 状态 声音开关

    private val tvTitle: TextView
    private val ivLogo: SRoundImageView
    private val surfaceView: SurfaceView
    private val ivVoice: ImageView
    private val tvDes: TextView
    private val ivBg: SRoundImageView
    private val flowTag: FlowViewGroup
    private lateinit var myTagAdapter: MyTagAdapter


    var contentId: String? = null
    private var playUrl: String? = null
    /**
     * isPlay is set when playVideo creates a player and cleared only by stopAndReleasePlayer, so
     * it stays true after a pause and lets playVideo(1) resume the same player.
     */
    private var isPlay: Boolean? = false
    private var playDuration: Long = 0
    /**
     * Keeps the SurfaceHolder callback registered once per view; the callback reads mAliListPlayer
     * when it fires, so it follows whichever player is current.
     */
    private var surfaceCallbackAdded = false
    var mAliListPlayer: AliListPlayer? = null

    init {
        inflate(context, R.layout.item_signrow_view, this)
        tvTitle = findViewById(R.id.item_title)
        ivLogo = findViewById(R.id.iv_item_logo)
        surfaceView = findViewById(R.id.surfaceView)
        ivVoice = findViewById(R.id.ivVoice)
        tvDes = findViewById(R.id.tv_des)
        ivBg = findViewById(R.id.ivBg)
        flowTag = findViewById(R.id.flow_tag)
        myTagAdapter = MyTagAdapter(context)
        flowTag.setMaxLines(1)
        flowTag.setAdapter(myTagAdapter)

        // Flipping the shared flag also sets the starting volume for any other row that plays
        // next.
        ivVoice.setOnClickListener {
            SVideoApp.homePlayerMute = !SVideoApp.homePlayerMute
            setMute(SVideoApp.homePlayerMute)
        }

    }


    /**
     * Turns the tag JSON array into the list that showFlowTag hands to the adapter.
     */
    fun jsonToList(jsonString: String): List<String> {
        val gson = Gson()
        val type = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(jsonString, type)
    }

    /**
     * Only pauses and mutes; the player and isPlay stay, so playVideo(1) can resume without
     * rebuilding.
     */
    fun pauseAndReleasePlayer() {
        mAliListPlayer?.let {
            it.pause()
            setMute(true)
        }

    }

    fun playVideo(integer: Int?) {
        // 参数为1且已处于播放状态时，直接继续播放
        if(TextUtils.isEmpty(playUrl)){
            return
        }
        // With 1 and a live player it resumes; with no player it builds one; any other call while
        // playing returns early. For example, playVideo(2) while isPlay is true reaches the final
        // else and changes nothing.
        if (integer == 1 && isPlay == true) {
            setMute(SVideoApp.homePlayerMute)
            mAliListPlayer?.start()
        } else if (isPlay != true) {
            // 否则检查是否需要初始化或重新创建播放器
            stopAndReleasePlayer() // 确保之前的播放器被释放

            // 创建新的播放器
            isPlay = true
            mAliListPlayer = AliPlayerFactory.createAliListPlayer(context)
            // The display is bound through these callbacks because the surface may be created
            // after the player.
            if (!surfaceCallbackAdded) surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    // 为播放器设置显示表面
                    mAliListPlayer?.setDisplay(holder)
                }

                override fun surfaceChanged(
                    holder: SurfaceHolder,
                    format: Int,
                    width: Int,
                    height: Int
                ) {
                    // 表面大小或格式发生变化时，重绘视频
                    mAliListPlayer?.redraw()
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    // 表面销毁时，解除播放器的显示表面
                    mAliListPlayer?.setDisplay(null)
                }
            })
            surfaceCallbackAdded = true
            // Stores the last playback position the player reports in playDuration.
            mAliListPlayer?.setOnInfoListener(IPlayer.OnInfoListener { bean: InfoBean ->
                if (bean.code == InfoCode.CurrentPosition) {
                    playDuration = bean.extraValue
                    SDebugLog.d("updateItemSignRowView-playDuration", "{$playDuration}")
                }
            })

            // 创建视频源并设置视频URL
            val source = UrlSource()
            source.uri = playUrl
            setMute(SVideoApp.homePlayerMute)
            // Looping keeps the preview running until it is paused or stopped.
            mAliListPlayer?.setLoop(true)
            mAliListPlayer?.setDataSource(source)
            // The data source must be set before prepare, and prepare is called before start.
            mAliListPlayer?.prepare()
            mAliListPlayer?.start()
        } else {
            return
        }
        // Shows the video surface and voice button in place of the cover; this runs only after the
        // resume or create branch.
        ivLogo.visibility = View.GONE
        surfaceView.visibility = View.VISIBLE
        ivVoice.visibility = View.VISIBLE
    }

    /**
     * With no player, neither the volume nor the icon changes.
     */
    fun setMute(mute: Boolean) {
        mAliListPlayer?.let {
            if (mute) {
                it.volume = 0f
                ivVoice.setImageResource(R.drawable.ic_home_player_mute)
            } else {
                it.volume = 1f
                ivVoice.setImageResource(R.drawable.ic_home_player_voice)
            }
        }
    }


    @ModelProp @JvmOverloads fun showFlowTag(data: String) {
        // Replaces the adapter's whole tag list and redraws the one-line strip.
        myTagAdapter.setData(jsonToList(data) as ArrayList<String>?)
        myTagAdapter.notifyDataSetChanged()
    }

    @ModelProp @JvmOverloads fun showPic(data: String) {
        // An empty URL loads nothing, so ivLogo shows the default cover.
        Glide.with(context).load(data.ifEmpty { null })
            .apply(RequestOptions.placeholderOf(R.drawable.s_deafault_cover))
            .into(ivLogo)
    }

    /**
     * Can be called with no player; it still clears isPlay and restores the cover, which playVideo
     * relies on before creating a new player.
     */
    fun stopAndReleasePlayer() {
        mAliListPlayer?.let {
            it.stop()
            it.release()
            mAliListPlayer = null
        }
        isPlay = false
        ivLogo.visibility = View.VISIBLE
        surfaceView.visibility = View.GONE
        ivVoice.visibility = View.GONE
    }

    @CallbackProp fun setOnItemClick(listener: OnClickListener?) {
        // Wraps the listener so that rapid repeated taps on the row are debounced.
        SClickUtils.applySingleDebouncing(this, listener)
    }

    @ModelProp @JvmOverloads fun showContentId(data: String?) {
        contentId = data
    }

    @ModelProp @JvmOverloads fun showDes(data: String) {
        tvDes.text = data;
    }

    /**
     * Only stores the URL; nothing plays until playVideo is called, which returns early if this is
     * null or empty.
     */
    @ModelProp @JvmOverloads fun showPlayUrl(data: String?) {
        playUrl = data;
    }

    @ModelProp @JvmOverloads fun showTitle(data: String) {
        tvTitle.text = data;
    }

}
