package unnamed;

public interface VideoControllerOwner {
  /**
   * Returns the controller for the video content.
   */

  VideoPlaybackControl getVideoController();
}
