/*
 * Runs a four-hole flute screen: touching the hole images picks one of the current flute's note
 * clips and plays it, replaying it on completion while a hole stays held and the SoundMeter
 * started in onStart reports an amplitude below 12. The left and right buttons step fluteNumber
 * between 0 and 3, and that index selects matching entries from parallel arrays of images,
 * backgrounds, bars, button icons and sound sets. The same buttons alternate two ad areas and, on
 * every second press, show a preloaded AdMob interstitial and request a new one. onCreate also
 * wires the XTAD views, whose load-finished callback reaches the UI thread through mHandler, and
 * the lifecycle methods forward to StartApp and MobclickAgent.
 */
package flute.tuner.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.navycsu.ads.youfly.XTAD;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends Activity implements View.OnTouchListener {
	private InterstitialAd interstitial;
	private InterstitialAd init_interstitial;
	private ImageView b1, b2, b3, b4;
	ImageView flute, left, right, mute, share, beat1, beat2, beat3, beat4;
	public static AudioManager am;
	/**
	 * Each four-entry array here is indexed by fluteNumber, so all of them must keep the same
	 * length and the same flute order as fluteImages and flute_sound.
	 */
	int[] bar = new int[] { R.drawable.bar, R.drawable.bar2, R.drawable.bar3,
			R.drawable.bar4 };
	/**
	 * Pressed state of holes 1 to 4; playMedia reads these to choose the note index.
	 */
	boolean checkBeat1 = false, checkBeat2 = false, checkBeat3 = false,
			checkBeat4 = false;
	int count = 0;
	int[] fluteImages = new int[] { R.drawable.flute1, R.drawable.flute2,
			R.drawable.flute3, R.drawable.flute11 };
	int fluteNumber = 0;
	/**
	 * One row of eight note clips per flute; a row is assigned by reference to sound when the
	 * flute changes. Rows 0 and 3 list the same clips.
	 */
	int[][] flute_sound = new int[][] {
			new int[] { R.raw.b1, R.raw.b2, R.raw.b3, R.raw.b4, R.raw.b5,
					R.raw.b6, R.raw.b7, R.raw.b8 },
			new int[] { R.raw.h1, R.raw.h2, R.raw.h3, R.raw.h4, R.raw.h5,
					R.raw.h6, R.raw.h7, R.raw.h8 },
			new int[] { R.raw.s1, R.raw.s2, R.raw.s3, R.raw.s4, R.raw.s5,
					R.raw.s6, R.raw.s7, R.raw.s8 },
			new int[] { R.raw.b1, R.raw.b2, R.raw.b3, R.raw.b4, R.raw.b5,
					R.raw.b6, R.raw.b7, R.raw.b8 } };
	int[] leftBtn = new int[] { R.drawable.left, R.drawable.left2,
			R.drawable.left3, R.drawable.left4 };
	int[] rightBtn = new int[] { R.drawable.right, R.drawable.right2,
			R.drawable.right3, R.drawable.right4 };
	int[] shareBtn = new int[] { R.drawable.share, R.drawable.share2,
			R.drawable.share3, R.drawable.share4 };
	/**
	 * The current flute's clips; it starts with the same clips as row 0 and is replaced by
	 * flute_sound[fluteNumber] on each flute change.
	 */
	int[] sound = new int[] { R.raw.b1, R.raw.b2, R.raw.b3, R.raw.b4, R.raw.b5,
			R.raw.b6, R.raw.b7, R.raw.b8 };
	int[] soundOffBtn = new int[] { R.drawable.sound_off, R.drawable.sound_off2,
			R.drawable.sound_off3, R.drawable.sound_off4 };
	int[] soundOnBtn = new int[] { R.drawable.sound_on, R.drawable.sound_on2,
			R.drawable.sound_on3, R.drawable.sound_on4 };
	RelativeLayout main, leftBar, rightBar;
	/**
	 * holeHeld is a single flag shared by all four holes; muteCheck records whether this activity
	 * last muted or unmuted the music stream.
	 */
	boolean myBoolean, muteCheck, holeHeld;
	MediaPlayer mediaPlayer, mp;
	/**
	 * Gates playMedia's loop: onTouch sets it true before each call, the loop sets it false after
	 * one start, and onStart resets it to false.
	 */
	Boolean soundBoolean;
	SoundMeter soundMeter;
	Context context;
	public ImageView first_image, second_image, third_image, forth_image,
			present_img;
	XTAD xtad;
	private LinearLayout xtad_linearly, adLayout;
	String jfall = "http://ads.example/api/a.php?cid=001003";
	String jfexit = "http://ads.example/api/a.php?cid=002001";
	String jfnew = "http://ads.example/api/a.php?cid=002002";
	/**
	 * Which ad area is visible; both the left and right handlers flip it, so presses on either
	 * button alternate the areas.
	 */
	private boolean adLayoutShown = true;
	private StartAppAd startAppAd = new StartAppAd(this);

	/**
	 * Created during field initialisation on the thread that builds the activity, so it posts to
	 * that thread's looper; message 0 from XTAD's loadFinsh makes showDialog run there whichever
	 * thread reported the load.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				xtad.showDialog();
			}
		}
	};

	/**
	 * Must run after setContentView, since every lookup goes through findViewById; it also gives
	 * mediaPlayer an initial instance so playMedia's first release() call has an object to act on.
	 */
	void initializer() {
		mute = (ImageView) findViewById(R.id.img_mute);
		left = (ImageView) findViewById(R.id.img_left);
		right = (ImageView) findViewById(R.id.img_right);
		share = (ImageView) findViewById(R.id.img_share);
		flute = (ImageView) findViewById(R.id.flute);
		main = (RelativeLayout) findViewById(R.id.rel_main);
		leftBar = (RelativeLayout) findViewById(R.id.rel_left_btn);
		rightBar = (RelativeLayout) findViewById(R.id.rel_right_btn);
		checkBeat1 = false;
		checkBeat2 = false;
		checkBeat3 = false;
		checkBeat4 = false;
		holeHeld = false;
		muteCheck = false;
		mediaPlayer = new MediaPlayer();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);

		StartAppAd.showSplash(this, savedInstanceState);
		setContentView(R.layout.activity_main);
		StartAppAd.showSlider(this);

		adLayout = (LinearLayout) findViewById(R.id.adLayout);
		xtad_linearly = (LinearLayout) findViewById(R.id.xtad_linearly);
		b1 = (ImageView) findViewById(R.id.img_beat1);
		b2 = (ImageView) findViewById(R.id.img_beat2);
		b3 = (ImageView) findViewById(R.id.img_beat3);
		b4 = (ImageView) findViewById(R.id.img_beat4);
		// All four holes share this activity's onTouch, which tells them apart by view id.
		b1.setOnTouchListener(this);
		b2.setOnTouchListener(this);
		b3.setOnTouchListener(this);
		b4.setOnTouchListener(this);
		context = getApplicationContext();
		initializer();
		// Mutes or unmutes STREAM_MUSIC through AudioManager and picks the off or on icon for the
		// current flute, so later flute changes can show the matching icon from muteCheck.
		mute.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!muteCheck) {
					muteCheck = true;
					am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
					am.setStreamMute(AudioManager.STREAM_MUSIC, true);
					Toast.makeText(getApplicationContext(), "mute",
							Toast.LENGTH_SHORT).show();
					mute.setImageResource(soundOffBtn[fluteNumber]);
				} else {
					muteCheck = false;
					am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
					am.setStreamMute(AudioManager.STREAM_MUSIC, false);
					Toast.makeText(getApplicationContext(), "Unmute",
							Toast.LENGTH_SHORT).show();
					mute.setImageResource(soundOnBtn[fluteNumber]);
				}
			}
		});

		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "Here is the share content body";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));

			}
		});

		// Presses alternate: from the start state (adLayoutShown true) the first press swaps to
		// xtad_linearly, the second swaps back, shows init_interstitial if it has loaded, and
		// requests a fresh one.
		left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (adLayoutShown == true) {
					adLayout.setVisibility(View.INVISIBLE);
					xtad_linearly.setVisibility(View.VISIBLE);
					adLayoutShown = false;
				} else {
					xtad_linearly.setVisibility(View.INVISIBLE);
					adLayout.setVisibility(View.VISIBLE);
					adLayoutShown = true;
					displayInterstitial();
					initialads();
				}
				// Steps down one flute; at 0 nothing below runs, so skin and sound set stay as
				// they are. From 2 it moves to 1 and every array below is read at index 1.
				if (fluteNumber > 0 && fluteNumber < 4) {
					fluteNumber--;
					sound = flute_sound[fluteNumber];
					flute.setImageResource(fluteImages[fluteNumber]);
					left.setImageResource(leftBtn[fluteNumber]);
					right.setImageResource(rightBtn[fluteNumber]);
					share.setImageResource(shareBtn[fluteNumber]);
					main.setBackgroundResource(background[fluteNumber]);
					leftBar.setBackgroundResource(bar[fluteNumber]);
					rightBar.setBackgroundResource(bar[fluteNumber]);
					if (!muteCheck)
						mute.setImageResource(soundOnBtn[fluteNumber]);
					else
						mute.setImageResource(soundOffBtn[fluteNumber]);
				}
			}
		});

		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same alternation as the left button, with the same shared adLayoutShown flag.
				if (adLayoutShown == true) {
					adLayout.setVisibility(View.INVISIBLE);
					xtad_linearly.setVisibility(View.VISIBLE);
					adLayoutShown = false;
				} else {
					xtad_linearly.setVisibility(View.INVISIBLE);
					adLayout.setVisibility(View.VISIBLE);
					adLayoutShown = true;
					displayInterstitial();
					initialads();
				}
				// Steps up one flute and stops at 3; the same arrays as the left handler are
				// reread at the new index, and the mute icon follows muteCheck.
				if (fluteNumber < 3) {
					fluteNumber++;
					sound = flute_sound[fluteNumber];
					flute.setImageResource(fluteImages[fluteNumber]);
					right.setImageResource(rightBtn[fluteNumber]);
					share.setImageResource(shareBtn[fluteNumber]);
					left.setImageResource(leftBtn[fluteNumber]);
					main.setBackgroundResource(background[fluteNumber]);
					leftBar.setBackgroundResource(bar[fluteNumber]);
					rightBar.setBackgroundResource(bar[fluteNumber]);
					if (!muteCheck)
						mute.setImageResource(soundOnBtn[fluteNumber]);
					else
						mute.setImageResource(soundOffBtn[fluteNumber]);
				}
			}
		});

		first_image = (ImageView) findViewById(R.id.simage1);
		second_image = (ImageView) findViewById(R.id.simage2);
		third_image = (ImageView) findViewById(R.id.simage3);
		forth_image = (ImageView) findViewById(R.id.simage4);
		present_img = (ImageView) findViewById(R.id.present_image);
		// XTAD receives the three request strings in the order jfnew, jfall, jfexit, then the four
		// image views with the remaining four view slots left null.
		xtad = new XTAD(this, jfnew, jfall, jfexit);

		xtad.getRootView(this, first_image, second_image, third_image,
				forth_image, null, null, null, null);
		xtad.addJFQ();
		present_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				xtad.showMore(false);
			}
		});
		xtad.setDownAllAtStart(true);
		xtad.setResultForDown(new XTAD.resultForDown() {

			@Override
			public void loadFinsh() {
				Message message = mHandler.obtainMessage();
				message.what = 0;
				message.sendToTarget();
			}
		});
		// showads displays its interstitial as soon as it loads, while initialads only preloads
		// init_interstitial so the first swap back to adLayout can show it.
		xtad.start();
		showads();
		initialads();

	}

	/**
	 * Declared below onCreate but, as a field initialiser, it is set at construction, before any
	 * click handler reads it.
	 */
	int[] background = new int[] { R.drawable.background1,
			R.drawable.background2, R.drawable.background3,
			R.drawable.background4 };

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key opens XTAD's more view and returns false without passing the event to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			xtad.showMore(true);
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Returning true for ACTION_DOWN keeps each hole receiving the later UP or CANCEL events of
	 * the same gesture, and those are what clear its flag.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Down sets the hole's flag and holeHeld, then starts a note. Up or cancel on any hole
		// clears holeHeld, which stops replays even if other holes are still held.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			switch (v.getId()) {
			case R.id.img_beat1:
				checkBeat1 = true;
				holeHeld = true;
				soundBoolean = true;
				playMedia();
				System.out.println(checkBeat1 + "**" + checkBeat2 + "**"
						+ checkBeat3 + "**" + checkBeat4);
				break;

			case R.id.img_beat2:
				checkBeat2 = true;
				holeHeld = true;
				soundBoolean = true;
				playMedia();
				System.out.println(checkBeat1 + "**" + checkBeat2 + "**"
						+ checkBeat3 + "**" + checkBeat4);
				break;

			case R.id.img_beat3:
				checkBeat3 = true;
				holeHeld = true;
				soundBoolean = true;
				playMedia();
				System.out.println(checkBeat1 + "**" + checkBeat2 + "**"
						+ checkBeat3 + "**" + checkBeat4);
				break;

			case R.id.img_beat4:
				checkBeat4 = true;
				holeHeld = true;
				soundBoolean = true;
				playMedia();
				System.out.println(checkBeat1 + "**" + checkBeat2 + "**"
						+ checkBeat3 + "**" + checkBeat4);
				break;

			}

			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			switch (v.getId()) {
			case R.id.img_beat1:
				checkBeat1 = false;
				holeHeld = false;
				break;
			case R.id.img_beat2:
				checkBeat2 = false;
				holeHeld = false;
				break;
			case R.id.img_beat3:
				checkBeat3 = false;
				holeHeld = false;
				break;
			case R.id.img_beat4:
				checkBeat4 = false;
				holeHeld = false;
				break;
			}
			break;
		}

		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reset so no earlier true value can start playback; a new meter is created each time the
		// activity becomes visible.
		soundBoolean = false;
		soundMeter = new SoundMeter();
		soundMeter.start();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Nulling the meter ends replays once the activity is hidden, because onCompletion checks
		// it for null before reading the amplitude.
		soundMeter.stop();
		soundMeter = null;
	}

	public void playMedia() {
		// Any exception while choosing or starting the note is caught and ignored, so the touch
		// handler continues normally.
		try {
			// Worked example: holes 1, 2 and 4 held gives i = 5, because the first branch only
			// needs holes 2 and 4; holes 1 and 3 give i = 2. With no flag set i stays 0, and only
			// indexes 0 to 5 of sound are picked.
			int i = 0;
			// Pick the note from the combination of pressed holes
			if ((checkBeat2 == true) && (checkBeat4 == true)) {
				i = 5;
			} else if ((checkBeat3 == true) && (checkBeat4 == true)) {
				i = 4;
			} else if (checkBeat4 == true) {
				i = 3;
			} else if (checkBeat3 == true) {
				i = 2;
			} else if (checkBeat2 == true) {
				i = 1;
			} else if (checkBeat1 == true) {
				i = 0;
			}
			// The body runs at most once per call because it sets soundBoolean false before
			// starting; the previous player is released before a new one is created for sound[i].
			while (soundBoolean) {
				mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(this, sound[i]);
				soundBoolean = false;
				mediaPlayer.start();
				mediaPlayer
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								// mp is the player that just finished; restarting it replays the
								// same note, and its next completion calls this listener again, so
								// the note repeats until one condition fails.
								soundBoolean = false;
								// Keep playing while the app runs, the hole is held and the microphone
								// is quiet
								if ((soundMeter != null)
										&& (soundMeter.getAmplitude() < 12)
										&& holeHeld) {
									soundBoolean = true;
									Log.i("Sound Boolean", "True");
									mp.start();
								} else {
									mp.stop();
									mp.release();
								}
							}
						});
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Builds a new interstitial on each call and shows it from onAdLoaded, so it appears as soon
	 * as loading ends; a failed load is ignored.
	 */
	public void showads() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitial.isLoaded()) {
					interstitial.show();
				} else {
					Log.d("aa", "Interstitial ad was not ready to be shown.");
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {

			}
		});

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

	}

	/**
	 * Replaces init_interstitial with a new loading instance; displayInterstitial needs this to
	 * have run once, which onCreate does before any button press.
	 */
	public void initialads() {
		init_interstitial = new InterstitialAd(this);
		init_interstitial.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		init_interstitial.loadAd(adRequest);
	}

	/**
	 * Shows the ad only if loading has finished; otherwise the press goes by with no ad.
	 */
	public void displayInterstitial() {
		if (init_interstitial.isLoaded()) {
			init_interstitial.show();
		}

	}

	@Override
	public void onBackPressed() {
		// StartApp sees the back press before the activity's default handling.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Both SDKs are told of resume and pause in step with the activity lifecycle.
		startAppAd.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
		MobclickAgent.onPause(this);
	}

}
