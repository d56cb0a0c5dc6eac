/*
 * Shows five fixed feedback reasons as tappable chips inside a FlowLayout and keeps at most one of
 * them selected. Each constructor inflates the layout, builds the reason list and draws it. A tap
 * records the click with the analytics tracker, marks only the tapped item selected, redraws every
 * chip, then passes the item to the listener if one is set. The selection state lives on the
 * PlayerFlowData beans, and the chips are redrawn from them each time.
 */
package com.taltenia.views.flowlayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.taltenia.data.PlayerFlowData;
import com.valderen.video.app.R;

import java.util.ArrayList;
import java.util.List;

public class PlayerFlowView extends LinearLayout {

    private FlowLayout flowLayout;
    private Context context;
    private List<PlayerFlowData> playerFlowData;

    private OnItemClickListener onItemClickListener;

    public PlayerFlowView(Context context) {
        super(context);
        this.context = context;
        initView(context);

    }

    /**
     * Rebuilds every chip from playerFlowData, so it needs flowLayout and the list already set by
     * initView; old children are removed first so repeated refreshes don't stack duplicate chips.
     */
    private void initData() {
        if (flowLayout != null) {
            flowLayout.removeAllViews();
        }
        for (PlayerFlowData bean : playerFlowData) {
            View inflate = View.inflate(context, R.layout.flow_item_player, null);
            TextView textView = inflate.findViewById(R.id.tv);
            textView.setText(bean.getName());
            // Boolean.TRUE.equals treats a null select flag as unselected instead of failing on
            // unboxing.
            if (Boolean.TRUE.equals(bean.getSelect()))
                textView.setBackground(context.getResources().getDrawable(R.drawable.s_bg_gradient_612bf5_4dp));
            else
                textView.setBackground(context.getResources().getDrawable(R.drawable.s_bg_gradient_white20_4dp));
            textView.setOnClickListener(v -> {
                Tracker.onClick(v);
                // The redraw happens before the listener call, so the listener sees the bean flags
                // already updated.
                refresh(bean);
                if (onItemClickListener != null)
                    onItemClickListener.onPositiveClick(bean);
            });
            flowLayout.addView(inflate);
        }

    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_player_flow, this);
        flowLayout = findViewById(R.id.flowLayout);

        // The ids "1" to "5" are what refresh compares, so they must stay distinct for single
        // selection to hold.
        playerFlowData = new ArrayList<>();
        playerFlowData.add(new PlayerFlowData("1", context.getString(R.string.s_feedback_content_error), false));
        playerFlowData.add(new PlayerFlowData("2", context.getString(R.string.s_feedback_breach_of_law), false));
        playerFlowData.add(new PlayerFlowData("3", context.getString(R.string.s_feedback_pay_issues), false));
        playerFlowData.add(new PlayerFlowData("4", context.getString(R.string.s_feedback_video_lagging), false));
        playerFlowData.add(new PlayerFlowData("5", context.getString(R.string.s_feedback_others), false));

        initData();
    }

    /**
     * Matches by id with TextUtils.equals, which accepts null ids; tapping id "3" sets that bean
     * true, sets the other four false, then redraws all five.
     */
    private void refresh(PlayerFlowData data) {
        for (PlayerFlowData bean : playerFlowData) {
            if (TextUtils.equals(data.getId(), bean.getId())) {
                bean.setSelect(true);
            } else bean.setSelect(false);
        }
        initData();
    }

    public PlayerFlowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public PlayerFlowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * The click handler checks for a null listener only when a tap happens, so the listener can be
     * set or cleared at any time after construction.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onPositiveClick(PlayerFlowData data);
    }
}
