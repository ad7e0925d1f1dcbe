/*
 * AutoValue value type that pairs an Identity with a PlatformType; instances are created through
 * newBuilder, whose implementation AutoValue generates.
 */
package unnamed;

import com.google.auto.value.AutoValue;

/**
 * Information about the client platform.
 */
@AutoValue
public abstract class PlatformInfo {

  public enum PlatformType {
    UNKNOWN(0),
    ANDROID_FIREBASE(23);

    /**
     * Numeric code of each constant; it is private and the enum has no getter for it.
     */
    private final int value;

    PlatformType(int value) {
      this.value = value;
    }
  }

  public static Builder newBuilder() {
    return new AutoValue_PlatformInfo.Builder();
  }

  public abstract Identity getIdentity();

  public abstract PlatformType getPlatform();

  /**
   * Builder for PlatformInfo.
   */
  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setIdentity(Identity identity);

    public abstract Builder setPlatform(PlatformType platform);

    public abstract PlatformInfo build();
  }
}
