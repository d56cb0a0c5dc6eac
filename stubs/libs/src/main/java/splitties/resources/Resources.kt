// Stand-in for Splitties Resources (splitties.resources): colour, drawable and string lookup on a
// Context (the app calls them on appCtx), through Android's own resources.
@file:JvmName("SplittiesResources")

package splitties.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** The colour of a colour resource, resolved with the context's theme. */
fun Context.color(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** The drawable of a drawable resource, resolved with the context's theme. */
fun Context.drawable(drawableResId: Int): Drawable? = ContextCompat.getDrawable(this, drawableResId)

fun Context.str(stringResId: Int): String = getString(stringResId)

fun Context.str(stringResId: Int, vararg formatArgs: Any?): String = getString(stringResId, *formatArgs)
