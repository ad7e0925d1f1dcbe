/*
 * Helpers that hand files and images to other apps through ACTION_VIEW and ACTION_SEND intents,
 * and that open store pages for apps. On API 24 and above, images are exposed through FileProvider
 * content URIs whose authority is this app's package name plus FileProviderConstants.suffix; older
 * versions pass plain file URIs. shareToApp checks isPackageEnabled before targeting a package.
 * When the direct share cannot start, it shows a dialog whose buttons either open the store
 * through openAppStore or launch an untargeted share. Each activity launch is wrapped so that a
 * missing handler is logged or swallowed instead of thrown.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

public class ShareUtils2 {
	/**
	 * Creates five fixed subdirectories under the external storage root, inside the Android/data
	 * folder named by the same package literal that shareToApp compares against. Existing
	 * directories are left alone, and the result of mkdirs is ignored, so a failure passes
	 * silently.
	 */
	public static void createMediaDirectories () {

		String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
		String dir1 = storage + "/Android/data/com.instagram.android";
		File dir = new File(dir1 + "/files/videos");
		if(!dir.exists()){
			dir.mkdirs();
		}
		File dir2 = new File(dir1 + "/files/covers");
		if(!dir2.exists()){
			dir2.mkdirs();
		}
		File dir3 = new File(dir1 + "/files/music");
		if(!dir3.exists()){
			dir3.mkdirs();
		}
		File dir4 = new File(dir1 + "/files/rendered_videos");
		if(!dir4.exists()){
			dir4.mkdirs();
		}
		File dir5 = new File(dir1 + "/caches");
		if(!dir5.exists()){
			dir5.mkdirs();
		}

	}
	public static void openAppStore(Context context, String packageNameId) {
		openAppStoreWithParams(context, packageNameId, null);
	}


	/**
	 * Opens the app's page in Google Play if it is enabled,
	 * otherwise opens the Google Play web page for the app.
	 * */
	public static void openAppStoreWithParams(Context context, String packageNameId, String paramsAppended) {
		// paramsAppended is concatenated raw onto both URLs. For example, "&hl=en" yields
		// "...details?id=pkg&hl=en", so the caller must include its own leading separator.
		String url1 = "market://details?id=" + packageNameId;
		String url2 = "https://play.google.com/store/apps/details?id=" + packageNameId;

		if (paramsAppended != null) {
			url1 += paramsAppended;
			url2 += paramsAppended;
		}

		// If the store package is enabled, three launches are tried in order: the store's own
		// activity with the market URI, then the web URL restricted to the store package, then the
		// web URL with any handler. Each attempt runs only if the previous one threw.
		boolean isGooglePlayo = isPackageEnabled(context, "com.android.vending");
		if (isGooglePlayo) {
			try { //Open Google Play
				Uri androidURI = Uri.parse(url1);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// This targets one specific activity class by name, so it fails with an exception
				// if the store app does not expose that class. The exception leads to the next
				// fallback.
				intent.setClassName("com.android.vending", "com.google.android.finsky.activities.MainActivity");
				intent.setData(androidURI);
				context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("Utils", "download app1");
				try { //Open Google Play URL in the Google Play app
					Uri androidURI = Uri.parse(url2);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setPackage("com.android.vending");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setData(androidURI);
					context.startActivity(intent);
				} catch (Exception e2) {
					e2.printStackTrace();
					Log.e("Utils", "download app2");
					try { //Call to https://play.google.com/store/apps/details?id=...
						Uri androidURI = Uri.parse(url2);
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setData(androidURI);
						context.startActivity(intent);
					} catch (Exception e4) {
						e4.printStackTrace();
						Log.e("Utils", "download app3");
					}
				}
			}
		} else { //If Google Play is not enabled on the device
			// When the store is disabled or missing, only the web URL is tried, and it is left to
			// whatever handler the system picks.
			try { //Call to https://play.google.com/store/apps/details?id=...
				Uri androidURI = Uri.parse(url2);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setData(androidURI);
				context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("Utils", "download app4");
			}
		}
	}
	/**
	 * Returns true only when the package's enabled setting is DEFAULT or ENABLED. Null arguments,
	 * an unknown package (which makes getApplicationEnabledSetting throw
	 * IllegalArgumentException), and any other throwable all give false.
	 */
	public static boolean isPackageEnabled(Context context, String packageName) {
		if (context == null || packageName == null) {
			return false;
		}

		PackageManager manager = context.getPackageManager();
		try {
			int enabledSetting = manager.getApplicationEnabledSetting(packageName);
			return enabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT ||
					enabledSetting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
			return false;
		} catch (Throwable e) {
			e.printStackTrace();
			return false;
		}
	}


	/**
	 * Tries three launches in turn, each one only after the previous one threw. The first is a
	 * plain file URI. The second is a FileProvider content URI with a read grant. The third is a
	 * system chooser around a file URI that carries neither the package nor the extras.
	 */
	public static void shareFileToApp(Context context, File file, String packageName, Bundle extras, String type) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// On API 24 and above, exposing a file URI to another app throws at startActivity, which
		// is what sends control into the FileProvider retry below.
		intent.setDataAndType(Uri.fromFile(file), type);
		if (packageName != null) {
			intent.setPackage(packageName);
		}
		if (extras != null) {
			intent.putExtras(extras);
		}
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				// The authority must match the one this app's FileProvider is configured with.
				// Otherwise getUriForFile throws IllegalArgumentException and the chooser fallback
				// runs.
				String authority = context.getPackageName() + FileProviderConstants.suffix;
				Uri uri = FileProvider.getUriForFile(context,authority, file);
				Intent intent2 = new Intent(Intent.ACTION_VIEW);
				intent2.setDataAndType(uri, type);
				if (packageName != null) {
					intent2.setPackage(packageName);
				}
				if (extras != null) {
					intent2.putExtras(extras);
				}
				// The read grant is what lets the receiving app open the content URI. Without it,
				// the target would get a permission error when reading the file.
				intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent2.putExtra("EXTRA_KEY_SHARE_SELF", true);
				intent2.putExtra("EXTRA_KEY_IMAGE_FILE_PATH", file.getAbsolutePath());
				context.startActivity(intent2);
			} catch (Exception exception) {
				exception.printStackTrace();
				// The last resort drops the package, the extras and the grant, and lets the user
				// pick any viewer.
				Intent intent2 = new Intent(Intent.ACTION_VIEW);
				intent2.setDataAndType(Uri.fromFile(file), type);
				try {
					context.startActivity(Intent.createChooser(intent2, null));
				} catch (Exception exception2) {
					exception2.printStackTrace();
				}
			}
		}
	}

	/**
	 * 图片分享
	 * @param filePath 本地图片路径
	 */
	public static void shareImage(Activity activity, String filePath) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		File imageFile = new File(filePath);
		// Logs this app's package name at error level on every call, whatever the outcome.
		Log.e("File Selector", "包名" + activity.getApplicationContext().getPackageName());
		// This branch runs on API 24 and above. If getUriForFile throws here, the error is logged
		// and nothing is started.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
			try {
				String authority = activity.getPackageName() + FileProviderConstants.suffix;
				Uri uri = FileProvider.getUriForFile(activity,authority, imageFile);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setDataAndType(uri, "image/*");
				intent.putExtra(Intent.EXTRA_STREAM, uri);
			} catch (IllegalArgumentException e) {
				Log.e("File Selector", "The selected file can't be shared: " + imageFile.toString(), e);
				return;
			}
		} else {
			// Below API 24, the file URI is passed as EXTRA_STREAM with only a MIME type, with no
			// data URI and no permission grant.
			Uri uri = Uri.fromFile(imageFile);
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			intent.setType("image/*");
			intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		}

		// These two extras are added on both API paths, so a receiver can always find the original
		// path.
		intent.putExtra("EXTRA_KEY_SHARE_SELF", true);
		intent.putExtra("EXTRA_KEY_IMAGE_FILE_PATH", filePath);
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike shareImage, this method still launches when getUriForFile fails, sending an
	 * ACTION_SEND with no stream. Its two custom extras are set only on the content-URI path. The
	 * result comes back to the activity with request code 4.
	 */
	public static void shareImageForResult(Activity activity, String filePath) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		File imageFile = new File(filePath);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
			try {
				String authority = activity.getPackageName() + FileProviderConstants.suffix;
				Uri uri = FileProvider.getUriForFile(activity, authority, imageFile);
				Log.e("File Selector", "The selected file shared: " + uri);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setDataAndType(uri, "image/*");
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				intent.putExtra("EXTRA_KEY_SHARE_SELF", true);
				intent.putExtra("EXTRA_KEY_IMAGE_FILE_PATH", filePath);
			} catch (IllegalArgumentException e) {
				Log.e("File Selector", "The selected file can't be shared: " + imageFile.toString(), e);
			}
		} else {
			Uri uri = Uri.fromFile(imageFile);
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			intent.setType("image/*");
			intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		}
		try {
			activity.startActivityForResult(intent, 4);
		} catch (ActivityNotFoundException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 指定应用分享
	 * @param packageName 应用的包名
	 * @param filePath 本地图片路径
	 */
	public static void shareToApp(Activity activity, String packageName, String filePath) {

		// The exact package literal picks both the request code and whether media directories are
		// created first.
		boolean isInstagram = TextUtils.equals(packageName, "com.instagram.android");

		int currentRequestCode = 0;
		Intent intent = new Intent(Intent.ACTION_SEND);
		boolean canShare = false;
		// The direct share is attempted only when the target package is enabled and the path is
		// non-empty. A null package makes isPackageEnabled return false, so it also skips this
		// block.
		if (isPackageEnabled(activity, packageName) && !TextUtils.isEmpty(filePath)) {
			intent.setPackage(packageName);
			File imageFile = new File(filePath);
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
				try {
					String authority = activity.getPackageName() + FileProviderConstants.suffix;
					Uri uri = FileProvider.getUriForFile(activity, authority, imageFile);
					Log.e("File Selector", "The selected file shared: " + uri);
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					intent.setDataAndType(uri, "image/*");
					intent.putExtra(Intent.EXTRA_STREAM, uri);

				} catch (IllegalArgumentException e) {
					Log.e("File Selector", "The selected file can't be shared: " + imageFile.toString(), e);
				}
			} else {
				Uri uri = Uri.fromFile(imageFile);
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				intent.setType("image/*");
				intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			}
			// createMediaDirectories runs before the launch, so the target's folders exist by the
			// time it receives the share.
			if (isInstagram) {
				createMediaDirectories();
			}
			// canShare becomes true only if a stream was attached. On API 24 and above, a
			// getUriForFile failure leaves it false and routes to the dialog.
			canShare = intent.hasExtra(Intent.EXTRA_STREAM);
		}

		if (canShare) {
			// The request code is 5 for the special package and 4 for all others. This lets
			// onActivityResult tell the two apart.
			currentRequestCode = isInstagram ? 5 : 4;

			try {
				activity.startActivityForResult(intent, currentRequestCode);
			} catch (ActivityNotFoundException e) {
				// A missing handler for the targeted package falls through to the dialog, just
				// like a disabled package.
				canShare = false;
			}
		}

		// The fallback intent has no package set, so the share button lets the system offer every
		// capable app. If getUriForFile failed here, intent1 still launches, but without a stream.
		if (!canShare && !TextUtils.isEmpty(filePath)) {
			File imageFile = new File(filePath);
			final Intent intent1 = new Intent(Intent.ACTION_SEND);
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
				try {
					String authority = activity.getPackageName() + FileProviderConstants.suffix;
					Uri uri = FileProvider.getUriForFile(activity,authority, imageFile);
					intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					intent1.setDataAndType(uri, "image/*");
					intent1.putExtra(Intent.EXTRA_STREAM, uri);
				} catch (IllegalArgumentException e) {
					Log.e("File Selector", "The selected file can't be shared: " + imageFile.toString());
				}
			} else {
				Uri uri = Uri.fromFile(imageFile);
				intent1.putExtra(Intent.EXTRA_STREAM, uri);
				intent1.setType("image/*");
				intent1.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			}
			// 显示分享界面
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(LayoutIds2.dialog);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			// Package names outside the five listed map to an empty name, so the formatted texts
			// get an empty string where the app name would be.
			String appName = "";
			if(packageName.equals("com.instagram.android")){
				appName = "Instagram";
			}else if(packageName.equals("com.facebook.katana")){
				appName = "Facebook";
			}else if(packageName.equals("com.twitter.android")){
				appName = "Twitter";
			}else if(packageName.equals("com.whatsapp")){
				appName = "Whatsapp";
			}else if(packageName.equals("com.facebook.orca")){
				appName = "Messenger";
			}
			// Each of the three resource strings is used as a format pattern with the app name as
			// its single argument. The button text uses the name uppercased in the default locale.
			String title = String.format(activity.getString(StringIds.titleFormat),appName);
			String message = String.format(activity.getString(StringIds.bodyFormat),appName);
			String button = String.format(activity.getString(StringIds.buttonFormat),appName.toUpperCase());

			final TextView titleView = (TextView) dialog.findViewById(ViewIds2.title);
			final TextView messageView = (TextView) dialog.findViewById(ViewIds2.message);
			final TextView downloadView = (TextView) dialog.findViewById(ViewIds2.download);
			final TextView cancelView = (TextView) dialog.findViewById(ViewIds2.cancel);
			// This reads the cancel view's current text from the layout and uppercases it with the
			// configuration locale, before any other text is set.
			setUppercaseText(cancelView,activity);
			titleView.setText(title);
			messageView.setText(message);
			downloadView.setText(button);

			dialog.show();

			//下载直接跳转应用市场
			dialog.findViewById(ViewIds2.download).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					openAppStore(activity, packageName);
				}
			});

			//分享直接拉起界面
			dialog.findViewById(ViewIds2.share).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						activity.startActivity(intent1);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
					dialog.dismiss();
				}
			});

			dialog.findViewById(ViewIds2.cancel).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
	}

	/**
	 * Does nothing if either argument is null. Uppercasing follows the context's configured locale
	 * rather than the default locale; for example, Turkish maps "i" to "İ".
	 */
	public static void setUppercaseText(TextView tv,Context context) {
		if(tv!= null&&context!=null){
			String hint1 = tv.getText().toString();
			Locale locale = context.getResources().getConfiguration().locale;
			hint1 = hint1.toUpperCase(locale);
			tv.setText(hint1);
		}
	}
	
}
