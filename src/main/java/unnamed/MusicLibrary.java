/*
 * Builds the music track list from a stored JSON file through one lazily created shared instance.
 * loadMusicList resolves the file path, reads the JSON array and turns each entry into a
 * MusicTrack. Each track's status is set from its type, whether its local file exists and network
 * availability. Tracks whose useFor matches the current setting are moved to the front.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MusicLibrary {

    private MusicLibrary() {

    }

    public static MusicLibrary getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The instance is built when getInstance first touches this holder, and JVM class
     * initialization runs that only once.
     */
    private static class SingletonHolder {
        private static MusicLibrary instance = new MusicLibrary();
    }

    public ArrayList<MusicTrack> loadMusicList(Context context) {
        ArrayList<MusicTrack> tracks = new ArrayList<>();
        String filePath = PathResolver.resolve(context, "music.json");
        String jsonString = FileStorage.getString(context, "music", filePath);
        // Checked once before the loop, so every type 1 track uses the same reading.
        boolean hasInternet = ConnectivityUtil.isNetworkAvailable(context);

        try {
            JSONArray jsonArray = new JSONArray(jsonString);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String title = jsonObject.getString("title");
                String artist = jsonObject.getString("artist");
                String album = jsonObject.getString("album");
                long albumId = jsonObject.getLong("albumId");
                int useFor = jsonObject.getInt("useFor");
                int type = jsonObject.getInt("type");

                // Type 0 entries get status 2, and other types start at 0. Type 1 entries are
                // checked again below against the local file.
                int status = 0;
                if (type == 0) {
                    status = 2;
                }

                long duration = jsonObject.getLong("duration");
                String downloadUrl = jsonObject.getString("downloadUrl");
                String fileName = jsonObject.getString("fileName");

                MusicTrack track = new MusicTrack();
                track.setTitle(title);
                track.setArtist(artist);
                track.setAlbum(album);
                track.setAlbumId(albumId);
                track.setDuration(duration);
                track.setFileName(fileName);
                track.setDownloadUrl(downloadUrl);
                track.setType(type);
                track.setStatus(status);
                track.setUseFor(useFor);

                if (track.getType() == 1) {
                    String filePath2 = track.getLocalPath(context);
                    File file = new File(filePath2);
                    // For type 1, a missing file gives status 0. An existing file gives status 2
                    // only when the network is available, and otherwise stays 0.
                    if (!file.exists()) {
                        track.setStatus(0);
                    } else if (file.exists() && hasInternet) {
                        track.setStatus(2);
                    }
                }

                // Đưa bài nhạc có useFor trùng với giá trị đang chọn lên đầu danh sách
                if (AppSettings.getInstance(context).currentUseFor != 0 && useFor == AppSettings.getInstance(context).currentUseFor) {
                    // Inserting at index 0 reverses the JSON order of matching tracks, for example
                    // matches A then B give [B, A, ...].
                    tracks.add(0, track);
                } else {
                    tracks.add(track);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return tracks;
    }

}
