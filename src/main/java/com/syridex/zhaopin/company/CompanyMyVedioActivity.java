/*
 * Plays video through a MediaPlayer onto a SurfaceView and closes the screen when playback ends.
 * When the surface exists, surfaceCreated attaches the player to it and starts asynchronous
 * preparation. onPrepared then shrinks the view to fit the display and starts playback, and
 * onCompletion finishes the activity. The remaining callbacks only log.
 */
package com.syridex.zhaopin.company;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.partactivity.R;

public class CompanyMyVedioActivity extends SyridexSwipeCloseActivity implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnInfoListener {
	private MediaPlayer player;
	private SurfaceView surfaceView;
	private SurfaceHolder holder;
	private Display currDisplay;
	/**
	 * The video's size in pixels, overwritten by the scaled size when the video is larger than the
	 * display.
	 */
	private int vWidth, vHeight;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_my_vedio);

	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
		Log.v("Surface Change:::", "surfaceChanged called");

	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		player.setDisplay(surfaceHolder);
		// Asynchronous, so playback starts later from onPrepared, not here.
		player.prepareAsync();

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		Log.v("Surface Destory:::", "surfaceDestroyed called");

	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

		Log.v("Video Size Change", "onVideoSizeChanged called");
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		Log.v("Seek Completion", "onSeekComplete called");

	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		vWidth = mp.getVideoWidth();
		vHeight = mp.getVideoHeight();
		// Scale the video down to fit the display while keeping its aspect ratio
		if (vWidth > currDisplay.getWidth() || vHeight > currDisplay.getHeight()) {
			float wRatio = (float) vWidth / (float) currDisplay.getWidth();
			float hRatio = (float) vHeight / (float) currDisplay.getHeight();
			// The larger ratio wins so that both sides fit. A 1600×900 video on an 800×1200
			// display gives ratios 2.0 and 0.75, so it is drawn at 800×450.
			float ratio = Math.max(wRatio, hRatio);
			vWidth = (int) Math.ceil((float) vWidth / ratio);
			vHeight = (int) Math.ceil((float) vHeight / ratio);
			surfaceView.setLayoutParams(new LinearLayout.LayoutParams(vWidth, vHeight));
		}
		mp.start();
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// Returning false reports the info event as not handled.
		return false;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.v("Play Over:::", "onComletion called");
		this.finish();
	}

	@Override
	public boolean onError(MediaPlayer mp, int whatError, int extra) {
		Log.v("Play Error:::", "onError called");
		switch (whatError) {
		case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
			Log.v("Play Error:::", "MEDIA_ERROR_SERVER_DIED");
			break;
		case MediaPlayer.MEDIA_ERROR_UNKNOWN:
			Log.v("Play Error:::", "MEDIA_ERROR_UNKNOWN");
			break;
		default:
			break;
		}
		// Returning false tells MediaPlayer the error was not handled, which leads it to call
		// onCompletion, so an error also closes the screen.
		return false;
	}
}
