/*
 * Supplies the legal-notices list: a fixed header row followed by titled paragraphs built from
 * string resources. Items are filled once in the constructor, and getItemViewType asks each item
 * for its type. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only
 * paragraph rows, since the header holder sets its own text when created.
 */
package com.syvorio.legalnotices;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvorio.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class LegalNoticesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Ordered rows whose index equals adapter position, so the header sits at 0 and paragraphs
     * follow.
     */
    private ArrayList<ListItem> items;
    private final Context context;

    public LegalNoticesAdapter(Context context) {
        items = new ArrayList<>();
        this.context = context;

        populateItems();
    }

    private void populateItems() {
        items.add(new HeaderItem());
        // Each paragraph pairs a title string id with a body string id; rows are added only here.
        items.add(createParagraph(R.string.Apache_title, R.string.Apache));
    }

    private ParagraphItem createParagraph(int titleRes, int messageRes) {
        return new ParagraphItem(titleRes, messageRes);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;
        // Type 0 gives the header layout and 1 the paragraph layout; any other value from an
        // item's getViewType throws.
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(context).inflate(R.layout.legal_notices_header, parent, false);
                holder = new HeaderViewHolder(v);
                break;
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.legal_notices_list_item, parent, false);
                holder = new ParagraphViewHolder(v);
                break;
            default:
                throw new IllegalStateException("Unknown view type");
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = getItem(position);
        return item.getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        final ListItem item = getItem(position);
        switch (viewType) {
            case 1:
                ParagraphItem paragraph = (ParagraphItem) item;
                ParagraphViewHolder paragraphViewHolder = (ParagraphViewHolder) holder;
                if (paragraph != null) {
                    // Position doubles as the paragraph number because the header takes slot 0:
                    // the first paragraph, at position 1, gets "1. " plus its title string.
                    final String prefix = Integer.toString(position) + ". ";
                    paragraphViewHolder.paragraphTitleTv.setText(prefix + context.getString(paragraph.titleRes));
                    // The body is set by resource id and TextView resolves it; the title needs
                    // getString first so the number can be prepended.
                    paragraphViewHolder.paragraphMsgTv.setText(paragraph.messageRes);
                }
                break;
        }
    }

    public ListItem getItem(int position) {
        // Positions outside 0..size-1 give null instead of throwing; with the two current items,
        // position 2 returns null.
        final boolean isValidPosition = (0 <= position) && (position < items.size());
        return isValidPosition ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
            // Header text is set here once per holder, which is why onBindViewHolder has no case
            // for type 0.
            final Resources resources = view.getResources();
            final TextView appName = view.findViewById(R.id.about_app_name);
            final TextView appBuild = view.findViewById(R.id.about_app_build);
            final TextView appVer = view.findViewById(R.id.about_app_ver);

            appName.setText(resources.getString(R.string.app_name));

            final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
            // Formats a fixed epoch-millisecond constant with the device locale and places it into
            // the version-info format string.
            appBuild.setText(String.format(resources.getString(R.string.app_version_info), sdf.format(1482877121696L)));

            appVer.setText(resources.getString(R.string.about_app_ver, "1.1.1_release"));
        }
    }

    public class ParagraphViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.paragraph_item_title_tv)
        TextView paragraphTitleTv;
        @BindView(R.id.paragraph_item_msg_tv)
        TextView paragraphMsgTv;

        public ParagraphViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
