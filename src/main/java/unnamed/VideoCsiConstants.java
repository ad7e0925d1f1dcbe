package unnamed;

public final class VideoCsiConstants {
  public static final CsiSignal additionalVideoCsi = new CsiSignal("additional_video_csi", 1L);

  public static final CsiSignal[] allCsiSignals = {additionalVideoCsi};
}
