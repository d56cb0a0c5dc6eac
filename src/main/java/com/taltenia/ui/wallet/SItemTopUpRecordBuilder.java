package com.taltenia.ui.wallet;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for generating {@link EpoxyModel}s from {@link SItemTopUpRecord}.
 */
@EpoxyBuildScope
public interface SItemTopUpRecordBuilder {

  /**
   * Sets the model id.
   */
  SItemTopUpRecordBuilder id(long id);

  /**
   * Sets the model id.
   */
  SItemTopUpRecordBuilder id(long id1, long id2);

  /**
   * Sets the model id.
   */
  SItemTopUpRecordBuilder id(@Nullable CharSequence key);

  /**
   * Sets the model id.
   */
  SItemTopUpRecordBuilder id(@Nullable CharSequence key, long id);

  /**
   * Sets the model id.
   */
  SItemTopUpRecordBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  /**
   * Sets the model id.
   */
  SItemTopUpRecordBuilder id(@Nullable Number... ids);

  /**
   * Sets the layout resource of the model.
   */
  SItemTopUpRecordBuilder layout(@LayoutRes int layoutRes);

  /**
   * Set an OnModelBoundListener that will be called after the model is bound.
   */
  SItemTopUpRecordBuilder onBind(OnModelBoundListener<SItemTopUpRecord_, SItemTopUpRecord.ItemRechargeRecordHolder> listener);

  /**
   * Set an OnModelUnboundListener that will be called when the model has been unbound from the view.
   */
  SItemTopUpRecordBuilder onUnbind(OnModelUnboundListener<SItemTopUpRecord_, SItemTopUpRecord.ItemRechargeRecordHolder> listener);

  /**
   * Set an OnModelVisibilityChangedListener that will be called when the visible area of the model's view changes.
   */
  SItemTopUpRecordBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SItemTopUpRecord_, SItemTopUpRecord.ItemRechargeRecordHolder> listener);

  /**
   * Set an OnModelVisibilityStateChangedListener that will be called when the model's visibility state changes.
   */
  SItemTopUpRecordBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemTopUpRecord_, SItemTopUpRecord.ItemRechargeRecordHolder> listener);

  /**
   * Sets a callback that overrides the span size of the model.
   */
  SItemTopUpRecordBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The text setters take non-null strings and return the builder so calls chain inside an Epoxy
   * build scope. All values should be set before the model is added to a controller, since the
   * model reports later changes.
   */
  SItemTopUpRecordBuilder title(@NonNull String title);

  SItemTopUpRecordBuilder desc(@NonNull String desc);

  SItemTopUpRecordBuilder time(@NonNull String time);

  SItemTopUpRecordBuilder coins(@NonNull String coins);

  SItemTopUpRecordBuilder coinsType(@NonNull String coinsType);

  SItemTopUpRecordBuilder subscribeExpireTime(@NonNull String subscribeExpireTime);

  SItemTopUpRecordBuilder subscribeStartTime(@NonNull String subscribeStartTime);

  /**
   * The integer values from here down are set back to 0 when the model is reset.
   */
  SItemTopUpRecordBuilder sIconRes(int sIconRes);

  SItemTopUpRecordBuilder backgroundColorResId(int backgroundColorResId);

  /**
   * Margins and paddings are part of the model's equals and hashCode, so changing any of them
   * makes Epoxy treat the row as changed and rebind it.
   */
  SItemTopUpRecordBuilder marginLeft(int marginLeft);

  SItemTopUpRecordBuilder marginTop(int marginTop);

  SItemTopUpRecordBuilder marginRight(int marginRight);

  SItemTopUpRecordBuilder marginBottom(int marginBottom);

  SItemTopUpRecordBuilder paddingLeft(int paddingLeft);

  SItemTopUpRecordBuilder paddingRight(int paddingRight);

  SItemTopUpRecordBuilder paddingTop(int paddingTop);

  SItemTopUpRecordBuilder paddingBottom(int paddingBottom);

  /**
   * height takes part in equality like the other fields, and 0 is the value reset() leaves behind.
   */
  SItemTopUpRecordBuilder height(int height);
}
