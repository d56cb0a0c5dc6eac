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

/**
 * A Builder interface for models of {@link SItemSearchView}.
 */
@EpoxyBuildScope
public interface SItemSearchViewModelBuilder {
  /**
   * Set the model id
  */
  SItemSearchViewModelBuilder id(long id);

  /**
   * Set the model id
  */
  SItemSearchViewModelBuilder id(long id1, long id2);

  /**
   * Set the model id
  */
  SItemSearchViewModelBuilder id(@Nullable CharSequence key);

  /**
   * Set the model id
  */
  SItemSearchViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  /**
   * Set the model id
  */
  SItemSearchViewModelBuilder id(@Nullable CharSequence key,
      long id);

  /**
   * Set the model id
  */
  SItemSearchViewModelBuilder id(@Nullable Number... ids);

  /**
   * Set Title
  */
  SItemSearchViewModelBuilder showTitle(@NonNull String title);

  /**
   * Set DES
  */
  SItemSearchViewModelBuilder showDes(@NonNull String des);

  /**
   * Set PIC
  */
  SItemSearchViewModelBuilder showPic(@NonNull String pic);

  /**
   * Set a Click Listener
  */
  SItemSearchViewModelBuilder onItemClick(@Nullable View.OnClickListener onItemClick);

  /**
   * Set a Click Listener
  */
  SItemSearchViewModelBuilder onItemClick(@Nullable OnModelClickListener<SItemSearchViewModel_, SItemSearchView> onItemClick);

  /**
   * Set a custom span size callback on the builder.
  */
  SItemSearchViewModelBuilder spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Set a bind listener on the builder.
  */
  SItemSearchViewModelBuilder onBind(
      OnModelBoundListener<SItemSearchViewModel_, SItemSearchView>
      listener);

  /**
   * Set an unbind listener on the builder.
  */
  SItemSearchViewModelBuilder onUnbind(
      OnModelUnboundListener<SItemSearchViewModel_, SItemSearchView>
      listener);

  /**
   * Set a visibility state listener on the builder.
  */
  SItemSearchViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemSearchViewModel_, SItemSearchView>
      listener);

  /**
   * Set a visibility listener on the builder.
  */
  SItemSearchViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemSearchViewModel_, SItemSearchView>
      listener);
}
