/*
 * Shows each File's name in a simple_list_item_1 row. Binding attaches a FileClickListener that
 * holds the row's position. A click sends the whole list and that position to dmVideo_Player as
 * the songlist and pos extras. The list is held by reference, so changes to it appear once its
 * owner notifies the adapter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.vidsdownloader.videosofdm.dmVideo_Player;

import java.io.File;
import java.util.ArrayList;

/**
 * A row per video file. A tap plays the list from that file in dmVideo_Player.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {
    private final Context context;
    /**
     * The caller's own list object; the positions handed to listeners index into it.
     */
    private final ArrayList<File> files;

    public FileAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(files.get(position).getName());
        // A new listener on each bind, so a recycled row always carries the position it now shows.
        holder.itemView.setOnClickListener(new FileClickListener(position));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            // text1 is the single TextView inside android.R.layout.simple_list_item_1.
            name = itemView.findViewById(android.R.id.text1);
        }
    }

    class FileClickListener implements View.OnClickListener {
        final int position;

        FileClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // An ArrayList of File is Serializable, so it travels as a serializable extra. For
            // example, tapping the third row sends pos 2 with the full list.
            context.startActivity(new Intent(context, dmVideo_Player.class)
                    .putExtra("songlist", files).putExtra("pos", position));
        }
    }
}
