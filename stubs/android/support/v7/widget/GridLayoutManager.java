// Stand-in for the support library's GridLayoutManager: only the members this app calls.
// spanCount columns; each item takes the spans its SpanSizeLookup gives (1 without one).
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    private final int spanCount;
    private SpanSizeLookup spanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    @Override
    int spanCount() {
        return spanCount;
    }

    @Override
    int spanSize(int position) {
        return spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
    }

    public abstract static class SpanSizeLookup {

        public abstract int getSpanSize(int position);
    }
}
