/*
 * Builds a plain ListView of image names from one folder under external storage, chosen by the
 * host activity. That folder is the hidden WhatsApp status folder for wsActivity and All Video
 * Downloader otherwise. files and the shown names are filled side by side, so one row position
 * indexes both. A tap starts the preview screen that matches the host, passing the file's path and
 * name.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.daltelio.vidsdownloader.videosofdownload.dwAllDownloadPreviewpix;
import com.daltelio.vidsdownloader.videosofwhatsapp.wsActivity;
import com.daltelio.vidsdownloader.videosofwhatsapp.wsPreviewpix;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the pictures of the holding screen's folder: WhatsApp's statuses in wsActivity, the app's
 * own folder elsewhere. A tapped file opens that screen's preview.
 */
public class PicturesFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Rebuilt on each onCreateView and kept in step with the names the list shows.
     */
    ArrayList<File> files = new ArrayList<>();

    /**
     * A case-insensitive extension test that needs at least one character before the dot:
     * "IMG_1.JPG" passes, but ".png" and "clip.mp4" do not.
     */
    boolean accepts(String name) {
        return name.toLowerCase().matches(".+\\.(jpg|jpeg|png|gif|webp)");
    }

    Class<?> preview(boolean whatsapp) {
        return whatsapp ? wsPreviewpix.class : dwAllDownloadPreviewpix.class;
    }

    boolean isWhatsapp() {
        return getActivity() instanceof wsActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host is checked here and again at each tap, so it decides both the folder and the
        // preview screen.
        File folder = new File(Environment.getExternalStorageDirectory(),
                isWhatsapp() ? "WhatsApp/Media/.Statuses" : "All Video Downloader");
        files = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        // listFiles returns null for a missing or unreadable folder, and the list then stays
        // empty.
        File[] all = folder.listFiles();
        if (all != null) {
            // File comparison is by path, so within one folder the rows appear in name order.
            Arrays.sort(all);
            for (File file : all) {
                // Subfolders and non-image files are skipped.
                if (file.isFile() && accepts(file.getName())) {
                    files.add(file);
                    names.add(file.getName());
                }
            }
        }
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File file = files.get(position);
        // The same path goes into both video_url and CurrentFile. FileName carries the bare name
        // that wsPreviewpix shows in its saved message.
        startActivity(new Intent(getActivity(), preview(isWhatsapp()))
                .putExtra("video_url", file.getAbsolutePath())
                .putExtra("CurrentFile", file.getAbsolutePath())
                .putExtra("FileName", file.getName()));
    }
}
