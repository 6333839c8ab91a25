/*
 * Builds the environment-picker dialog: it inflates the dialog layout, attaches an
 * EndpointsAdapter filled by the app component to a vertical RecyclerView, and wraps the view in
 * an AlertDialog. The dialog is returned unshown, so the caller must call show().
 */
package com.syvorio.endpoints;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.syvorio.App;
import com.syvorio.R;

/**
 * Lists the API environments; choosing another one posts EndpointChangedEvent.
 */
public final class EndpointsDialog {

    @SuppressLint("InflateParams")
    public static AlertDialog createDialog(Activity activity) {
        // Inflated with a null parent because the AlertDialog supplies the window. The
        // InflateParams suppression covers exactly this call.
        final View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_endpoints, null);

        RecyclerView endpointsRV = ButterKnife.findById(dialogView, R.id.endpoints_rv);
        endpointsRV.setLayoutManager(new LinearLayoutManager(activity));

        EndpointsAdapter adapter = new EndpointsAdapter();
        // Fills the adapter's injected members from App.component before the adapter is attached
        // to the list.
        App.component.injectEndpointsAdapter(adapter);
        endpointsRV.setAdapter(adapter);

        // The OK button has no listener, so it only closes the dialog. Back and touching outside
        // also close it, since the dialog is cancelable.
        return new AlertDialog.Builder(activity, R.style.SyvoRioAlertDialogStyle)
                .setTitle(R.string.endpoints)
                .setView(dialogView)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(true)
                .create();
    }
}
