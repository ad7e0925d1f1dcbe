package unnamed;

import android.os.IInterface;

public interface VideoPlaybackControl extends IInterface {

    float getAspectRatio();

    float getCurrentTime();

    float getDuration();

    int getPlaybackState();

    RemoteCallback getCallback();

    void setMuted(boolean muted);

    void play();

    void pause();

    void setCallback(RemoteCallback callback);

    void stop();

    boolean isMuted();

    boolean isPlaying();

    boolean hasVideoContent();
}
