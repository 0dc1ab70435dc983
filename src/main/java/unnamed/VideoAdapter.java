/*
 * Binds VideoItems to rows of R.layout.video_row through Holder, which looks up the title and
 * thumbnail views once per row. Each bind fills both views, with Picasso fetching the thumbnail,
 * and attaches a VideoClickListener that holds that item's id; its click starts
 * dmMediaPlayerActivity. The list is the caller's own, so its size drives getItemCount directly.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.vidsdownloader.R;
import com.daltelio.vidsdownloader.videosofdm.dmMediaPlayerActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Rows of Dailymotion videos: title and 360 thumbnail. A tap opens the player with extra "mid".
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {
    private final Context context;
    private final ArrayList<VideoItem> videos;

    public VideoAdapter(Context context, ArrayList<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.video_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VideoItem video = videos.get(position);
        holder.title.setText(video.getTitle());
        Picasso.with(context).load(video.getThumbnail_360_url()).into(holder.thumbnail);
        // A new listener is set on every bind because holders are reused for other positions;
        // keeping the first one would open the video the row showed before.
        holder.itemView.setOnClickListener(new VideoClickListener(video.getId()));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView thumbnail;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            thumbnail = itemView.findViewById(R.id.thumbnail);
        }
    }

    /**
     * Not static, so the click can reach the adapter's context to start the player.
     */
    class VideoClickListener implements View.OnClickListener {
        final String videoId;

        VideoClickListener(String videoId) {
            this.videoId = videoId;
        }

        @Override
        public void onClick(View view) {
            context.startActivity(new Intent(context, dmMediaPlayerActivity.class).putExtra("mid", videoId));
        }
    }
}
