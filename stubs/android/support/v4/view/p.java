// Stand-in for the support library's MenuItemCompat: only the members this app calls.
package android.support.v4.view;

import android.view.MenuItem;

public final class p {

    /** Action view listener: a(item) on expand, b(item) on collapse. */
    public interface e {
        boolean a(MenuItem item);

        boolean b(MenuItem item);
    }

    private p() {
    }

    /** Sets the action-expand listener of the item. */
    public static void a(MenuItem item, final e listener) {
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return listener.a(menuItem);
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                return listener.b(menuItem);
            }
        });
    }
}
