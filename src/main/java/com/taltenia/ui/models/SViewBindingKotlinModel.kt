package com.taltenia.ui.models

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel
import com.valderen.video.app.R
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * 使用 ViewBinding 的 [EpoxyModel] 基类
 *
 * [T] 绑定类
 * [layoutRes] 渲染模型的布局，由 Epoxy 用于创建 view
 * */
abstract class SViewBindingKotlinModel<T : ViewBinding>(
    @LayoutRes private val layoutRes: Int
) : EpoxyModel<View>() {

    /**
     * 通过反射获取绑定类的 bind 方法
     * */
    private val bindingMethod: Method by lazy {
        // Lazy, so the reflective lookup runs at most once per model instance.
        getBindMethodFrom(this::class.java)
    }

    override fun bind(view: View) {
        // The binding is cached in the view's tag, so recycled views skip the reflective bind.
        // invoke receives null because bind is static.
        val existingBinder = view.getTag(R.id.s_epoxy_viewbinding) as? ViewBinding
        val binder = existingBinder ?: ((bindingMethod.invoke(null, view) as ViewBinding).also {
            view.setTag(R.id.s_epoxy_viewbinding, it)
        })
        // The cast holds only if every model binding this layout uses the same binding class T.
        @Suppress("UNCHECKED_CAST")
        bind(binder as T)
    }

    /**
     * 这个方法体中的View可以直接用，不用findViewById，不用担心null
     */
    abstract fun bind(binding: T)

    override fun getDefaultLayout(): Int {
        return layoutRes
    }

}

/**
 * The static bind(View) of the binding class that a model subclass gives as T, found through its
 * generic superclass.
 */
private fun getBindMethodFrom(modelClass: Class<*>): Method {
    var klass: Class<*>? = modelClass
    while (klass != null) {
        val type = klass.genericSuperclass
        if (type is ParameterizedType && type.rawType == SViewBindingKotlinModel::class.java) {
            val bindingClass = type.actualTypeArguments[0] as Class<*>
            return bindingClass.getDeclaredMethod("bind", View::class.java)
        }
        klass = klass.superclass
    }
    error("${modelClass.name} does not extend SViewBindingKotlinModel with a binding class")
}
