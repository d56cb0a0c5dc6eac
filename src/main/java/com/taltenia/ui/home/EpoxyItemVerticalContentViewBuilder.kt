/*
 * Lets one SItemVerticalContentViewModel_ act as an Epoxy ModelCollector, so child models added
 * inside a builder block are gathered for that model's carousel. Every builder setter is forwarded
 * unchanged to the wrapped model. add appends to a private list and resends the whole list
 * whenever a carousel is set.
 */
package com.taltenia.ui.home

import android.view.View
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

/**
 * The wrapped model is created by default and is internal, so code in the same module can take the
 * finished model from it.
 */
class EpoxyItemVerticalContentViewBuilder(
    internal val itemVerticalContentViewModel: SItemVerticalContentViewModel_ = SItemVerticalContentViewModel_()
) : ModelCollector, SItemVerticalContentViewModelBuilder {
    /**
     * This list grows for the builder's lifetime and nothing here clears it, so every add resends
     * all models collected so far.
     */
    private val models = mutableListOf<EpoxyModel<*>>()

    /**
     * Forwards the carousel to the model without pushing the models collected so far; they reach
     * it only on the next add.
     */
    override fun carousel(carousel: Carousel?): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.carousel(carousel)
    }

    override fun add(model: EpoxyModel<*>) {
        models.add(model)
        // When carousel() is null, the model is only kept in the list. Once a carousel is set,
        // three adds pass it lists of 1, 2 and then 3 models.
        itemVerticalContentViewModel.carousel()?.setModels(models)
    }

    /**
     * Both favorite-click overloads forward to the model. The return value is the model's, not
     * this wrapper, so chained calls continue on the model.
     */
    override fun addFavoriteClickListener(listener: OnModelClickListener<SItemVerticalContentViewModel_, SItemVerticalContentView>?): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.addFavoriteClickListener(listener)
    }

    override fun addFavoriteClickListener(listener: View.OnClickListener?): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.addFavoriteClickListener(listener)
    }

    /**
     * Appearance setters such as background, cover, desc and height pass values through untouched,
     * with no validation or conversion here.
     */
    override fun background(color: Int): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.background(color)
    }

    override fun cover(cover: String): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.cover(cover)
    }

    override fun desc(str: String?): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.desc(str)
    }

    override fun height(height: Int): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.height(height)
    }

    /**
     * The id overloads all forward to the model, whose id Epoxy uses to tell models apart when
     * diffing.
     */
    override fun id(id: Long): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.id(id)
    }

    override fun id(id1: Long, id2: Long): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.id(id1, id2)
    }

    override fun id(key: CharSequence?): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.id(key)
    }

    override fun id(key: CharSequence?, id: Long): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.id(key, id)
    }

    override fun id(
        key: CharSequence?,
        vararg otherKeys: CharSequence?
    ): SItemVerticalContentViewModelBuilder {
        // The spread operator passes the extra keys as separate vararg values rather than as one
        // array argument.
        return itemVerticalContentViewModel.id(key, *otherKeys)
    }

    override fun id(vararg keys: Number?): SItemVerticalContentViewModelBuilder {
        // Spread again, so each Number reaches the model's vararg individually.
        return itemVerticalContentViewModel.id(*keys)
    }

    override fun marginBottom(marginBottom: Int): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.marginBottom(marginBottom)
    }

    override fun marginLeft(marginLeft: Int): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.marginLeft(marginLeft)
    }

    override fun marginRight(marginRight: Int): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.marginRight(marginRight)
    }

    override fun marginTop(marginTop: Int): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.marginTop(marginTop)
    }

    override fun name(name: String): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.name(name)
    }

    /**
     * Lifecycle and visibility listeners are registered on the wrapped model, so they receive that
     * model and its SItemVerticalContentView, not this builder.
     */
    override fun onBind(listener: OnModelBoundListener<SItemVerticalContentViewModel_, SItemVerticalContentView>): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.onBind(listener)
    }

    override fun onItemClickListener(listener: OnModelClickListener<SItemVerticalContentViewModel_, SItemVerticalContentView>?): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.onItemClickListener(listener)
    }

    override fun onItemClickListener(listener: View.OnClickListener?): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.onItemClickListener(listener)
    }

    override fun onUnbind(listener: OnModelUnboundListener<SItemVerticalContentViewModel_, SItemVerticalContentView>): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.onUnbind(listener)
    }

    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<SItemVerticalContentViewModel_, SItemVerticalContentView>): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.onVisibilityChanged(listener)
    }

    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<SItemVerticalContentViewModel_, SItemVerticalContentView>): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.onVisibilityStateChanged(listener)
    }

    /**
     * A null callback is passed through as is; whatever null means is decided by the model.
     */
    override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.spanSizeOverride(spanSizeOverride)
    }

    /**
     * Like height, this forwards the raw width straight to the model.
     */
    override fun width(width: Int): SItemVerticalContentViewModelBuilder {
        return itemVerticalContentViewModel.width(width)
    }
}
