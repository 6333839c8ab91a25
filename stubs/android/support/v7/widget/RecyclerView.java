// Stand-in for the support library's RecyclerView: only the members this app calls.
// A ScrollView holding a column of rows; every change makes and binds a holder per item.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {

    private final LinearLayout column;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<View> itemViews = new ArrayList<>();
    private LayoutManager layoutManager;
    private Adapter<?> adapter;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        rebuild();
    }

    /** Every item view is built anyway, so this changes nothing. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Scrolls so that the row holding the item at this position is at the top. */
    public void scrollToPosition(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                if (position < itemViews.size()) {
                    scrollTo(0, ((View) itemViews.get(position).getParent()).getTop());
                }
            }
        });
    }

    /** Adds a decoration whose offsets become margins around each item. */
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    private void rebuild() {
        column.removeAllViews();
        itemViews.clear();
        if (adapter != null) {
            fill(adapter);
        }
    }

    private <VH extends ViewHolder> void fill(Adapter<VH> adapter) {
        int spans = layoutManager != null ? layoutManager.spanCount() : 1;
        LinearLayout row = null;
        int used = 0;
        Rect offsets = new Rect();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // The library's RecyclerView reuses holders through its recycler and creates views
            // only for items it lays out near the screen.
            VH holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            View view = holder.itemView;
            int size = layoutManager != null ? layoutManager.spanSize(position) : 1;
            // A span size outside 1..spans is clamped here, whereas the library's
            // GridLayoutManager throws when an item asks for more spans than it has.
            size = Math.max(1, Math.min(size, spans));
            if (row == null || used + size > spans) {
                row = new LinearLayout(getContext());
                row.setWeightSum(spans);
                column.addView(row, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            ViewGroup.LayoutParams given = view.getLayoutParams();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                    given != null ? given.height : LinearLayout.LayoutParams.WRAP_CONTENT, size);
            if (given instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) given;
                lp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, view, this);
                lp.leftMargin += offsets.left;
                lp.topMargin += offsets.top;
                lp.rightMargin += offsets.right;
                lp.bottomMargin += offsets.bottom;
            }
            row.addView(view, lp);
            itemViews.add(view);
            used += size;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Registers an observer told of every change. */
        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void notifyDataSetChanged() {
            for (AdapterDataObserver o : observers) {
                o.onChanged();
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Told of every change of the adapter's data. */
    public static class AdapterDataObserver {

        public void onChanged() {
        }
    }

    /** Says how items share a row: spanCount columns, each item taking spanSize of them. */
    public abstract static class LayoutManager {

        /**
         * In the library the LayoutManager measures, places and recycles the child views itself;
         * here it only reports span numbers, and fill does the layout.
         */
        abstract int spanCount();

        abstract int spanSize(int position);
    }

    public abstract static class ItemDecoration {

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }
    }
}
