package unnamed;

import java.util.UUID;

/**
 * Deprecated holder for a scheme UUID, its data bytes and a secure-decryption flag, implementing
 * MediaCryptoConfig. It also keeps a static device check, computed once at class load from
 * DeviceInfo's manufacturer and model.
 */
@Deprecated
public final class SchemeData implements MediaCryptoConfig {

  public final boolean requiresSecureDecryption;

  // Whether device is Amazon Fire TV.
  public static final boolean isAmazonFireTv = "Amazon".equals(DeviceInfo.MANUFACTURER)
      && ("AFTM".equals(DeviceInfo.MODEL) || "AFTB".equals(DeviceInfo.MODEL));

  public final UUID uuid;

  /**
   * The array reference is kept as passed in, so later changes made by the caller are visible
   * here.
   */
  public final byte[] data;

  public SchemeData(UUID uuid, byte[] data, boolean requiresSecureDecryption) {
    this.uuid = uuid;
    this.data = data;
    this.requiresSecureDecryption = requiresSecureDecryption;
  }
}
