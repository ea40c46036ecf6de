/*
 * Drives the launched MainActivity in Robolectric and checks what a user sees and hears: flute
 * images and button skins, which raw clip each fingering of the four holes plays, mute, share, ad
 * strips, dialogs and lifecycle cleanup. Each test begins in start(), which launches the app
 * through Launch.launch and drains the main looper. Tests then act through the touch, click and
 * idle helpers and read results through shadows of views, drawables, the media player, dialogs and
 * toasts. The main looper only moves when idle is called, so timed behaviour such as a held,
 * repeating note is checked by advancing it in fixed steps.
 */
package flute.tuner.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Kept so tests can drive the activity's lifecycle, as in pause().stop() or pause().resume().
	 */
	private ActivityController<? extends android.app.Activity> controller;
	private MainActivity activity;

	@Before
	public void start() throws Exception {
		// Robolectric's media player plays nothing until it knows each clip's length.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(400, 0));
		controller = Launch.launch();
		activity = (MainActivity) controller.get();
		// Runs tasks already posted at launch, such as the stub interstitial's onAdLoaded
		// callback, so start-time dialogs exist before any test checks them.
		idle(0);
	}

	/**
	 * Advances the main looper's clock by millis and runs each task that falls due; idle(0) runs
	 * only tasks due now.
	 */
	private void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void touch(int id, int action) {
		// The event is (downTime 0, eventTime 0, action, x 0, y 0, metaState 0); only the action
		// matters to the hole's touch handling.
		activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private int image(int id) {
		// The shadow reports the resource id the drawable was loaded from, so tests compare it
		// with R.drawable ids.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private int background(int id) {
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private ShadowMediaPlayer player() {
		return shadowOf(activity.mediaPlayer);
	}

	/** Presses the holes in order, releases them, and returns the clip that played. */
	private int play(int... holes) {
		for (int hole : holes)
			touch(hole, MotionEvent.ACTION_DOWN);
		// The clip is read while every hole is still down, so it reflects the whole fingering;
		// releasing afterwards leaves no hole held for the next call.
		int clip = player().getSourceResId();
		for (int hole : holes)
			touch(hole, MotionEvent.ACTION_UP);
		return clip;
	}

	private String message(android.app.Dialog dialog) {
		return shadowOf((AlertDialog) dialog).getMessage().toString();
	}

	private int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	@Test
	public void startShowsTheFirstFluteWithItsButtonsAndAds() {
		assertEquals(R.drawable.flute1, image(R.id.flute));
		for (int id : new int[] { R.id.img_beat1, R.id.img_beat2, R.id.img_beat3, R.id.img_beat4,
				R.id.img_left, R.id.img_right, R.id.img_mute, R.id.img_share, R.id.present_image })
			assertTrue(activity.findViewById(id).isShown());
		assertEquals(View.VISIBLE, visibility(R.id.adLayout));
		assertEquals(View.INVISIBLE, visibility(R.id.xtad_linearly));
		assertNotNull(activity.findViewById(R.id.simage4));
	}

	@Test
	public void pressingAHolePlaysItsNote() {
		touch(R.id.img_beat1, MotionEvent.ACTION_DOWN);
		assertEquals(R.raw.b1, player().getSourceResId());
		assertTrue(activity.mediaPlayer.isPlaying());
	}

	@Test
	public void heldHolesPickTheClipInPlayMediasOrder() {
		// Each play call releases its holes, so each fingering starts from none held; for example,
		// holes 2 and 4 together give b6.
		assertEquals(R.raw.b6, play(R.id.img_beat2, R.id.img_beat4));
		assertEquals(R.raw.b5, play(R.id.img_beat3, R.id.img_beat4));
		assertEquals(R.raw.b4, play(R.id.img_beat1, R.id.img_beat4));
		assertEquals(R.raw.b3, play(R.id.img_beat1, R.id.img_beat2, R.id.img_beat3));
		assertEquals(R.raw.b2, play(R.id.img_beat1, R.id.img_beat2));
		assertEquals(R.raw.b1, play(R.id.img_beat1));
	}

	@Test
	public void aHeldNoteRepeatsUntilTheHoleIsReleased() {
		assertNotNull(activity.soundMeter);
		touch(R.id.img_beat2, MotionEvent.ACTION_DOWN);
		// After 500 ms the 400 ms clip would have ended, so STARTED shows the note carried on
		// while the hole stayed down.
		idle(500);
		assertEquals(State.STARTED, player().getState());
		touch(R.id.img_beat2, MotionEvent.ACTION_UP);
		idle(500);
		assertEquals(State.END, player().getState());
		touch(R.id.img_beat2, MotionEvent.ACTION_DOWN);
		// The hole is pressed again before stopping, so the stop happens with a note held and the
		// meter is then dropped.
		controller.pause().stop();
		assertNull(activity.soundMeter);
		// The held note ends after the app has stopped and released its meter.
		idle(500);
		assertEquals(State.END, player().getState());
	}

	@Test
	public void arrowsStepThroughTheFourFlutes() {
		// Left on the first flute stays on flute1, so the arrows do not wrap around.
		click(R.id.img_left);
		assertEquals(R.drawable.flute1, image(R.id.flute));
		assertEquals(R.drawable.left, image(R.id.img_left));
		click(R.id.img_right);
		assertEquals(R.drawable.flute2, image(R.id.flute));
		assertEquals(R.drawable.left2, image(R.id.img_left));
		assertEquals(R.drawable.right2, image(R.id.img_right));
		assertEquals(R.drawable.share2, image(R.id.img_share));
		assertEquals(R.drawable.sound_on2, image(R.id.img_mute));
		assertEquals(R.drawable.background2, background(R.id.rel_main));
		assertEquals(R.drawable.bar2, background(R.id.rel_left_btn));
		assertEquals(R.drawable.bar2, background(R.id.rel_right_btn));
		// The second flute plays h clips, the third s clips and the fourth b clips, the same set
		// the first flute uses.
		assertEquals(R.raw.h1, play(R.id.img_beat1));
		click(R.id.img_right);
		assertEquals(R.raw.s1, play(R.id.img_beat1));
		click(R.id.img_right);
		click(R.id.img_right);
		assertEquals(R.drawable.flute11, image(R.id.flute));
		assertEquals(R.drawable.right4, image(R.id.img_right));
		assertEquals(R.raw.b1, play(R.id.img_beat1));
		// Muting on the fourth flute and stepping left shows the third flute's sound_off3 icon, so
		// the mute state carries across flutes.
		click(R.id.img_mute);
		click(R.id.img_left);
		assertEquals(R.drawable.flute3, image(R.id.flute));
		assertEquals(R.drawable.sound_off3, image(R.id.img_mute));
		assertEquals(R.raw.s2, play(R.id.img_beat2));
	}

	@Test
	public void muteTogglesTheMusicStream() {
		AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		click(R.id.img_mute);
		assertTrue(am.isStreamMute(AudioManager.STREAM_MUSIC));
		assertEquals("mute", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.sound_off, image(R.id.img_mute));
		click(R.id.img_mute);
		assertFalse(am.isStreamMute(AudioManager.STREAM_MUSIC));
		assertEquals("Unmute", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.sound_on, image(R.id.img_mute));
	}

	@Test
	public void shareOpensAChooser() {
		click(R.id.img_share);
		// getNextStartedActivity returns the intent of the next activity the app asked to start.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
	}

	@Test
	public void arrowsSwapTheAdStripsAndShowAnInterstitialEverySecondPress() {
		// At start: the more-apps dialog and the interstitial that showads loads.
		int shown = ShadowDialog.getShownDialogs().size();
		// Two dialogs exist right after launch, and the latest one is the interstitial.
		assertEquals(2, shown);
		assertEquals("Ad", message(ShadowDialog.getLatestDialog()));
		click(R.id.img_right);
		assertEquals(View.INVISIBLE, visibility(R.id.adLayout));
		assertEquals(View.VISIBLE, visibility(R.id.xtad_linearly));
		// Arrow presses count together: the first press shows nothing, the second (left) shows one
		// interstitial, the third nothing and the fourth another.
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
		click(R.id.img_left);
		assertEquals(View.VISIBLE, visibility(R.id.adLayout));
		assertEquals(View.INVISIBLE, visibility(R.id.xtad_linearly));
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		click(R.id.img_right);
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		click(R.id.img_right);
		assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void presentAndBackShowMoreAppsAndBackCanExit() {
		// The XTAD load finished at start, and mHandler showed its dialog.
		assertEquals("More apps", message(ShadowDialog.getShownDialogs().get(0)));
		click(R.id.present_image);
		AlertDialog more = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(more.isShowing());
		// The present button shows the more-apps dialog with no Exit label, so its positive button
		// is hidden.
		assertFalse(more.getButton(DialogInterface.BUTTON_POSITIVE).isShown());
		// Back through onKeyDown opens a second more-apps dialog, this one with an Exit button
		// that finishes the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit != more && exit.isShowing());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog delivers its button click through a message on the main looper, so idle(0)
		// runs it before finishing is checked.
		idle(0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleRunsThroughPauseResumeAndBack() {
		controller.pause().resume();
		assertTrue(activity.findViewById(R.id.flute).isShown());
		// Unlike onKeyDown with the back key, a direct onBackPressed finishes the activity with no
		// dialog in between.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
