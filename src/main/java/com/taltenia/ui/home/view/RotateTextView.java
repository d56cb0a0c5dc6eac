/*
 * Draws its text turned 45 degrees counterclockwise about the view's centre.
 */
package com.taltenia.ui.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RotateTextView extends AppCompatTextView {
    public RotateTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RotateTextView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rotating before super.onDraw makes the text draw into the rotated canvas; integer halves
        // put a 101-pixel width's pivot at 50.
        canvas.rotate(-45f, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        super.onDraw(canvas);
    }
}
