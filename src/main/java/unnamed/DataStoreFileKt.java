package unnamed;

import android.content.Context;

import java.io.File;

/** Creates and returns a new file to be used by DataStore. */
public final class DataStoreFileKt {
  public static final File getDataStoreFile(final Context $this$dataStoreFile, final String fileName) {
    KotlinIntrinsics.checkNotNullParameter($this$dataStoreFile, "<this>");
    KotlinIntrinsics.checkNotNullParameter(fileName, "fileName");
    return new File($this$dataStoreFile.getApplicationContext().getFilesDir(), KotlinIntrinsics.stringPlus("datastore/", fileName));
  }
}
