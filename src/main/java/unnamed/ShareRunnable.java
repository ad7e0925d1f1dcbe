package unnamed;

class ShareRunnable implements Runnable {
   final String fileId;
   final ShareCallback outer;

   ShareRunnable(ShareCallback outer, String fileId) {
      this.outer = outer;
      this.fileId = fileId;
   }

   @Override
   public void run() {
      try {
         if (this.outer.progressDialog != null && this.outer.progressDialog.isShowing())
            this.outer.progressDialog.dismiss();
         ShareUtils.shareInternal(this.outer.activity, this.outer.pkg, this.outer.filePath, this.fileId, this.outer.chooserTitle, this.outer.subject, this.outer.content);
      } catch (Exception e) {
         e.printStackTrace();
      } 
   }
}
