package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

class ShareCallback implements FileTask.Callback {
   final Activity activity;
   final String chooserTitle;
   final String content;
   final String filePath;
   final ProgressDialog progressDialog;
   final String pkg;
   final String subject;

   ShareCallback(Activity activity, ProgressDialog progressDialog, String pkg, String filePath, String chooserTitle, String subject, String content) {
      this.activity = activity;
      this.progressDialog = progressDialog;
      this.pkg = pkg;
      this.filePath = filePath;
      this.chooserTitle = chooserTitle;
      this.subject = subject;
      this.content = content;
   }

   @Override
   public void onError(String error) {
      try {
         this.activity.runOnUiThread(new ShareNoTextRunnable(this));
         EventLogger.logEvent(this.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
         EventLogger.logEvent(this.activity, StringDecoder.decode("", ""), error);
      } catch (Exception e) {
         e.printStackTrace();
      } 
   }

   @Override
   public void onSuccess(String result) {
      try {
         EventLogger.logEvent(this.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
         this.activity.runOnUiThread(new ShareRunnable(this, result));
      } catch (Exception e) {
         e.printStackTrace();
      } 
   }
}
