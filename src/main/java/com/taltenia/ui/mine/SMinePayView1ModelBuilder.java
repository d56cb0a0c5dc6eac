/*
 * Declares chained setters that configure an SMinePayView1Model_ inside an Epoxy build scope, each
 * returning the builder so calls can be strung together. It covers ids, bind, unbind and
 * visibility callbacks, four margins, a nullable coins string and a span-size override.
 */
package com.taltenia.ui.mine;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface SMinePayView1ModelBuilder {
  /**
   * These overloads let the model id be given as longs, strings, a string with a long, or numbers.
   */
  SMinePayView1ModelBuilder id(long id);

  SMinePayView1ModelBuilder id(long id0, long id1);

  SMinePayView1ModelBuilder id(@Nullable CharSequence key);

  SMinePayView1ModelBuilder id(@Nullable CharSequence key, long id0);

  SMinePayView1ModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... values);

  SMinePayView1ModelBuilder id(@Nullable Number... ids);

  /**
   * The listeners receive the concrete model and SMinePayView1 types rather than the builder.
   */
  SMinePayView1ModelBuilder onBind(
      OnModelBoundListener<SMinePayView1Model_, SMinePayView1> listener);

  SMinePayView1ModelBuilder onUnbind(
      OnModelUnboundListener<SMinePayView1Model_, SMinePayView1> listener);

  SMinePayView1ModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SMinePayView1Model_, SMinePayView1> listener);

  SMinePayView1ModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SMinePayView1Model_, SMinePayView1> listener);

  SMinePayView1ModelBuilder marginLeft(int marginLeft);

  SMinePayView1ModelBuilder marginTop(int marginTop);

  SMinePayView1ModelBuilder marginRight(int marginRight);

  SMinePayView1ModelBuilder marginBottom(int marginBottom);

  /**
   * The annotation allows null for the coins value.
   */
  SMinePayView1ModelBuilder coins(@Nullable String coins);

  /**
   * The annotation allows a null callback here.
   */
  SMinePayView1ModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
