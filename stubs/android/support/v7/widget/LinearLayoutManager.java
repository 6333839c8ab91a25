// Stand-in for the support library's LinearLayoutManager: only the members this app calls.
// One item per row.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    @Override
    int spanCount() {
        return 1;
    }

    @Override
    int spanSize(int position) {
        return 1;
    }
}
