package unnamed;

class ShareNoTextRunnable implements Runnable {
   final ShareCallback outer;

   ShareNoTextRunnable(ShareCallback outer) {
      this.outer = outer;
   }

   @Override
   public void run() {
      try {
         if (this.outer.progressDialog != null && this.outer.progressDialog.isShowing())
            this.outer.progressDialog.dismiss();
         ShareUtils.shareInternal(this.outer.activity, this.outer.pkg, this.outer.filePath, "", this.outer.chooserTitle, this.outer.subject, this.outer.content);
      } catch (Exception e) {
         e.printStackTrace();
      } 
   }
}
