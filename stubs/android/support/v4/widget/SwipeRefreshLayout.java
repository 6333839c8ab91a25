// Stand-in for the support library's SwipeRefreshLayout: only the members this app calls.
// Wraps one list; a pull down while the list is at its top starts a refresh, shown by a spinner on top.
package android.support.v4.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {

    private final int touchSlop;
    private final float pullDistance;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;
    private ProgressBar progress;
    private ColorStateList tint;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 48 * getResources().getDisplayMetrics().density;
    }

    /** The spinner takes the first of these colours. */
    public void setColorSchemeResources(int... colorResIds) {
        if (colorResIds.length > 0) {
            tint = ColorStateList.valueOf(getContext().getColor(colorResIds[0]));
            if (progress != null) {
                progress.setIndeterminateTintList(tint);
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing && progress == null) {
            // Added after the list, so it is drawn over it.
            progress = new ProgressBar(getContext());
            progress.setIndeterminate(true);
            if (tint != null) {
                progress.setIndeterminateTintList(tint);
            }
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        }
        if (progress != null) {
            progress.setVisibility(refreshing ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        pull(ev);
        return true;
    }

    /** Follows a gesture; true once it is a pull down that this layout takes over from the list. */
    private boolean pull(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                View list = getChildAt(0);
                pulling = !refreshing && (list == null || list == progress || !list.canScrollVertically(-1));
                return false;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (pulling && dy >= pullDistance) {
                    pulling = false;
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                    return true;
                }
                return pulling && dy > touchSlop;
            default:
                pulling = false;
                return false;
        }
    }

    /** Told when a pull down starts a refresh. */
    public interface OnRefreshListener {

        void onRefresh();
    }
}
