package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Calendar;

public final class CrashLogWriter {
   public static final CrashLogWriter instance = new CrashLogWriter();

   private CrashLogWriter() {
   }

   private final void closeFile(RandomAccessFile file) {
      try {
         if (file != null) {
            FileChannel channel = file.getChannel();
            if (channel != null) {
               channel.close();
            }
         }

         if (file != null) {
            file.close();
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   private final RandomAccessFile openFile(File file) {
      try {
         return new RandomAccessFile(file, "rw");
      } catch (Throwable e) {
         e.printStackTrace();
         return null;
      }
   }

   private final String getStackTraceString(Throwable e) {
      StringWriter writer = new StringWriter();
      e.printStackTrace(new PrintWriter(writer));
      return writer.toString();
   }

   private static final String getCurrentTime() {
      Calendar calendar = LogManager.instance.getCalendar();
      if (calendar == null) {
         return String.valueOf(System.currentTimeMillis());
      }
      calendar.setTimeInMillis(System.currentTimeMillis());
      return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH)
              + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":"
              + calendar.get(Calendar.SECOND) + "." + calendar.get(Calendar.MILLISECOND);
   }

   public static final String getLogPath() {
      return LogManager.instance.getLogPath();
   }

   private final boolean mapBuffer(FileChannel channel, long savedSize, int length) {
      LogManager.Companion manager = LogManager.instance;
      boolean enoughSpace = manager.hasEnoughSpace();
      boolean mapped = false;
      if (!enoughSpace) {
         LogUtil.instance.debug("Expansion failed! The current mobile phone space is less than 10MB");
         manager.setContentBuffer(null);
         return false;
      }

      try {
         // the content area starts right after the 8-byte size header
         manager.setContentBuffer(channel != null
                 ? channel.map(FileChannel.MapMode.READ_WRITE, savedSize + 8L, manager.getBufferLength() + length)
                 : null);
         mapped = true;
      } catch (Exception e) {
         Exception report = new Exception(e.getMessage() + "\n" + LogUtil.instance.getStackTrace());
         FirebaseCrashlytics.getInstance().recordException(report);
      }

      return mapped;
   }

   public static final void init(Context context, int i) {
      Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
      if (!(oldHandler instanceof LogExceptionHandler)) {
         Thread.setDefaultUncaughtExceptionHandler(new LogExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
               if (LogManager.instance.isDebug()) {
                  e.printStackTrace();
               }
               CrashLogWriter.writeLog("Thread:" + t.getName() + "_" + t.getId() + "==>"
                       + CrashLogWriter.instance.getStackTraceString(e), CrashLogWriter.getCurrentTime(), "activity");
               if (oldHandler != null) {
                  LogUtil.instance.debug("Custom exceptionHandler\uff0coldHandler");
                  oldHandler.uncaughtException(t, e);
               }
            }
         });
      }
      LogManager.instance.execute(() -> LogManager.instance.init(context, i));
   }

   private final int initBufferFile(File file, byte[] bytes) {
      try {
         int result = -2;
         if (file != null && file.getParentFile() != null) {
            if (!file.exists()) {
               File parent = file.getParentFile();
               if (!parent.exists()) {
                  file.getParentFile().mkdirs();
               }
               file.createNewFile();
            }

            RandomAccessFile randomAccessFile = this.openFile(file);
            if (randomAccessFile == null) {
               return -2;
            }

            FileChannel channel = randomAccessFile.getChannel();
            LogManager.Companion manager = LogManager.instance;
            // the first 8 bytes of the file hold the size of the saved content
            manager.setHeaderBuffer(channel.map(FileChannel.MapMode.READ_WRITE, 0L, 8L));
            long savedSize = manager.getSavedSize();
            LogUtil log = LogUtil.instance;
            log.debug("Buffer init size: " + bytes.length + "B,maximum limit: " + manager.getMaxSize()
                    + "B,savedSize is " + savedSize);
            if (manager.exceedsLimit(savedSize, bytes.length)) {
               manager.setHeaderBuffer(null);
               this.closeFile(randomAccessFile);
               return -1;
            }

            long beginPosition = 8L + savedSize;
            log.debug("Buffer init：" + file.getAbsolutePath() + ", fileSize: " + file.length() + ", "
                    + beginPosition + " " + bytes.length);
            this.mapBuffer(channel, savedSize, bytes.length);
            log.info("Buffer init success, savedSize = " + savedSize + " ,beginPosition = " + beginPosition);
            this.closeFile(randomAccessFile);
            if (manager.isInitialized()) {
               result = 0;
            }
         }
         return result;
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   private static final void writeLog(String content, String time, String cateName) {
      LogManager.Companion manager = LogManager.instance;
      File file = manager.getLogFile();
      if (file == null) {
         LogUtil.instance.debug("Failed to obtain the writable log file, please confirm whether it has been initialized!");
         return;
      }
      if (TextUtils.isEmpty(cateName)) {
         LogUtil.instance.debug("The cateName of the log cannot be empty!");
         return;
      }
      if (!manager.hasEnoughSpace()) {
         LogUtil.instance.debug("The current mobile phone space is less than 10MB! Cancel saving. . .");
         return;
      }

      byte[] bytes = ("<S " + cateName + ">" + (!TextUtils.isEmpty(time) ? time + ":" : "") + content + "<E>\n")
              .getBytes(Charsets.UTF_8);
      if (manager.exceedsLimit(0L, bytes.length)) {
         if (manager.isDebug()) {
            throw new RuntimeException("Total length of saved content:" + bytes.length + "B,Maximum limit exceeded:"
                    + manager.getMaxSize() + "B");
         }
         LogUtil.instance.debug("Total length of saved content:" + bytes.length + "B,Maximum limit exceeded:"
                 + manager.getMaxSize() + "B");
         return;
      }

      if (!manager.isInitialized()) {
         CrashLogWriter writer = instance;
         if (writer.initBufferFile(file, bytes) == -1) {
            file = writer.switchFile(file);
            writer.initBufferFile(file, bytes);
         }
      }
      if (!manager.isInitialized()) {
         LogUtil.instance.debug("Failed to initialize buffer, please confirm whether it has been initialized!");
         return;
      }

      Buffer contentBuffer = manager.getContentBuffer();
      if ((contentBuffer != null ? contentBuffer.remaining() : 0) < bytes.length) {
         if (manager.isFileFull(bytes.length)) {
            manager.resetBuffers();
            LogUtil.instance.debug("Storage is full, switch files!");
            CrashLogWriter writer = instance;
            writer.initBufferFile(writer.switchFile(file), bytes);
         } else {
            CrashLogWriter writer = instance;
            RandomAccessFile randomAccessFile = writer.openFile(file);
            long savedSize = manager.getSavedSize();
            LogUtil.instance.debug("Expansion:" + (file != null ? file.getPath() : null) + ", File size:"
                    + (file != null ? Long.valueOf(file.length()) : null) + ',' + savedSize + "  " + bytes.length);
            writer.mapBuffer(randomAccessFile != null ? randomAccessFile.getChannel() : null, savedSize, bytes.length);
            writer.closeFile(randomAccessFile);
         }
         if (!manager.isInitialized()) {
            LogUtil.instance.debug("Failed to switch files and initialize buffer, please confirm whether it has been initialized!");
            return;
         }
      }

      long savedSize = manager.getSavedSize();
      long newSize = bytes.length + savedSize;
      try {
         ByteBuffer header = manager.getHeaderBuffer();
         if (header != null) {
            header.putLong(0, newSize);
         }
         ByteBuffer content2 = manager.getContentBuffer();
         if (content2 != null) {
            content2.put(bytes);
         }
      } catch (Throwable e) {
         // restore the previous saved size in the header
         try {
            LogManager.Companion restoreManager = LogManager.instance;
            Buffer header = restoreManager.getHeaderBuffer();
            if (header != null) {
               header.clear();
            }
            ByteBuffer header2 = restoreManager.getHeaderBuffer();
            if (header2 != null) {
               header2.putLong(savedSize);
            }
         } catch (Throwable e1) {
            e1.printStackTrace();
         }
         e.printStackTrace();
      }
   }

   public static final void log(String content, String cateName) {
      log(content, cateName, true);
   }

   public static final void log(String content, String cateName, boolean withTime) {
      if (TextUtils.isEmpty(content)) {
         return;
      }
      String currentTime = withTime ? getCurrentTime() : "";
      LogManager.instance.execute(() -> writeLog(content, currentTime, cateName));
   }

   public static final void logIap(String content) {
      log(content, "iap");
   }

   private final File switchFile(File file) {
      String name = file != null ? file.getName() : null;
      LogManager.Companion manager = LogManager.instance;
      int index = manager.getFileIndex(name);
      LogUtil.instance.info("Switch file execution, oldFile is " + (file != null ? file.getName() : null));
      File newFile = manager.getFileByIndex(index);
      manager.advanceFileIndex();
      return newFile;
   }

   public final void setDebugEnabled(boolean enabled) {
      LogUtil.instance.setEnabled(enabled);
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class LogConfig {
      private boolean enabled;
      private int level = -1;

      public final boolean isEnabled() {
         return this.enabled;
      }

      public final int getLevel() {
         return this.level;
      }

      public final CrashLogWriter.LogConfig setLevel(int level) {
         this.level = level;
         return this;
      }
   }
}
