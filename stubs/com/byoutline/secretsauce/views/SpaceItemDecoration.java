// Replaces secretsauce's list decoration: a 4dp space on each side of every RecyclerView row.
package com.byoutline.secretsauce.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.byoutline.secretsauce.utils.ViewUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(Context context) {
        space = Math.round(ViewUtils.dpToPx(4f, context));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        outRect.set(space, space, space, space);
    }
}
