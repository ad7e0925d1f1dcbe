package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import java.io.File;
import java.net.URLEncoder;
import java.util.Locale;

public class ShareUtils {
   public static final String appDirectory = StringDecoder.decode("", "");
   public static final String subDirectory = StringDecoder.decode("", "");

   static void shareInternal(Activity activity, String pkg, String filePath, String fileId, String title, String subject, String content) {
      String shareText = content;
      boolean needsDirectories = TextUtils.equals(pkg, StringDecoder.decode("", ""));
      boolean sharesLink = TextUtils.equals(pkg, StringDecoder.decode("", ""));
      boolean installed = false;
      Intent intent = new Intent(StringDecoder.decode("", ""));
      if (isAppInstalled(activity, pkg) && true ^ TextUtils.isEmpty(filePath)) {
         intent.setPackage(pkg);
         File f = new File(filePath);
         if (sharesLink && true ^ TextUtils.isEmpty(fileId) && content != null) {
            intent.setType(StringDecoder.decode("", ""));
            shareText = buildShareText(activity, fileId, subject, content.replace("\n", " "));
         } else {
            try {
               Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + FileProviderConstants.suffix, f);
               Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + uri);
               intent.addFlags(1);
               intent.setDataAndType(uri, StringDecoder.decode("", ""));
               intent.putExtra(StringDecoder.decode("", ""), uri);
            } catch (Exception e) {
               Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + f.toString(), e);
            } 
         } 
         if (needsDirectories)
            createDirectories(); 
         installed = true;
      } else {
         if (!needsDirectories)
            intent.setType(StringDecoder.decode("", "")); 
      }
      
      intent.putExtra(StringDecoder.decode("", ""), subject);
      intent.putExtra(StringDecoder.decode("", ""), shareText);
      if (installed) {
         int requestCode = needsDirectories ? 5 : 4;
         try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ex) {
            installed = false;
        } 
      } 
      if (!installed && true ^ TextUtils.isEmpty(filePath)) {
         Dialog dialog = new Dialog(activity);
         dialog.requestWindowFeature(1);
         dialog.setContentView(R.layout.share_no_app_dialog);
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
         String appName;
         if (pkg.equals(StringDecoder.decode("", ""))) {
            appName = StringDecoder.decode("", "");
         } else if (pkg.equals(StringDecoder.decode("", ""))) {
            appName = StringDecoder.decode("", "");
         } else if (pkg.equals(StringDecoder.decode("", ""))) {
            appName = StringDecoder.decode("", "");
         } else if (pkg.equals(StringDecoder.decode("", ""))) {
            appName = StringDecoder.decode("", "");
         } else if (pkg.equals(StringDecoder.decode("", ""))) {
            appName = StringDecoder.decode("", "");
         } else {
            appName = "";
         }
         String content1 = String.format(activity.getString(2131755082), new Object[] { appName });
         String content2 = String.format(activity.getString(2131755079), new Object[] { appName });
         String downloadText = String.format(activity.getString(2131755080), new Object[] { appName.toUpperCase() });
         TextView tvTitle = (TextView)dialog.findViewById(R.id.no_app_dialog_title);
         TextView tvContent = (TextView)dialog.findViewById(R.id.no_app_dialog_content);
         TextView tvDownloadButton = (TextView)dialog.findViewById(R.id.btn_download_app);
         TextView tvCancelButton = (TextView)dialog.findViewById(R.id.btn_cancel);
         setUppercaseText(tvCancelButton, activity);
         tvTitle.setText(content1);
         tvContent.setText(content2);
         tvDownloadButton.setText(downloadText);
         try {
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        } 
         dialog.findViewById(R.id.btn_download_app).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   try {
                    dialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                  ShareUtils.openUrl(activity, pkg);
               }
            });
         String sharedText = shareText;
         dialog.findViewById(R.id.btn_share_with_other_app).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  ShareUtils.shareFileChooser(activity, filePath, title, subject, sharedText);
                   try {
                    dialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
               }
            });
         dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   try {
                    dialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
               }
            });
      } 
   }

   public static void setUppercaseText(TextView tv, Context context) {
      if (tv != null && context != null)
         tv.setText(tv.getText().toString().toUpperCase(context.getResources().getConfiguration().locale)); 
   }

   public static void openUrl(Context context, String appPackage) {
      openAppUri(context, appPackage, null);
   }

   public static void createDirectories() {
      String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode("", "");
      File dir1 = new File(rootPath + StringDecoder.decode("", ""));
      if (!dir1.exists()) {
            dir1.mkdirs();
        }
      File dir2 = new File(rootPath + StringDecoder.decode("", ""));
      if (!dir2.exists()) {
            dir2.mkdirs();
        }
      File dir3 = new File(rootPath + StringDecoder.decode("", ""));
      if (!dir3.exists()) {
            dir3.mkdirs();
        }
      File dir4 = new File(rootPath + StringDecoder.decode("", ""));
      if (!dir4.exists()) {
            dir4.mkdirs();
        }
      File dir5 = new File(rootPath + StringDecoder.decode("", ""));
      if (!dir5.exists()) {
            dir5.mkdirs();
        }
   }

   public static void openAppUri(Context context, String appPackage, String shareString) {
      String appUri = StringDecoder.decode("", "") + appPackage;
      String representUri = StringDecoder.decode("", "") + appPackage;
      if (shareString != null) {
         appUri = appUri + shareString;
         representUri = representUri + shareString;
      } 
      if (isAppInstalled(context, StringDecoder.decode("", ""))) {
         // Try the explicit activity first, then fall back to less specific intents.
         try {
            Uri uri = Uri.parse(appUri);
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.setFlags(268435456);
            intent.setClassName(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            try {
                Uri uri = Uri.parse(representUri);
                Intent intent = new Intent(StringDecoder.decode("", ""));
                intent.setPackage(StringDecoder.decode("", ""));
                intent.setFlags(268435456);
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception e2) {
                e2.printStackTrace();
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                try {
                    Uri uri = Uri.parse(representUri);
                    Intent intent = new Intent(StringDecoder.decode("", ""));
                    intent.setFlags(268435456);
                    intent.setData(uri);
                    context.startActivity(intent);
                } catch (Exception e_final) {
                    e_final.printStackTrace();
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                } 
            } 
        } 
      } else {
         try {
            Uri uri = Uri.parse(representUri);
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.setFlags(268435456);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } 
      } 
   }

   private static String buildShareText(Context context, String fileId, String subject, String content) {
      Configuration configuration = context.getResources().getConfiguration();
      Locale locale = configuration.locale;
      String lang = locale.getLanguage() + StringDecoder.decode("", "") + locale.getCountry();
      lang = lang.toLowerCase();
      String packageName = context.getPackageName();
      String url = String.format(StringDecoder.decode("", "") + lang + StringDecoder.decode("", "") + packageName, new Object[] { fileId, URLEncoder.encode(subject), URLEncoder.encode(content) });
      Log.e(StringDecoder.decode("", ""), url);
      return url;
   }

   public static boolean isAppInstalled(Context context, String packageName) {
      return PackageUtils.isInstalled(context, packageName);
   }

   public static void shareFileChooser(Activity activity, String filePath, String title, String subject, String content) {
      Intent intent_shareImage = new Intent(StringDecoder.decode("", ""));
      File shareFile = new File(filePath);
      if (shareFile.exists()) {
         Uri uri_shareImage = FileProvider.getUriForFile(activity, activity.getPackageName() + StringDecoder.decode("", ""), shareFile);
         intent_shareImage.addFlags(1);
         intent_shareImage.setType(StringDecoder.decode("", ""));
         intent_shareImage.putExtra(StringDecoder.decode("", ""), uri_shareImage);
      } else {
         intent_shareImage.setType(StringDecoder.decode("", ""));
      } 
      intent_shareImage.putExtra(StringDecoder.decode("", ""), subject);
      intent_shareImage.putExtra(StringDecoder.decode("", ""), content);
      activity.startActivity(Intent.createChooser(intent_shareImage, title));
   }

   public static void shareToApp(Activity activity, String pkg, String filePath, String title, String subject, String content) {
      if (TextUtils.equals(pkg, StringDecoder.decode("", "")) && isAppInstalled(activity, pkg)) {
         ProgressDialog progressDialog = new ProgressDialog(activity);
         progressDialog.setMessage(activity.getString(2131755375));
         progressDialog.show();
         EventLogger.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
         (new FileTask(filePath, new ShareCallback(activity, progressDialog, pkg, filePath, title, subject, content))).start();
      } else {
         shareInternal(activity, pkg, filePath, "", title, subject, content);
      } 
   }
}
