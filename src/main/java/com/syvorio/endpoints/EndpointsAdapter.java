/*
 * Shows one row per Environment constant, in the enum's declared order, with the radio button
 * checked on the row that matches selectedEndpoint. Tapping a row that is not already selected
 * posts an EndpointChangedEvent on the app bus. The adapter never changes selectedEndpoint itself,
 * so the check mark moves only if the field is updated elsewhere and the rows are rebound.
 */
package com.syvorio.endpoints;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvorio.App;
import com.syvorio.R;
import com.syvorio.api.Environment;
import com.syvorio.events.EndpointChangedEvent;

/**
 * Lists every Environment constant. selectedEndpoint is filled in by EndpointsAdapterMembersInjector, not
 * by the constructor.
 */
public class EndpointsAdapter extends RecyclerView.Adapter<EndpointsAdapter.EndpointViewHolder> {

    Environment selectedEndpoint;
    private Context context;

    public EndpointsAdapter() {
    }

    @Override
    public EndpointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Context is taken from the first parent only and reused for every later inflation.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.endpoint_item, parent, false);
        return new EndpointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EndpointViewHolder holder, int position) {
        holder.bind(getEndpoint(position));
    }

    /**
     * position is used directly as an index into values(), so it must lie between 0 and
     * getItemCount() - 1.
     */
    public Environment getEndpoint(int position) {
        return Environment.values()[position];
    }

    @Override
    public int getItemCount() {
        return Environment.values().length;
    }

    public class EndpointViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.endpointNameTv) TextView endpointNameTv;
        @BindView(R.id.endpointRadioBtn) AppCompatRadioButton endpointRadioBtn;

        private Environment endpoint;

        public EndpointViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            itemView.setOnClickListener(this);
        }

        public void bind(Environment endpoint) {
            this.endpoint = endpoint;
            // A null endpoint leaves the views showing whatever the recycled row last displayed.
            if (endpoint != null) {
                endpointNameTv.setText(endpoint.label);
                endpointRadioBtn.setChecked(selectedEndpoint == endpoint);
            }
        }

        @Override
        public void onClick(View v) {
            // Reference comparison is exact for enum constants. Clicking the endpoint that is
            // already selected posts nothing.
            if (selectedEndpoint != endpoint) {
                App.component.bus().post(new EndpointChangedEvent(endpoint));
            }
        }
    }
}
