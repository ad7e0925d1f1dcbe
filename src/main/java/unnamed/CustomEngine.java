package unnamed;

/** An engine supplied by the caller instead of the device's; Logger2's setup accepts one. */
public class CustomEngine {
}
