// Stand-in for the design library's TabLayout: only the members this app calls.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A horizontal strip of tabs; tapping a tab selects it. */
public class TabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    public static final int GRAVITY_FILL = 0;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<Tab>();
    private OnTabSelectedListener listener;
    private Tab selected;
    private int mode = MODE_FIXED;
    private int gravity = GRAVITY_FILL;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        applyMode();
    }

    public Tab newTab() {
        return new Tab();
    }

    /** Adds a tab; the first one is selected. */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.container);
        applyMode();
        if (selected == null) {
            selectTab(tab);
        }
    }

    public void setTabGravity(int gravity) {
        this.gravity = gravity;
        applyMode();
    }

    public void setTabMode(int mode) {
        this.mode = mode;
        applyMode();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    /** Fixed filled tabs share the width equally; otherwise each takes its own width and the strip scrolls. */
    private void applyMode() {
        boolean fill = mode == MODE_FIXED && gravity == GRAVITY_FILL;
        setFillViewport(fill);
        for (Tab tab : tabs) {
            tab.container.setLayoutParams(fill
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void selectTab(Tab tab) {
        Tab old = selected;
        if (old == tab) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        if (old != null) {
            old.container.setSelected(false);
        }
        // Only the tab view's selected state changes; unlike the design library's TabLayout, this
        // stub draws no indicator line under the selected tab.
        tab.container.setSelected(true);
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(tab.container.getLeft() - (getWidth() - tab.container.getWidth()) / 2, 0);
            }
        });
        if (listener != null) {
            if (old != null) {
                listener.onTabUnselected(old);
            }
            listener.onTabSelected(tab);
        }
    }

    public class Tab {
        final FrameLayout container;
        int position = -1;
        private CharSequence text;
        private int iconRes;
        private View customView;
        private TextView textView;

        Tab() {
            container = new FrameLayout(getContext());
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
            textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            int pad = Math.round(12 * getResources().getDisplayMetrics().density);
            textView.setPadding(pad, pad, pad, pad);
            container.addView(textView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            update();
            return this;
        }

        /** Custom view inflated from the layout. */
        public Tab setCustomView(int layoutRes) {
            customView = LayoutInflater.from(getContext()).inflate(layoutRes, container, false);
            container.removeAllViews();
            container.addView(customView);
            textView = null;
            update();
            return this;
        }

        /** The custom view, or null. */
        public View getCustomView() {
            return customView;
        }

        public Tab setIcon(int drawableRes) {
            iconRes = drawableRes;
            update();
            return this;
        }

        /** Position in the strip, or -1 before it is added. */
        public int getPosition() {
            return position;
        }

        public void select() {
            selectTab(this);
        }

        private void update() {
            if (customView == null) {
                textView.setText(text);
                // The icon is drawn above the text as a compound drawable of the single TextView,
                // where the design library's tab shows it in a separate ImageView.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
                return;
            }
            View titleView = customView.findViewById(android.R.id.text1);
            if (titleView instanceof TextView) {
                ((TextView) titleView).setText(text);
            }
            View iconView = customView.findViewById(android.R.id.icon);
            if (iconView instanceof ImageView) {
                if (iconRes != 0) {
                    ((ImageView) iconView).setImageResource(iconRes);
                }
                iconView.setVisibility(iconRes != 0 ? VISIBLE : GONE);
            }
        }
    }
}
