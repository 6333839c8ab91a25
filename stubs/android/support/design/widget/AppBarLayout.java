// Stand-in for the design library's AppBarLayout: only the members this app calls.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical bar whose children above the last two (e.g. a cover above the toolbar and tabs) scroll
 * away when it collapses.
 */
public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<OnOffsetChangedListener>();

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    /** Moves the children to offset 0 (expanded) or minus the scroll range (collapsed). */
    public void setExpanded(boolean expanded) {
        int offset = expanded ? 0 : -scrollRange();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
        for (OnOffsetChangedListener listener : new ArrayList<OnOffsetChangedListener>(listeners)) {
            listener.onOffsetChanged(this, offset);
        }
    }

    /** Height of all children but the last two. */
    private int scrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount() - 2; i++) {
            View child = getChildAt(i);
            int height = child.getHeight();
            if (height <= 0) {
                height = child.getMeasuredHeight();
            }
            if (height <= 0 && child.getLayoutParams() != null) {
                height = Math.max(0, child.getLayoutParams().height);
            }
            range += height;
        }
        return range;
    }
}
