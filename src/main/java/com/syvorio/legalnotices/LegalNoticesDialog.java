/*
 * Builds a cancelable alert dialog without showing it; callers must call show() on the result. Its
 * custom view holds a vertical RecyclerView of legal notices backed by LegalNoticesAdapter.
 */
package com.syvorio.legalnotices;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.syvorio.R;

public final class LegalNoticesDialog {

    @SuppressLint("InflateParams")
    public static AlertDialog createDialog(Activity activity) {
        // The view is inflated with no parent because the dialog attaches it later, so root layout
        // params from the XML are ignored.
        final View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_legal_notices, null);

        RecyclerView paragraphsRV = ButterKnife.findById(dialogView, R.id.about_paragraphs_rv);

        // LinearLayoutManager lays rows out vertically by default.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        paragraphsRV.setLayoutManager(layoutManager);

        LegalNoticesAdapter adapter = new LegalNoticesAdapter(activity);
        paragraphsRV.setAdapter(adapter);

        return new AlertDialog.Builder(activity, R.style.SyvoRioAlertDialogStyle)
                .setTitle(R.string.legal_notices)
                .setView(dialogView)
                .setIcon(R.drawable.ic_shop)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(true)
                .create();
    }

}
