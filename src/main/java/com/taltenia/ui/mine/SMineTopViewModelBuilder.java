/*
 * Declares the chained setters used to configure a list model for SMineTopView: user name, avatar
 * and id, a bind flag, a badge flag, a VIP visibility value and a click callback. It also declares
 * Epoxy lifecycle listeners plus id and span-size options. Each method returns the builder, so a
 * chain of calls configures one model.
 */
package com.taltenia.ui.mine;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.taltenia.ui.base.SBaseListener;

@EpoxyBuildScope
public interface SMineTopViewModelBuilder {
  /**
   * A boxed Boolean, so null is accepted in addition to true and false.
   */
  SMineTopViewModelBuilder isBind(@Nullable Boolean isBind);

  SMineTopViewModelBuilder showBadge(boolean showBadge);

  SMineTopViewModelBuilder vipVisibility(int vipVisibility);

  SMineTopViewModelBuilder userName(@Nullable String userName);

  SMineTopViewModelBuilder userAvatar(@Nullable String userAvatar);

  SMineTopViewModelBuilder userId(@Nullable String userId);

  /**
   * The callback's type parameter is Integer, so the value it receives is an Integer.
   */
  SMineTopViewModelBuilder clickListener(@Nullable SBaseListener<Integer> clickListener);

  SMineTopViewModelBuilder onBind(OnModelBoundListener<SMineTopViewModel_, SMineTopView> listener);

  SMineTopViewModelBuilder onUnbind(OnModelUnboundListener<SMineTopViewModel_, SMineTopView> listener);

  SMineTopViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SMineTopViewModel_, SMineTopView> listener);

  SMineTopViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SMineTopViewModel_, SMineTopView> listener);

  /**
   * The id overloads give different ways to build the model's identity, from numbers, strings, or
   * a mix of both.
   */
  SMineTopViewModelBuilder id(long id);

  SMineTopViewModelBuilder id(long id1, long id2);

  SMineTopViewModelBuilder id(@Nullable CharSequence key);

  SMineTopViewModelBuilder id(@Nullable CharSequence key, long secondaryKey);

  SMineTopViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  SMineTopViewModelBuilder id(@Nullable Number... otherIds);

  SMineTopViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
