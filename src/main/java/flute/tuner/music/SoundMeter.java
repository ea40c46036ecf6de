/*
 * Wraps one MediaRecorder that start creates and stop releases, with getAmplitude reading its peak
 * level between those calls; getAmplitude returns 0 whenever no recorder is running.
 */
package flute.tuner.music;

import android.media.MediaRecorder;

/**
 * Listens to the microphone and reports its level. The recording itself is thrown away.
 */
public class SoundMeter {
	private MediaRecorder mRecorder = null;

	public void start() {
		if (mRecorder == null) {
			mRecorder = new MediaRecorder();
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mRecorder.setOutputFile("/dev/null");
			try {
				mRecorder.prepare();
				mRecorder.start();
			} catch (Exception e) {
				// A failed prepare or start leaves mRecorder null, so a later start call tries
				// again and getAmplitude keeps returning 0.
				mRecorder.release();
				mRecorder = null;
			}
		}
	}

	public void stop() {
		if (mRecorder != null) {
			mRecorder.stop();
			mRecorder.release();
			mRecorder = null;
		}
	}

	public double getAmplitude() {
		if (mRecorder != null)
			return mRecorder.getMaxAmplitude();
		else
			return 0;
	}
}
