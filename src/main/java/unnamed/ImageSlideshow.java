package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class ImageSlideshow {

    private static final String TAG = StringDecoder.decode("", "");

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private volatile Context context;
    private volatile int index = 0;
    private ConcurrentHashMap<SlideTask, Future<?>> tasks = new ConcurrentHashMap<>();
    private String text = "";
    private ImageResource source;
    private ImageView imageView;
    private volatile Handler handler;
    private final int width;
    private final int height;

    private class SlideTask implements Runnable {
        private AtomicBoolean running = new AtomicBoolean();

        public void cancel() {
            running.set(false);
        }

        public void run() {
            running.set(true);

            if (running.get()) {
                if (index >= source.getCount()) {
                    index = 0;
                }
                Handler currentHandler = handler;
                if (source.isCircular() && currentHandler != null) {
                    Bitmap bitmap = loadBitmap(source.getItem(index).getPath());
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = bitmap;
                    // Delay by the duration of the item shown before this one
                    if (running.get() && handler == currentHandler) {
                        currentHandler.sendMessageDelayed(message, source.getItem((index == 0 ? source.getCount() : index) - 1).getDelay());
                    }
                    index++;
                }
                tasks.remove(this);
            }
        }
    }

    private void cancelTasks() {
        if (tasks != null) {
            for(Map.Entry<SlideTask, Future<?>> entry : tasks.entrySet()) {
                entry.getKey().cancel();
                entry.getValue().cancel(true);
            }
            tasks.clear();
        }
    }

    private Bitmap loadBitmap(String assetPath) {
        String error = "";
        Bitmap bitmap = null;
        try {
            if (context != null) {
                try (InputStream inputStream = context.getAssets().open(assetPath);
                     AssetStreamWrapper wrapper = new AssetStreamWrapper(inputStream)) {
                    bitmap = BitmapFactory.decodeStream(wrapper);
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            error = StringDecoder.decode("", "") + e.getClass() + " " + e.getMessage();
            EventLogger.logEvent(context, StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + e.getClass() + " " + e.getMessage());
            ErrorHandler.getInstance().log2(context, StringDecoder.decode("", ""));
        } catch (IOException e) {
            e.printStackTrace();
            error = StringDecoder.decode("", "") + e.getClass() + " " + e.getMessage();
            EventLogger.logEvent(context, StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + e.getClass() + " " + e.getMessage());
            ErrorHandler.getInstance().log2(context, StringDecoder.decode("", ""));
        } catch (Exception e) {
            error = StringDecoder.decode("", "") + e.getClass() + " " + e.getMessage();
            e.printStackTrace();
            EventLogger.logEvent(context, StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + e.getClass() + " " + e.getMessage());
            ErrorHandler.getInstance().log2(context, StringDecoder.decode("", ""));
        }

        if (bitmap == null) {
            EventLogger.logEvent(context, StringDecoder.decode("", ""), error);
            ErrorHandler.getInstance().log2(context, error);
        }
        return bitmap;
    }

    private void scheduleNext() {
        if (!(executor == null || executor.isShutdown())) {
            SlideTask task = new SlideTask();
            Future future = executor.submit(task);
            tasks.put(task, future);
        }
    }

    private void setBitmap(Bitmap bitmap) {
        if (imageView != null) {
            Bitmap bmp = null;
            Drawable drawable = imageView.getDrawable();
            boolean isDrawableOfImage = drawable != null &&
                    (((BitmapDrawable) imageView.getDrawable()).getBitmap() != null && !(((BitmapDrawable) imageView.getDrawable()).getBitmap()).isRecycled());

            if (isDrawableOfImage) {
                bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                imageView.setImageBitmap(null);
            }

            if (BitmapValidator.isValid(bitmap)) {
                imageView.setImageBitmap(bitmap);
            }
            // Recycle the previously shown bitmap once it is detached
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
    }

    public ImageSlideshow(Context context, ImageView imageView, ImageResource imageSource,
                          int width, int height) {
        this.context = context;
        this.imageView = imageView;
        this.source = imageSource;
        this.width = width;
        this.height = height;
        handler = new SlideHandler(Looper.myLooper());
        this.text = "";
    }

    public ImageSlideshow(Context context, ImageView imageView, int width, int height, String text) {
        this.context = context;
        this.imageView = imageView;
        this.width = width;
        this.height = height;
        handler = new SlideHandler(Looper.myLooper());
        this.text = text;
    }

    public ImageSlideshow(Context context, ImageView imageView, ImageResource imageSource,
                          int width, int height, String text) {
        this.context = context;
        this.imageView = imageView;
        this.source = imageSource;
        this.width = width;
        this.height = height;
        handler = new SlideHandler(Looper.myLooper());
        this.text = text;
    }

    public void showFirst() {
        index = 0;
        try {
            setBitmap(loadBitmap(source.getItem(index).getPath()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        index++;
    }

    public void showItem(int pos) {
        if (source.items != null && source.items.size() > 0) {
            pos = pos % source.items.size();
            ImageItem item = source.items.get(pos < 0 ? 0 : pos);
            if (item != null) {
                setBitmap(loadBitmap(item.getPath()));
            }
        }
    }

    public void setSource(ImageResource source) {
        this.source = source;
    }

    public void stop(boolean clearQueue) {
        Log.v(TAG, StringDecoder.decode("", "") + clearQueue);
        if (handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        cancelTasks();
        if (!clearQueue) {
            scheduleNext();
        }
    }

    public void start() {
        stop(false);
    }

    public void setPaused(boolean paused) {
        stop(paused);
    }

    public void destroy() {
        release(true);
    }

    public void release(boolean removeViews) {
        Log.v(TAG, StringDecoder.decode("", ""));

        stop(true);
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }

        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
            executor = null;
        }

        synchronized(this) {
            context = null;
        }

        Log.v(TAG, StringDecoder.decode("", ""));
        setBitmap(null);

        if (removeViews && (imageView != null && imageView.getParent() != null)) {
            try {
                ((ViewGroup) imageView.getParent()).removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        imageView = null;
        cancelTasks();

    }

    private class SlideHandler extends Handler {
        SlideHandler(Looper looper) {
            super(looper);
        }

        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Bitmap bmp = (Bitmap) msg.obj;
                setBitmap(bmp);
                scheduleNext();
            } else {
                super.handleMessage(msg);
            }
        }
    }

}
