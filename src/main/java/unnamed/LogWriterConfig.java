/*
 * Keeps process-wide state for a file-based log writer in static fields reached through the
 * Companion: a StorageConfig, two memory-mapped buffers, a cached StatFs and a single-thread
 * executor. init must run first. It places the log folder under the device-protected files
 * directory, with a subfolder for non-main processes, and clamps the number of files to keep. It
 * then picks or creates the highest-indexed log_<index>_<time> file, prunes older files and sets
 * the ready flag. After that, callers use createLogFile to roll to a new file, readFileSize and
 * exceedsLimit to check size against the maximum, and executeAsync to queue work.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LogWriterConfig {
   /**
    * Volatile so a flag set by init on one thread is seen by other threads calling isInitialized.
    */
   private static volatile boolean enabled = false;
   private static boolean ready = false;

   private static StorageConfig config = null;
   private static MappedByteBuffer buffer;
   private static MappedByteBuffer headerBuffer;
   private static StatFs statFs;
   public static final Companion Companion = new Companion(null);
   /**
    * One worker thread runs queued tasks in submission order. Up to 200000 tasks can wait in the
    * queue, and further tasks are dropped without an exception by DiscardPolicy.
    */
   private static final ExecutorService executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(200000), new ThreadPoolExecutor.DiscardPolicy());

   public static final StorageConfig getConfig() {
      return config;
   }

   public static final MappedByteBuffer getBuffer() {
      return buffer;
   }

   public static final StatFs getStatFs() {
      return statFs;
   }

   public static final ExecutorService getExecutor() {
      return executor;
   }

   public static final MappedByteBuffer getHeaderBuffer() {
      return headerBuffer;
   }

   public static final boolean isInitialized() {
      return enabled;
   }

   /**
    * Sets both flags together, so isInitialized follows the value passed here.
    */
   public static final void setReady(boolean value) {
      ready = value;
      enabled = value;
   }

   public static final void setConfig(StorageConfig value) {
      config = value;
   }

   public static final void setBuffer(MappedByteBuffer value) {
      buffer = value;
   }

   public static final void setStatFs(StatFs value) {
      statFs = value;
   }

   public static final void setHeaderBuffer(MappedByteBuffer value) {
      headerBuffer = value;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Falls back to 1048576 bytes (1 MiB) when init has not created a config.
       */
      public final int getMaxFileSize() {
         StorageConfig cfg = getConfig();
         return cfg != null ? cfg.getMaxSize() : 1048576;
      }

      public final void setBuffer(MappedByteBuffer byteBuffer) {
         LogWriterConfig.setBuffer(byteBuffer);
      }

      public final void setHeaderBuffer(MappedByteBuffer headerBuffer) {
         LogWriterConfig.setHeaderBuffer(headerBuffer);
      }

      /**
       * Stores the file in the config's cacheDir slot, which getLogDir returns later; a null file
       * is stored as null too.
       */
      private final void notifyFileCreated(File createdFile) {
         StorageConfig cfg = getConfig();
         if (cfg != null) {
            cfg.setCacheDir(createdFile);
         }

      }

      /**
       * Returns the config's suffix, which init sets to "<filesDir>/log/", or "" when there is no
       * config or suffix yet.
       */
      public final String getLogName() {
         StorageConfig cfg = getConfig();
         if (cfg != null) {
            String label = cfg.getSuffix();
            if (label != null) {
               return label;
            }
         }

         return "";
      }

      /**
       * True only when both the header and data buffers have been set.
       */
      public final boolean isBuffersReady() {
         return getHeaderBuffer() != null && getBuffer() != null;
      }

      public final void releaseBuffers() {
         setBuffer(null);
         setHeaderBuffer(null);
      }

      /**
       * The new file goes in the config's label directory and becomes the current file. When there
       * is no config, too little space or a failure, null is returned and recorded.
       */
      public final File createLogFile(int currentIndex) {
         StorageConfig cfg = getConfig();
         File createdFile = createFileInDir(cfg != null ? cfg.getLabel() : null, currentIndex);
         notifyFileCreated(createdFile);
         return createdFile;
      }

      // Default-argument variant: bit 0 of mask selects index 0.
      public static File createLogFile(Companion companion, int currentIndex, int mask, Object marker) {
         // getLatestLogFile calls this with mask 1, so an empty log directory starts from index 0.
         if ((mask & 1) != 0) {
            currentIndex = 0;
         }

         return companion.createLogFile(currentIndex);
      }

      /**
       * Returns null when dirPath is null, when 10 MiB or less is free, or when creating the file
       * throws.
       */
      private final File createFileInDir(String dirPath, int currentIndex) {
         if (dirPath == null) return null;//just return

         if (!hasEnoughSpace()) {
            Logger4.instance.error("File creation failed! The current remaining space on the phone is less than 10MB");
            return null;
         }
         try {
            File dir = new File(dirPath);
            // The result of mkdirs is not checked; a failure shows up later as an exception from
            // createNewFile, which is caught below.
            if (!dir.exists()) {
               dir.mkdirs();
            }
            // dirPath is joined with no separator, so it must end in '/', as the label built in
            // init does. The name holds currentIndex + 1, so passing the current file's index 2
            // gives "log_3_<millis>".
            File logFile = new File(dirPath + "log_" + (currentIndex + 1) + "_" + System.currentTimeMillis());
            logFile.createNewFile();
            return logFile;
         } catch (Exception e) {
            Logger4.instance.error("File creation failed! oldIndex = " + currentIndex);
            e.printStackTrace();
            return null;
         }
      }

      /**
       * 0 when no config exists.
       */
      public final long getLogLimit() {
         StorageConfig cfg = getConfig();
         return cfg != null ? cfg.getSizeThreshold() : 0L;
      }

      // File names look like log_<index>_<time>; returns the index or 0.
      public final int parseIndex(String fileName) {
         // Null or empty names count as index 0.
         if (TextUtils.isEmpty(fileName)) {
            return 0;
         } else {
            KotlinIntrinsics.checkNotNull(fileName);
            List parts;
            // The name must split on '_' into exactly three parts, and the middle part is parsed:
            // "log_3_12345" gives 3, and other shapes give 0. A non-numeric middle part makes
            // Integer.parseInt throw NumberFormatException, which is not caught here.
            if (StringsUtil.regionMatches(fileName, "_", false, 2, null)) {
               parts = StringsUtil.split(fileName, new String[]{"_"}, false, 0, 6, null);
               if (parts.size() == 3) {
                  String value = (String) parts.get(1);
                  return Integer.parseInt(value);
               }
            }

            return 0;
         }
      }

      public final File getLogDir() {
         StorageConfig cfg = getConfig();
         return cfg != null ? cfg.getCacheDir() : null;
      }

      /**
       * Gives "" instead of null when there is no config or label, so new File(...) in
       * deleteOldLogFiles always gets a string.
       */
      public final String getLogDirPath() {
         StorageConfig cfg = getConfig();
         String label = cfg != null ? cfg.getLabel() : null;
         if (TextUtils.isEmpty(label)) {
            label = "";
         } else {
            KotlinIntrinsics.checkNotNull(label);
         }

         return label;
      }

      public final Calendar getLogCalendar() {
         StorageConfig cfg = getConfig();
         return cfg != null ? cfg.getCalendar() : null;
      }

      /**
       * The stored size is the long in the first 8 bytes of the data buffer. resetBuffer moves the
       * position to 0 before the read and again after it, so the getLong does not leave the
       * position at 8. Returns 0 when no buffer is mapped.
       */
      public final long readFileSize() {
         resetBuffer(getBuffer());
         ByteBuffer byteBuffer = getBuffer();
         long val = byteBuffer != null ? byteBuffer.getLong() : 0L;
         resetBuffer(getBuffer());
         return val;
      }


      public final boolean exceedsLimitFor(int length) {
         return exceedsLimit(readFileSize(), length);
      }

      public final MappedByteBuffer getHeaderBuffer() {
         return LogWriterConfig.getHeaderBuffer();
      }

      public final MappedByteBuffer getBuffer() {
         return LogWriterConfig.getBuffer();
      }

      /**
       * The check is strictly greater than. With the 1 MiB default, a size of 1048000 plus 576
       * gives exactly 1048576 and is still allowed, while plus 577 exceeds the limit.
       */
      public final boolean exceedsLimit(long fileSize, int length) {
         return fileSize + (long)length > getMaxFileSize();
      }

      /**
       * The number to keep falls back to 5 when there is no config.
       */
      public final void cleanUpOldFiles() {
         StorageConfig cfg = getConfig();
         deleteOldLogFiles(cfg != null ? cfg.getMaxRetries() : null);
      }

      /**
       * A null runnable is rejected at once; otherwise it is queued on the single-thread executor
       * and may be dropped if the queue is full.
       */
      public final void executeAsync(Runnable runnable) {
         KotlinIntrinsics.checkNotNullParameter(runnable, "runnable");
         getExecutor().execute(runnable);
      }

      private final void deleteOldLogFiles(Integer maxFiles) {
         int count;
         // null comes only from callers that had no config, and it means keep 5 files.
         if (maxFiles != null) {
            count = maxFiles;
         } else {
            count = 5;
         }

         String cacheDir = getLogDirPath();
         File dir = new File(cacheDir);
         if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            // Nothing happens when the directory is missing or holds no more than count files.
            if (files != null && files.length > count) {
               if (files.length > 1) {
                  // oldest index first
                  ArraySortUtil.sortWith(files, new FileIndexComparator<>());
               }

               // After the sort by index, the first files.length - count entries are deleted; for
               // example, 7 files with count 4 deletes the 3 lowest-indexed files. The result of
               // delete is not checked.
               int deletable = files.length - count;
               Logger4.instance.info("Redundant log files will be deleted, number is " + deletable);

               for(int j = 0; j < deletable; ++j) {
                  File file = files[j];
                  Logger4.instance.info("delete file: " + file.getName());
                  file.delete();
               }

               StringBuilder builder = (new StringBuilder()).append("Deletion completed, number of remaining log files: ");
               // The directory is listed again, so the logged count reflects what is actually
               // left.
               File[] remaining = dir.listFiles();
               Logger4.instance.info(builder.append(remaining != null ? Integer.valueOf(remaining.length) : null).toString());
            }
         }

      }

      /**
       * Returns the file with the highest parsed index, or creates an index-0 file (named
       * log_1_<millis>) when the directory is empty. Returns null for an empty path.
       */
      private final File getLatestLogFile(String dirPath) {
         if (TextUtils.isEmpty(dirPath)) {
            return null;
         } else {
            KotlinIntrinsics.checkNotNull(dirPath);
            File cacheDir = new File(dirPath);
            if (!cacheDir.exists()) {
               cacheDir.mkdirs();
            }

            File[] files = cacheDir.listFiles();
            File latest;
            if (files != null && files.length != 0) {
               // Starts from files[0] whatever its name. A later file replaces it only with a
               // strictly higher index, so on a tie the earlier file is kept.
               latest = files[0];

               for (File file : files) {
                  Logger4.instance.info(file.getName() + " was last modified:" + file.lastModified());
                  String name = file.getName();
                  KotlinIntrinsics.checkNotNullExpressionValue(name, "it.name");
                  // Names for which this '.' check holds are skipped as candidates.
                  if (!StringsUtil.regionMatches(name, ".", false, 2, null)) {
                     Companion companion = LogWriterConfig.Companion;
                     if (companion.parseIndex(latest.getName()) < companion.parseIndex(file.getName())) {
                        latest = file;
                     }
                  }
               }

               Logger4.instance.info("ValidFile finally determined to be " + latest.getName());
               return latest;
            } else {
               latest = createLogFile(this, 0, 1, null);
               StringBuilder builder = (new StringBuilder()).append("Create initial files: ");
               String path = latest != null ? latest.getAbsolutePath() : null;
               Logger4.instance.info(builder.append(path).toString());
               return latest;
            }
         }
      }

      /**
       * flip followed by clear leaves the position at 0 and the limit at capacity; a null buffer
       * is ignored.
       */
      private final void resetBuffer(MappedByteBuffer buffer) {
         if (buffer != null) {
            buffer.flip();
         }

         if (buffer != null) {
            buffer.clear();
         }
      }

      public final void init(Context context, int maxFiles) {
         KotlinIntrinsics.checkNotNullParameter(context, "context");
         // Without an application context, init returns before creating a config, and the ready
         // flag stays false.
         if (context.getApplicationContext() == null) {
            Logger4.instance.error("applicationContext is empty\uff0cLogWriterConfig init failed.");
         } else {
            String processName = readProcessName();
            String packageName = context.getPackageName();
            Logger4.instance.info("current process" + processName + ",package = " + packageName);
            // Every call that gets past the context check replaces any earlier config with a fresh
            // one.
            LogWriterConfig.setConfig(new StorageConfig());
            // A process whose name differs from the package name is treated as a sub-process. Its
            // logs go in a subfolder named after the process with the package name removed, so
            // "com.example.app:remote" gives ":remote/". A null or unusable name gives "err/".
            boolean isSubProcess = !KotlinIntrinsics.areEqual(processName, packageName);
            StorageConfig cfg;
            if (isSubProcess) {
               cfg = getConfig();
               if (cfg != null) {
                  StringBuilder folderBuilder = new StringBuilder();
                  String fetchProcessName;
                  if (processName != null) {
                     KotlinIntrinsics.checkNotNullExpressionValue(packageName, "packageName");
                     fetchProcessName = StringsUtil.replaceIgnoreCase(processName, packageName, "", false, 4, null);
                     if (fetchProcessName == null) {
                        fetchProcessName = "err";
                     }
                  } else {
                     fetchProcessName = "err";
                  }

                  cfg.setFolder(folderBuilder.append(fetchProcessName).append('/').toString());
               }
            }

            int fallback = 2;
            // Values outside 2..10 fall back to 2 for a sub-process or 4 for the main process. The
            // value -1 is replaced without a log line, while others such as 15 are logged as
            // illegal.
            if (!(2 <= maxFiles && maxFiles < 11)) {
               if (!isSubProcess) {
                  fallback = 4;
               }

               if (maxFiles != -1) {
                  Logger4.instance.error("maxSize:" + maxFiles + "illegal, allow range 2~10, please rest\uff1a" + fallback);
               }

               maxFiles = fallback;
            }

            cfg = getConfig();
            if (cfg != null) {
               cfg.setContext(context.getApplicationContext());
            }

            cfg = getConfig();
            // On API 24 and above, the device-protected storage context is used, so the log
            // directory is in storage that is available before the user unlocks the device.
            Context protectedContext = getProtectedContext(cfg != null ? cfg.getContext() : null);
            File filesDir;
            String logPackToDir;
            if (protectedContext != null && (filesDir = protectedContext.getFilesDir()) != null) {
               logPackToDir = filesDir.getAbsolutePath();
            } else {
               logPackToDir = null;
            }

            // If no files directory is found, init stops here; the context and folder are already
            // set, but ready stays false.
            if (TextUtils.isEmpty(logPackToDir)) {
               Logger4.instance.info("Log path is empty. LogWriterConfig init failed.");
            } else {
               cfg = getConfig();
               if (cfg != null) {
                  cfg.setMaxRetries(maxFiles);
               }

               StringBuilder builder = (new StringBuilder()).append("process:");
               cfg = getConfig();
               builder = builder.append(cfg != null ? cfg.getFolder() : null).append(",The available space for the log is ");
               cfg = getConfig();
               Logger4.instance.info(builder.append(cfg != null ? Integer.valueOf(cfg.getMaxRetries()) : null).toString());
               cfg = getConfig();
               if (cfg != null) {
                  // The suffix becomes "<filesDir>/log/", and the label is the suffix plus the
                  // process folder, for example "<filesDir>/log/:remote/". createLogFile and
                  // getLatestLogFile use the label as the directory.
                  cfg.setSuffix(logPackToDir + "/log/");
               }

               StorageConfig target = getConfig();
               if (target != null) {
                  StringBuilder suffix = new StringBuilder();
                  cfg = getConfig();
                  suffix = suffix.append(cfg != null ? cfg.getSuffix() : null);
                  cfg = getConfig();
                  String folder;
                  if (cfg == null || (folder = cfg.getFolder()) == null) {
                     folder = "";
                  }
                  target.setLabel(suffix.append(folder).toString());
               }

               cfg = getConfig();
               // The latest or newly created file becomes current before pruning, and ready is set
               // last, so isInitialized turns true only after a file has been chosen.
               notifyFileCreated(getLatestLogFile(cfg != null ? cfg.getLabel() : null));
               cfg = getConfig();
               deleteOldLogFiles(cfg != null ? Integer.valueOf(cfg.getMaxRetries()) : null);
               LogWriterConfig.setReady(true);
            }
         }
      }

      public final boolean isInitialized() {
         return LogWriterConfig.isInitialized();
      }

      public final boolean hasEnoughSpace() {
         // 10485760 bytes is 10 MiB, and the free space must be strictly greater.
         return getAvailableStorage() > 10485760L;
      }

      /**
       * The StatFs is created once, cached, and refreshed with restat on each call. Any Exception
       * or Error returns 0, which makes hasEnoughSpace false.
       */
      private final long getAvailableStorage() {
         long available = 0L;

         try {
            File dataDirectory = Environment.getDataDirectory();
            KotlinIntrinsics.checkNotNullExpressionValue(dataDirectory, "getDataDirectory()");
            if (getStatFs() == null) {
               LogWriterConfig.setStatFs(new StatFs(dataDirectory.getPath()));
            }

            StatFs fs = getStatFs();
            KotlinIntrinsics.checkNotNull(fs);
            fs.restat(dataDirectory.getPath());
            fs = getStatFs();
            KotlinIntrinsics.checkNotNull(fs);
            available = fs.getAvailableBytes();
         } catch (Exception e) {
            e.printStackTrace();
            return available;
         } catch (Error e) {
            e.printStackTrace();
            return available;
         }

         return available;
      }

      private final Context getProtectedContext(Context context) {
         if (context == null) {
            return null;
         } else {
            // Below API 24, or when the context is already device-protected, the same context is
            // returned.
            return Build.VERSION.SDK_INT >= 24 && !context.isDeviceProtectedStorage() ? context.createDeviceProtectedStorageContext() : context;
         }
      }

      /**
       * Reads the first line of /proc/<pid>/cmdline and trims characters at or below a space from
       * both ends; this also removes trailing NUL bytes. Returns null if reading fails.
       */
      private final String readProcessName() {
         String processName;
         try {
            File cmdline = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            BufferedReader reader = new BufferedReader(new FileReader(cmdline));
            CharSequence line = reader.readLine();
            KotlinIntrinsics.checkNotNullExpressionValue(line, "mBufferedReader.readLine()");
            // trim characters <= ' ' from both ends
            int end = line.length() - 1;
            int start = 0;
            boolean startFound = false;
            // The loop first moves start past leading blanks, then moves end back over trailing
            // blanks; for example, "  app\0\0" becomes "app".
            while (start <= end) {
               boolean blank = KotlinIntrinsics.compare(line.charAt(!startFound ? start : end), 32) <= 0;
               if (!startFound) {
                  if (!blank) {
                     startFound = true;
                  } else {
                     start++;
                  }
               } else {
                  if (!blank) {
                     break;
                  }
                  end--;
               }
            }
            processName = line.subSequence(start, end + 1).toString();
            reader.close();
            return processName;
         } catch (Exception e) {
            e.printStackTrace();
            processName = null;
         }

         return processName;
      }
   }
}
