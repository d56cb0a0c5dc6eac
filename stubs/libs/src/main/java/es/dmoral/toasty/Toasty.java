// Stand-in for Toasty (es.dmoral.toasty.Toasty): "normal" toasts are plain Android toasts
// (Toast.makeText), returned for the caller to show.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {
    private Toasty() {
    }

    public static Toast normal(Context context, CharSequence message) {
        return normal(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast normal(Context context, int message) {
        return normal(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast normal(Context context, int message, int duration) {
        return Toast.makeText(context, context.getString(message), duration);
    }
}
