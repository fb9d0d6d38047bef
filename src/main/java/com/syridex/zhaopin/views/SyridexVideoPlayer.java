/*
 * Plays one video inside a list item, using a player that all items share through
 * SyridexVideoPlayManager. setUpData binds the cover and the view and praise counts and puts the
 * item in state 0. Taps on the cover or the start icon then move it through preparing (or a
 * mobile-data warning), playing (1) and paused (2). Before preparing, the item writes its position
 * into the manager's static playPosition and posts UpdataVideoAreaList, so each item whose
 * position differs resets itself in onEvent. onPrepared starts playback only if this item still
 * owns playPosition. While the item plays or is paused, a 500 ms timer pushes position and
 * duration to the seek bar and time labels through the handler.
 */
package com.syridex.zhaopin.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.event.UpdataVideoAreaList;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.views.wellknowncompany.SyridexVideoPlayManager;

import java.util.Formatter;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SyridexVideoPlayer extends FrameLayout implements View.OnClickListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

	/**
	 * Static, so all players share one Timer; startProgressTimer in any instance cancels whichever
	 * timer ran before it.
	 */
	protected static Timer timer;
	public SurfaceView surfaceview;
	public TextView tv_com_resume_bg,tv_video_duration,tv_video_start,tv_video_see,tv_video_praise;
	public ImageView img_com_resume_bg, img_com_resume_start,iv_like;
	public CheckBox img_fullscreen;
	public SeekBar seekbar_video_progress;
	public RelativeLayout rel_fullscreen;
	public ProgressBar progress_video_load;
	public FrameLayout surface_container;
	private String videoUrl;
	/**
	 * currentVideoState is -1 before setUpData, 0 when idle or finished, 1 when playing and 2 when
	 * paused. mPosition is compared with SyridexVideoPlayManager.playPosition to tell whether the
	 * shared player belongs to this item.
	 */
	private int currentVideoState = -1, mPosition;
	public ProgressTimerTask mProgressTimerTask;

	/**
	 * Bound to the thread that constructs the view; timer ticks post their UI updates through it
	 * because a TimerTask runs on the Timer's own thread.
	 */
	private Handler mHandler = new Handler();
	private final int PROGRESS = 1000;


	private final Context mContext;

	private StringBuilder mFormatBuilder;
	private Formatter mFormatter;
	private boolean mTouchingProgressBar;

	public SyridexVideoPlayer(@NonNull Context context) {
		this(context, null);
	}

	public SyridexVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SyridexVideoPlayer(@NonNull final Context context, @Nullable AttributeSet attrs,
								  @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;

		init(context);
	}

	/**
	 * 视频控件初始化
	 * @param context 上下文对象
	 */
	public void init(Context context) {

		View.inflate(context, R.layout.item_video_base, this);

		surfaceview = (SurfaceView) findViewById(R.id.surfaceview);
		tv_com_resume_bg = (TextView) findViewById(R.id.tv_com_resume_bg);
		img_com_resume_bg = (ImageView) findViewById(R.id.img_com_resume_bg);
		progress_video_load = (ProgressBar) findViewById(R.id.progress_video_load);
		img_com_resume_start = (ImageView) findViewById(R.id.img_com_resume_start);
		tv_video_see=(TextView)findViewById(R.id.tv_video_see);
		tv_video_start = (TextView) findViewById(R.id.tv_video_start);
		seekbar_video_progress = (SeekBar) findViewById(R.id.seekbar_video_progress);
		tv_video_duration = (TextView) findViewById(R.id.tv_video_duration);
		iv_like = (ImageView) findViewById(R.id.iv_like);
		tv_video_praise = (TextView) findViewById(R.id.tv_video_praise);
		rel_fullscreen = (RelativeLayout) findViewById(R.id.rel_fullscreen);
		img_fullscreen = (CheckBox) findViewById(R.id.img_fullscreen);


		tv_com_resume_bg.setOnClickListener(this);
		img_com_resume_bg.setOnClickListener(this);
		img_com_resume_start.setOnClickListener(this);
		iv_like.setOnClickListener(this);
		rel_fullscreen.setOnClickListener(this);

	}

	/**
	 * 绑定视频数据
	 * @param videoUrl 视频地址
	 * @param coverUrl 视频封面
	 * @param mPosition 视频位置
	 */
	public void setUpData(String videoUrl, String coverUrl, int see, int praise,int praiseState, int mPosition) {
		// Resets the item to idle: the cover and start icon are shown and the time labels and seek
		// bar are cleared. This must run before any playback or time formatting, because it
		// creates the formatter that stringForTime uses.
		surfaceview.setVisibility(GONE);
		surfaceview.setVisibility(VISIBLE);
		img_com_resume_bg.setVisibility(View.VISIBLE);
		img_com_resume_start.setVisibility(View.VISIBLE);
		tv_video_start.setText("00:00");
		tv_video_duration.setText("     ");
		seekbar_video_progress.setProgress(0);
		this.videoUrl = videoUrl;
		Glide.with(mContext)
				.load(coverUrl)
				.apply(new RequestOptions().placeholder(R.drawable.banner_dafault))
				.into(img_com_resume_bg);
		tv_video_see.setText(String.valueOf(see));
		tv_video_praise.setText(String.valueOf(praise));
		// Only 1 counts as praised; any other value shows the not-praised icon.
		if(praiseState==1){
			iv_like.setBackgroundResource(R.drawable.had_praise);
		}else {
			iv_like.setBackgroundResource(R.drawable.not_praise);
		}
		currentVideoState = 0;
		this.mPosition = mPosition;
		mFormatBuilder = new StringBuilder();
		mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
	}


	/**
	 * 视频播放控制
	 * @param view 视图对象
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// The cover text and image cases have no break, so tapping them falls through to the
			// start-button case.
			case R.id.tv_com_resume_bg:
			case R.id.img_com_resume_bg:

			case R.id.img_com_resume_start:

				// With no URL set, a toast is shown and the state does not change.
				if (TextUtils.isEmpty(SyridexVideoPlayer.this.videoUrl)) {
					ToastUtil.showCenter(mContext, "播放、暂停");
					return;
				}

				if (currentVideoState == 0) {

					// Accepting the dialog only sets the flag, so playback needs one more tap,
					// which then passes this check.
					if (SyridexNetUtils.isWifiNetwork(mContext) || SyridexConstants.isAgreePlayWithoutWIFI) {
						prepareMediaPlayer();

					} else {
						showWifiDialog();
					}

				} else if (currentVideoState == 1) {
					// State 1 pauses the shared player and shows the start icon. State 2 hides the
					// cover and icon and resumes playback.
					SyridexVideoPlayManager.pause();
					img_com_resume_start.setVisibility(View.VISIBLE);
					currentVideoState = 2;
				} else if (currentVideoState == 2) {
					img_com_resume_start.setVisibility(View.GONE);
					img_com_resume_bg.setVisibility(View.GONE);
					SyridexVideoPlayManager.start();
					currentVideoState = 1;
				}


				break;
			case R.id.iv_like:
				ToastUtil.showCenter(mContext, "点赞");
				break;
			case R.id.rel_fullscreen:
				ToastUtil.showCenter(mContext, "全屏");
				break;
		}
	}

	private void prepareMediaPlayer() {
		img_com_resume_start.setVisibility(View.GONE);
		progress_video_load.setVisibility(View.VISIBLE);


		// These static fields record which URL and which item now own the shared player;
		// onPrepared, onCompletion and onEvent all compare their position against playPosition.
		SyridexVideoPlayManager.currentPlayingUrl = videoUrl;
		SyridexVideoPlayManager.playPosition = mPosition;
		// Posted after playPosition changes, so every other item, including the one that was
		// playing, resets, and this one keeps its state.
		EventBus.getDefault().post(new UpdataVideoAreaList());


		// 初始化media player
		SurfaceHolder surfaceHolder = surfaceview.getHolder();
		// The shared player is reset before it takes the new URL and this item's surface. This
		// view then becomes its prepared and completion listener.
		SyridexVideoPlayManager.getInstance().reset();
		SyridexVideoPlayManager.getInstance().setDataUrl(videoUrl);
		SyridexVideoPlayManager.getInstance().setDisplay(surfaceHolder);
		SyridexVideoPlayManager.getInstance().prepareAsyn();
		SyridexVideoPlayManager.getInstance().setOnPreparedListener(this);
		SyridexVideoPlayManager.getInstance().getPlayer().setOnCompletionListener(this);
	}

	/**
	 * 显示wifi弹出提示框
	 */
	private void showWifiDialog() {

		// Both buttons dismiss the dialog. The positive one also sets the static
		// SyridexConstants.isAgreePlayWithoutWIFI, which lets later taps on any player skip the
		// dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

		builder.setMessage("您当前正在使用移动网络，继续播放将消耗流量");
		builder.setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				SyridexConstants.isAgreePlayWithoutWIFI = true;
				dialog.dismiss();
			}
		});

		builder.setNegativeButton("停止播放", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.create().show();

	}

	/**
	 * 启动，定时更新进度条
	 */
	public void startProgressTimer() {
		// Cancelling first leaves only one schedule running after repeated calls. The new task
		// fires at once and then every 500 ms.
		cancelProgressTimer(); // 重置计时器
		SyridexVideoPlayer.timer = new Timer();
		mProgressTimerTask = new SyridexVideoPlayer.ProgressTimerTask();
		SyridexVideoPlayer.timer.schedule(mProgressTimerTask, 0, 500);
	}

	/**
	 * 停止定时更新进度条
	 */
	public void cancelProgressTimer() {
		// Both null checks allow this to be called before any timer has been started.
		if (timer != null) {
			timer.cancel();
		}

		if (mProgressTimerTask != null) {
			mProgressTimerTask.cancel();
		}

	}

	@Override
	public void onPrepared(MediaPlayer mp) {

		Log.e("positionhu","onPrepared: " + mPosition + "+" + SyridexVideoPlayManager.playPosition);

		// If another item took playPosition while this one was preparing, this item goes back to
		// idle instead of starting.
		if (mPosition == SyridexVideoPlayManager.playPosition) {
			currentVideoState = 1;
			progress_video_load.setVisibility(View.GONE);
			SyridexVideoPlayManager.getInstance().start();
			img_com_resume_bg.setVisibility(View.GONE);

			startProgressTimer();
		} else {
			currentVideoState = 0;
			img_com_resume_bg.setVisibility(View.VISIBLE);
			img_com_resume_start.setVisibility(View.VISIBLE);
			tv_video_start.setText("00:00");
			tv_video_duration.setText("     ");
			seekbar_video_progress.setProgress(0);
		}

	}


	@Override
	public void onCompletion(MediaPlayer mp) {
		if (mPosition == SyridexVideoPlayManager.playPosition) {
			currentVideoState = 0;

			// Completion sets state 0, so later timer ticks stop updating the labels. The start
			// icon stays hidden while the loading spinner is visible.
			if (progress_video_load.getVisibility() != View.VISIBLE) {
				img_com_resume_start.setVisibility(View.VISIBLE);
			}
		}

	}
	@Subscribe
	public void onEvent(UpdataVideoAreaList event) {
		// Only items that do not own playPosition reset, so the item that owns it keeps its state.
		if (mPosition != SyridexVideoPlayManager.playPosition) {
			surfaceview.setVisibility(GONE);
			surfaceview.setVisibility(VISIBLE);
			img_com_resume_bg.setVisibility(View.VISIBLE);
			img_com_resume_start.setVisibility(View.VISIBLE);
			tv_video_start.setText("00:00");
			tv_video_duration.setText("     ");
			seekbar_video_progress.setProgress(0);
			currentVideoState = 0;
		}
	}

	public class ProgressTimerTask extends TimerTask {
		@Override
		public void run() {
			// Ticks in states 0 and -1 do nothing, so a timer still running after completion
			// leaves the labels unchanged.
			if (currentVideoState == 1 || currentVideoState == 2) {
				mHandler.post(new Runnable() {

					@Override
					public void run() {

						setProgressAndText();

					}
				});
			}
		}

	}

	// 设置进度条
	private void setProgressAndText() {
		int position = getCurrentPositionWhenPlaying();
		int duration = getDuration();
		// Progress is a percentage: a position of 30000 ms in a duration of 120000 ms gives 25. A
		// duration of zero is replaced by 1 so the division cannot fail. The seek bar is skipped
		// while mTouchingProgressBar is true, but the labels still update.
		int progress = position * 100 / (duration == 0 ? 1 : duration);
		if (!mTouchingProgressBar) {
			seekbar_video_progress.setProgress(progress);
		}
		tv_video_start.setText(stringForTime(position));
		tv_video_duration.setText(stringForTime(duration));
	}


	// 获取当前播放的位置
	public int getCurrentPositionWhenPlaying() {

		// Returns 0 when the manager has no player, or when this item is neither playing nor
		// paused.
		int position = 0;
		if (SyridexVideoPlayManager.getInstance().getPlayer()==null) {
			return 0;
		}

		if (currentVideoState == 1
				|| currentVideoState == 2 ) {
			position = SyridexVideoPlayManager.getInstance().getPlayer().getCurrentPosition();
		}
		return position;
	}

	// 获取媒体时间总长度
	public int getDuration() {
		// Returns 0 when no player exists. Otherwise it returns the shared player's duration in
		// ms, whichever item that player belongs to.
		if (SyridexVideoPlayManager.getInstance().getPlayer()==null) {
			return 0;
		}

		return SyridexVideoPlayManager.getInstance().getPlayer().getDuration();
	}

	// 获取时间
	private String stringForTime(int timeMs) {
		// Values of 0 or less, or of a full day or more, show as "00:00". Example: 3725000 ms is
		// 3725 s, which gives hours 1, minutes 2 and seconds 5, so "1:02:05". 65000 ms gives
		// "01:05".
		if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
			return "00:00";
		}
		int totalSeconds = timeMs / 1000;

		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;

		// The Formatter appends to mFormatBuilder, so the builder is cleared first; otherwise each
		// result would also contain all the earlier ones.
		mFormatBuilder.setLength(0);
		if (hours > 0) {
			return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
		} else {
			return mFormatter.format("%02d:%02d", minutes, seconds).toString();
		}
	}

}
