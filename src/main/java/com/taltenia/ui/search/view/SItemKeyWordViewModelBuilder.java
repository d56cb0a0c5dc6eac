/*
 * Declares the chainable setters for a keyword row model, SItemKeyWordViewModel_. Each returns the
 * builder and together they cover ids, bind, unbind and visibility listeners, a span-size
 * callback, the SearchBean the row shows, and click handling. Click handling comes in three forms:
 * an SBaseListener typed on String, and two onItemClick overloads, one receiving the model and its
 * view, the other a plain View.OnClickListener.
 */
package com.taltenia.ui.search.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.taltenia.ui.base.SBaseListener;
import com.taltenia.ui.search.bean.SearchBean;

/**
 * Builder interface for the {@link com.taltenia.ui.search.view.SItemKeyWordViewModel_}
 */
@EpoxyBuildScope
public interface SItemKeyWordViewModelBuilder {
  SItemKeyWordViewModelBuilder id(long id);

  SItemKeyWordViewModelBuilder id(@Nullable Number... ids);

  SItemKeyWordViewModelBuilder id(long id1, long id2);

  SItemKeyWordViewModelBuilder id(@Nullable CharSequence id);

  SItemKeyWordViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  SItemKeyWordViewModelBuilder id(@Nullable CharSequence key, long id);

  SItemKeyWordViewModelBuilder onBind(
      OnModelBoundListener<SItemKeyWordViewModel_, SItemKeyWordView> listener);

  SItemKeyWordViewModelBuilder onUnbind(
      OnModelUnboundListener<SItemKeyWordViewModel_, SItemKeyWordView> listener);

  SItemKeyWordViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemKeyWordViewModel_, SItemKeyWordView> listener);

  SItemKeyWordViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemKeyWordViewModel_, SItemKeyWordView> listener);

  /**
   * Sets a callback to determine the span size of this model.
   */
  SItemKeyWordViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * A required value: the annotation forbids null, unlike the listener setters below.
   */
  SItemKeyWordViewModelBuilder showTitle(@NonNull SearchBean showTitle);

  SItemKeyWordViewModelBuilder onItemClickListener(
      @Nullable SBaseListener<String> listener);

  /**
   * This overload's listener receives the model, its view, the clicked view and the position, so a
   * handler can read the bound item; null is permitted.
   */
  SItemKeyWordViewModelBuilder onItemClick(
      @Nullable OnModelClickListener<SItemKeyWordViewModel_, SItemKeyWordView> listener);

  /**
   * A plain Android click listener with no model context; null is permitted.
   */
  SItemKeyWordViewModelBuilder onItemClick(@Nullable View.OnClickListener listener);
}
