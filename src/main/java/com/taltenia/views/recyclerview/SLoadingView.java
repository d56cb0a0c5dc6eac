/*
 * Declares an Epoxy model that binds a plain View inflated from the s_item_loading layout.
 */
package com.taltenia.views.recyclerview;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelClass;
import com.valderen.video.app.R;

@EpoxyModelClass(layout = R.layout.s_item_loading)
public abstract class SLoadingView extends EpoxyModel<View> {

}
