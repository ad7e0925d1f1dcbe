/*
 * Compares two files by the numeric index that LogWriterConfig.Companion.parseIndex reads from
 * their names, so the number decides the order rather than the text; names without an index
 * compare as 0.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class FileIndexComparator<T> implements Comparator<File> {
   @Override
   public final int compare(File file0, File file1) {
      LogWriterConfig.Companion companion = LogWriterConfig.Companion;
      return ComparatorHelper.compareValues(
              companion.parseIndex(file0.getName()),
              companion.parseIndex(file1.getName()));
   }
}
