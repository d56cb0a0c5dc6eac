/*
 * Lets an Epoxy model collector build and add one SItemSignRowViewModel_ through a builder lambda.
 */
package com.taltenia.ui.home.view

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.sItemSignRowView(modelInitializer: SItemSignRowViewModelBuilder.() -> Unit) {
	add(SItemSignRowViewModel_().apply {
		modelInitializer()
	})
}
