package com.valderen.video.app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding
import com.taltenia.AppTest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** Every layout inflates through its binding class, with each view the binding looks up. */
class LayoutsTest : AppTest() {
    @Test fun everyBindingInflatesItsLayout() {
        // An activity, since the screens' layouts hold fragment containers; their fragments (which
        // need their screens' arguments) are left to the screens' tests.
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        context.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String) = Fragment()
        }
        val inflater = LayoutInflater.from(context)
        val dir = File(javaClass.classLoader!!.getResource(
            SActivityMainBinding::class.java.name.replace('.', '/') + ".class")!!.toURI()).parentFile
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.map {
            Class.forName("${SActivityMainBinding::class.java.packageName}.${it.removeSuffix(".class")}")
        }
        val failed = bindings.mapNotNull { type ->
            runCatching {
                val binding = runCatching {
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                }.map { it.invoke(null, inflater, null, false) }.getOrElse { // <merge> layouts take their parent
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                } as ViewBinding
                binding.root
            }.exceptionOrNull()?.let { "${type.simpleName}: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        assertEquals(emptyList<String>(), failed)
    }
}
