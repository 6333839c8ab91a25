// Stand-in for the support library's SearchView: only the members this app calls.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {

    /** Query listener: a(query) on submit, b(newText) on each change. */
    public interface c_2 {
        boolean a(String query);

        boolean b(String newText);
    }

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQueryTextListener(final c_2 listener) {
        super.setOnQueryTextListener(listener == null ? null : new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.a(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.b(newText);
            }
        });
    }
}
