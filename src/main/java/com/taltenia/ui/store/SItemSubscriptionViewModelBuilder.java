package com.taltenia.ui.store;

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

/**
 * A builder interface for creating {@link SItemSubscriptionViewModel_} models.
 */
@EpoxyBuildScope
public interface SItemSubscriptionViewModelBuilder {

  /**
   * @param id The ID to use for the model.
   */
  SItemSubscriptionViewModelBuilder id(long id);

  /**
   * @param id The ID to use for the model.
   */
  SItemSubscriptionViewModelBuilder id(@Nullable CharSequence id);

  /**
   * @param id The first ID (most significant) to use for the model.
   * @param otherId Another ID (less significant) to use to determine uniqueness
   *                for the model.
   */
  SItemSubscriptionViewModelBuilder id(long id, long otherId);

  /**
   * @param id The first ID (most significant) to use for the model.
   * @param otherId Another ID (less significant) to use to determine uniqueness
   *                for the model.
   */
  SItemSubscriptionViewModelBuilder id(@Nullable CharSequence id, long otherId);

  /**
   * @param key The first ID (most significant) to use for the model.
   * @param otherKeys Other IDs (in order of decreasing significance) to use to determine
   *                  uniqueness for the model.
   */
  SItemSubscriptionViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * @param keys IDs (in order of decreasing significance) to use to determine
   *             uniqueness for the model.
   */
  SItemSubscriptionViewModelBuilder id(@Nullable Number... keys);

  /**
   * Set a callback that overrides the span size of the model.
   */
  SItemSubscriptionViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The listener receives the model and its view after binding, so work that depends on the bound
   * data belongs here.
   */
  SItemSubscriptionViewModelBuilder onBind(OnModelBoundListener<SItemSubscriptionViewModel_, SItemSubscriptionView> listener);

  /**
   * Called as the model leaves its view, so anything started in onBind can be released here.
   */
  SItemSubscriptionViewModelBuilder onUnbind(OnModelUnboundListener<SItemSubscriptionViewModel_, SItemSubscriptionView> listener);

  /**
   * Receives discrete visibility states for the model's view, not pixel amounts.
   */
  SItemSubscriptionViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SItemSubscriptionViewModel_, SItemSubscriptionView> listener);

  /**
   * Receives how much of the view is visible, so it may fire often while scrolling.
   */
  SItemSubscriptionViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SItemSubscriptionViewModel_, SItemSubscriptionView> listener);

  /**
   * Set the subscription time text.
   *
   */
  SItemSubscriptionViewModelBuilder subsTime(@NonNull String subsTime);

  /**
   * Set the total text.
   *
   */
  SItemSubscriptionViewModelBuilder toTal(@NonNull String toTal);

  /**
   * The text that is used in the button.
   *
   */
  SItemSubscriptionViewModelBuilder btnDesc(@NonNull String btnDesc);

  /**
   * The tip.
   *
   */
  SItemSubscriptionViewModelBuilder tipShow(@NonNull String tipShow);

  SItemSubscriptionViewModelBuilder itemCycle(int itemCycle);

  /**
   * The argument is an int, not a boolean like showFingerView.
   */
  SItemSubscriptionViewModelBuilder tipVisible(int tipVisible);

  /**
   * Whether to show the finger view.
   *
   */
  SItemSubscriptionViewModelBuilder showFingerView(boolean showFingerView);

  /**
   * Two overloads share this name. This one passes the listener the model, its view, the clicked
   * view and the adapter position, which helps when one listener serves many models. Null is
   * allowed by the annotation.
   */
  SItemSubscriptionViewModelBuilder onSubscriptionClick(@Nullable OnModelClickListener<SItemSubscriptionViewModel_, SItemSubscriptionView> listener);

  /**
   * This overload gets only the clicked view, so a handler that needs the model or position should
   * use the other overload.
   */
  SItemSubscriptionViewModelBuilder onSubscriptionClick(@Nullable View.OnClickListener listener);

  /**
   * Set the width of the view
   * @param widthPx Width
   */
  SItemSubscriptionViewModelBuilder width(int widthPx);

  /**
   * Set the height of the view
   * @param heightPx Height
   */
  SItemSubscriptionViewModelBuilder height(int heightPx);

  /**
   * Set the left margin of the view
   * @param marginLeft Left margin
   */
  SItemSubscriptionViewModelBuilder marginLeft(int marginLeft);

  /**
   * Set the right margin of the view
   * @param marginRight Right margin
   */
  SItemSubscriptionViewModelBuilder marginRight(int marginRight);

 /**
  * Set the top margin of the view
  * @param marginTop Top margin
  */
 SItemSubscriptionViewModelBuilder marginTop(int marginTop);

 /**
  * Set the bottom margin of the view
  * @param marginBottom Bottom margin
  */
 SItemSubscriptionViewModelBuilder marginBottom(int marginBottom);
}
