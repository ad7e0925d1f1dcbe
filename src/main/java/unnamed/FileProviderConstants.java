package unnamed;

/**
 * Holds one public, non-final static suffix string, ".fileprovider", that any code can read or
 * reassign.
 */
public class FileProviderConstants {
    public static String suffix = ".fileprovider";
}
