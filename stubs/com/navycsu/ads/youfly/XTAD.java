// Stand-in for the XTAD "more apps" ad SDK, which no registry here serves. Nothing is downloaded:
// start() reports at once that loading has finished, and the more-apps view is a plain dialog.
package com.navycsu.ads.youfly;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ImageView;

public class XTAD {
	public interface resultForDown {
		void loadFinsh();
	}

	private final Activity activity;
	private resultForDown result;

	public XTAD(Activity activity, String newUrl, String allUrl, String exitUrl) {
		this.activity = activity;
	}

	public void getRootView(Activity activity, ImageView i1, ImageView i2, ImageView i3,
			ImageView i4, ImageView i5, ImageView i6, ImageView i7, ImageView i8) {
	}

	public void addJFQ() {
	}

	public void setDownAllAtStart(boolean downAll) {
	}

	public void setResultForDown(resultForDown result) {
		this.result = result;
	}

	public void start() {
		if (result != null)
			result.loadFinsh();
	}

	public void showDialog() {
		showMore(false);
	}

	/** With exit true, as the back key asks, the dialog has an Exit button that finishes the activity. */
	public void showMore(boolean exit) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage("More apps")
				.setNegativeButton("Close", null);
		if (exit)
			builder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					activity.finish();
				}
			});
		builder.show();
	}
}
