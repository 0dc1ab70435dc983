/*
 * Feeds a ListView with QualityItem rows in the platform's two-line layout; the caller's list is
 * kept as it is, so rows change when that list changes and notifyDataSetChanged is called.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the quality list: the shortened title over the quality label.
 */
public class QualityAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<QualityItem> items;

    public QualityAdapter(Context context, ArrayList<QualityItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the two-line layout, so only its texts are reset; a new row
        // is inflated without attaching, since the ListView adds it to parent itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(items.get(position).title);
        ((TextView) row.findViewById(android.R.id.text2)).setText(items.get(position).label);
        return row;
    }
}
