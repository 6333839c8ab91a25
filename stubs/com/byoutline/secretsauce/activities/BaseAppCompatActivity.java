// Replaces secretsauce's base Activity: the toolbar as action bar, its title view, hiding the keyboard.
package com.byoutline.secretsauce.activities;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.byoutline.secretsauce.Settings;
import com.byoutline.secretsauce.utils.FontCache;

public abstract class BaseAppCompatActivity extends Activity {
    protected android.support.v7.widget.Toolbar toolbar;
    private TextView titleView;

    /**
     * Makes the layout's toolbar the action bar; its own title is hidden and titles are shown in
     * the title view from now on (in the settings' default font, when one is set).
     */
    public void setToolbarAsActionBar(int toolbarId, int titleViewId) {
        toolbar = findViewById(toolbarId);
        if (toolbar == null) {
            return;
        }
        setActionBar(toolbar);
        getActionBar().setDisplayShowTitleEnabled(false);
        titleView = findViewById(titleViewId);
        if (titleView != null && !TextUtils.isEmpty(Settings.getDefaultFont())) {
            titleView.setTypeface(FontCache.get(Settings.getDefaultFont(), this));
        }
        onTitleChanged(getTitle(), getTitleColor());
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** The toolbar's action bar, or null when there is no toolbar. */
    public android.support.v7.app.ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new android.support.v7.app.ActionBar(getActionBar());
    }

    public void hideKeyboard() {
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
