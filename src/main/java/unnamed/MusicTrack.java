/*
 * Holds one playlist track's metadata through plain getters and setters and works out where to
 * play it from. getDataSource prefers an explicit path and otherwise joins the music directory
 * with fileName. Equality and hashing use only type, albumId and title, so entries differing in
 * other fields count as the same track.
 */
package unnamed;

import android.content.Context;

/**
 * One track of the workout playlist (music.json). type 0 is the bundled track, type 1 a
 * downloaded one kept in cacheDir/Music under fileName; status 2 means it can be played.
 */
public class MusicTrack {
    private String title;
    private String artist;
    private String album;
    private String genre;
    private String path;
    private String fileName;
    private String downloadUrl;
    private long albumId;
    private long trackId;
    private long duration;
    private int type;
    private int status;
    private int useFor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    /**
     * Narrows albumId to int; values beyond int range wrap, so 4294967297 becomes 1.
     */
    public int getId() {
        return (int) albumId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads the same type field as getType, under a second name.
     */
    public int getSourceType() {
        return type;
    }

    /**
     * Writes the same type field as setType.
     */
    public void setSourceType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Reads the same status field as getStatus.
     */
    public int getCategory() {
        return status;
    }

    public void setUseFor(int useFor) {
        this.useFor = useFor;
    }

    public String getLocalPath(Context context) {
        // This is plain concatenation, so the directory path must end with a separator for the
        // file to sit inside it.
        return MusicFileMigrator.getMusicDirPath(context) + fileName;
    }

    public String getDataSource(Context context) {
        // A non-null path wins even when it is empty; only null falls back to the local file.
        return path != null ? path : getLocalPath(context);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null and accepts subclasses.
        if (!(o instanceof MusicTrack)) {
            return false;
        }
        MusicTrack other = (MusicTrack) o;
        // This must stay in step with hashCode, which hashes the same three fields.
        return type == other.type && albumId == other.albumId && java.util.Objects.equals(title, other.title);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(type, albumId, title);
    }
}
