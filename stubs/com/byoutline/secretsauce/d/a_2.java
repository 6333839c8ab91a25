// Replaces secretsauce's list decoration: a 4dp space on each side of every RecyclerView row.
package com.byoutline.secretsauce.d;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.byoutline.secretsauce.utils.d;

public class a_2 extends RecyclerView.ItemDecoration {
    private final int space;

    public a_2(Context context) {
        space = Math.round(d.dpToPx(4f, context));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        outRect.set(space, space, space, space);
    }
}
