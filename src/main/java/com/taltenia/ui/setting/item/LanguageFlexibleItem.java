/*
 * Shows one selectable language row in a FlexibleAdapter list, built from an SLanguage entry. On
 * each bind it compares the entry's code with AppLanguageUtils.getAppLanguage(): the row that
 * matches shows a check icon and takes no clicks, and every other row gets a click handler. That
 * handler writes the chosen code to shared preferences under two keys and then calls the optional
 * OnItemClickListener. The host can use that callback to act on the change.
 */
package com.taltenia.ui.setting.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.taltenia.data.SLanguage;
import com.taltenia.utils.SSharedPreferencesUtil;
import com.taltenia.utils.language.AppLanguageUtils;
import com.valderen.video.app.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class LanguageFlexibleItem extends AbstractFlexibleItem<LanguageFlexibleItem.LanguageViewHolder> {

    /**
     * Data for this row; bindViewHolder reads both its display name and its language code.
     */
    private SLanguage sLanguage;
    /**
     * Optional callback that runs after a new language is saved; it may stay null.
     */
    private OnItemClickListener onItemClickListener;
    
    public LanguageFlexibleItem(SLanguage sLanguage) {
        this.sLanguage = sLanguage;
    }

    /**
     * Equal only to itself, so no two distinct items are ever treated as the same entry.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_language;
    }

    @Override
    public LanguageViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new LanguageViewHolder(view);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, LanguageViewHolder holder, int position, List<Object> payloads) {
        holder.languageName.setText(sLanguage.getLanguage());
        // TextUtils.equals treats two nulls as equal, so an entry with a null code is shown as
        // selected while the app language is also null.
        if (TextUtils.equals(sLanguage.getLanguageCode(), AppLanguageUtils.getAppLanguage())) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
            // Clears the click listener left by an earlier bind of this recycled holder, so the
            // current language cannot be picked again.
            holder.container.setOnClickListener(null);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    // Both preference keys get the same code, and they are written before the
                    // callback so the callback can read the saved value.
                    SSharedPreferencesUtil.Companion.getInstance().putString("appLanguage", sLanguage.getLanguageCode());
                    SSharedPreferencesUtil.Companion.getInstance().putString("firstAppLanguage", sLanguage.getLanguageCode());
                    // Only runs when a listener is set; without one the choice is saved but the
                    // list is not refreshed by this class.
                    if (onItemClickListener != null) onItemClickListener.onItemClickListener();
                }
            });
        }
    }

    /**
     * Inner class that holds the row's container, name text and check icon, looked up once when
     * the view is created.
     */
    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public TextView languageName;
        public ImageView selectedIcon;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            languageName = itemView.findViewById(R.id.tvLanguage);
            selectedIcon = itemView.findViewById(R.id.ivLanguage);
        }
    }


    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback with no arguments, so a receiver that needs the chosen code must read it from
     * shared preferences.
     */
    public interface OnItemClickListener {
        void onItemClickListener();
    }
}
