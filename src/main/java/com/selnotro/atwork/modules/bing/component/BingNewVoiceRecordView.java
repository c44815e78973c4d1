/*
 * Renders a record-then-play voice widget whose icon, timer text, delete button, tip and circular
 * progress are switched by a four-state Status. A caller drives it: startRecord ticks a one-second
 * timer that both counts elapsed milliseconds and stores them as the recorded length, stopRecord,
 * failRecord or tooShortRecord end recording, and play or stop reuse the same timer to replay
 * against that stored length. A single scheduler thread fires the ticks, but every counter and
 * view update is posted to the view's handler so the view work runs on the main thread.
 * stopCountDown cancels the previous task before a new one is scheduled, so two timers never run
 * at once.
 */
package com.selnotro.atwork.modules.bing.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.utils.LogUtil;
import com.selnotro.atwork.modules.bing.component.circleProgressBar.DonutProgress;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 新的语音录制 view
 */

public class BingNewVoiceRecordView extends RelativeLayout {

    /**
     * Single-thread scheduler shared by recording and playback; only one future is kept in
     * mCountDownFuture at a time.
     */
    private ScheduledExecutorService mCountDownService = createCountDownService();
    private ScheduledFuture mCountDownFuture;
    /**
     * Bumped by stopCountDown so ticks already posted for an earlier timer are skipped.
     */
    private int mCountDownToken;
    /**
     * Milliseconds elapsed in the current recording or playback, advanced by 1000 per tick.
     */
    private int mCountDownTime;
    /**
     * Recorded length in milliseconds as counted by the recording ticks; playback uses it as the
     * end point and stop shows it.
     */
    private int mVoiceDuration;

    private ImageView mIvRecordStatus;
    private TextView mTvVoiceTime;
    private DonutProgress mVCircleProgress;
    private ImageView mIvDelete;
    /**
     * Last state passed to refreshStatus, exposed through getStatus.
     */
    private Status mStatus = Status.STILL;

    private TextView tvTips;
    private View bgVoid;

    public BingNewVoiceRecordView(Context context) {
        super(context);
        findViews();
        refreshStatus(Status.STILL);
    }

    public BingNewVoiceRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);

        findViews();
        refreshStatus(Status.STILL);
    }

    private void findViews() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.component_bing_new_voice_record, this);

        mIvRecordStatus = rootView.findViewById(R.id.iv_record_status);
        mTvVoiceTime = rootView.findViewById(R.id.tv_voice_time);
        mVCircleProgress = rootView.findViewById(R.id.v_circle_progress);
        mIvDelete = rootView.findViewById(R.id.iv_delete);

        tvTips = rootView.findViewById(R.id.tvTips);
        bgVoid = rootView.findViewById(R.id.bg_void);
        tvTips.setTextColor(ContextCompat.getColor(getContext(), R.color.skin_secondary_text));

    }

    public void setMainClickListener(OnClickListener onClickListener) {
        mIvRecordStatus.setOnClickListener(onClickListener);
    }

    public void setDeleteClickListener(OnClickListener onClickListener) {
        mIvDelete.setOnClickListener(onClickListener);
    }

    /**
     * Resets both counters and the ring to the idle look and cancels any running timer, so a
     * following play would run against a zero duration.
     */
    public void clearRecord() {
        mCountDownTime = 0;
        mVoiceDuration = 0;
        mVCircleProgress.setProgress(0f);
        refreshStatus(Status.STILL);
        stopCountDown();
    }

    public void startRecord() {

        mCountDownTime = 0;
        mVoiceDuration = 0;
        //在开始时更新录制状态
        refreshStatus(Status.RECORDING);

        // Cancels a timer left from an earlier recording or playback before the new one is
        // scheduled.
        stopCountDown();

        mTvVoiceTime.setText(getTimeShow(0));
        mVCircleProgress.setProgress(0f);

        //开始计时
        final int countDownToken = mCountDownToken;
        mCountDownFuture = mCountDownService.scheduleAtFixedRate(() -> {
            getHandler().post(() -> {
                if (countDownToken != mCountDownToken) return;

                // The first tick comes after a 1000 ms delay, so the count reads whole seconds,
                // and the recorded length follows it tick by tick.
                mCountDownTime += 1000;
                mVoiceDuration = mCountDownTime;

                mTvVoiceTime.setText(getTimeShow(mCountDownTime));
                // Progress is a percent of a 60-second span in integer math: after 15 ticks, 15000
                // * 100 / 60000 = 25.
                mVCircleProgress.setProgress(mCountDownTime * 100 / (60 * 1000));
            });

            LogUtil.e("recording ~~~  " + mCountDownTime);
        }, 1000, 1000, TimeUnit.MILLISECONDS);
    }

    public void tooShortRecord() {
        refreshStatus(Status.STILL);
        stopCountDown();
    }

    public void failRecord() {

        refreshStatus(Status.STILL);
        stopCountDown();
    }


    /**
     * 停止录制
     */
    public void stopRecord(int voiceTime) {
        refreshStatus(Status.DONE);
        stopCountDown();
        mVCircleProgress.setProgress(0f);
        // voiceTime is in seconds and is scaled to milliseconds for getTimeShow; mVoiceDuration
        // keeps the value the ticks counted.
        mTvVoiceTime.setText(getTimeShow(voiceTime * 1000));
    }

    /**
     * 播放按钮点击
     */
    public void play() {
        mCountDownTime = 0;
        refreshStatus(Status.PLAYING);
        stopCountDown();

        // Playback restarts from zero each time, and the first tick fires at once because the
        // initial delay is zero.
        final int countDownToken = mCountDownToken;
        mCountDownFuture = mCountDownService.scheduleAtFixedRate(() -> {
            getHandler().post(() -> {
                if (countDownToken != mCountDownToken) return;

                // Once the count reaches the recorded length, the text and ring stay pinned at the
                // end and the counter stops advancing, while the task keeps firing until stop or
                // playEnd cancels it.
                if(mCountDownTime >= mVoiceDuration) {
                    mTvVoiceTime.setText(getTimeShow(mVoiceDuration));
                    mVCircleProgress.setProgress(100);
                } else {
                    mTvVoiceTime.setText(getTimeShow(mCountDownTime));
                    // Shows the current second, then advances: with a 5000 ms duration the ticks
                    // show 0 to 4 seconds at 0, 20, 40, 60 and 80 percent. The zero check avoids
                    // dividing by zero.
                    mVCircleProgress.setProgress(mVoiceDuration == 0 ? 0 : (mCountDownTime * 100 / mVoiceDuration));
                    mCountDownTime += 1000;
                }

            });
        }, 0, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * 语音播放结束
     */
    public void playEnd() {
        stop();
    }

    public void stop() {
        // Returns to DONE, resets the ring and shows the full recorded length.
        refreshStatus(Status.DONE);
        stopCountDown();
        mVCircleProgress.setProgress(0f);
        mTvVoiceTime.setText(getTimeShow(mVoiceDuration));
    }

    private static ScheduledExecutorService createCountDownService() {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        executor.setRemoveOnCancelPolicy(true);
        executor.setKeepAliveTime(1000, TimeUnit.MILLISECONDS);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    private void stopCountDown() {
        mCountDownToken++;
        if (null != mCountDownFuture) {
            // Interrupts the task if it is mid-run and drops the reference, so the null check
            // makes a repeated cancel a no-op.
            mCountDownFuture.cancel(true);
            mCountDownFuture = null;
        }
    }

    /**
     * 更新状态样式
     */
    public void refreshStatus(Status status) {
        // Only PLAYING and RECORDING recolour the finished stroke; DONE keeps whatever colour was
        // last set, and the idle branch hides the timer and shows the tip instead.
        mStatus = status;

        if (Status.PLAYING == status) {
            mIvRecordStatus.setImageResource(R.mipmap.icon_bing_voice_new_stop);
            mIvDelete.setVisibility(View.VISIBLE);
            mVCircleProgress.setVisibility(View.VISIBLE);
            mTvVoiceTime.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.GONE);
            mVCircleProgress.setFinishedStrokeColor(ContextCompat.getColor(getContext(), R.color.skin_secondary));

        } else if (Status.RECORDING == status) {
            mIvRecordStatus.setImageResource(R.mipmap.icon_bing_audio);
            mIvDelete.setVisibility(View.GONE);
            mVCircleProgress.setVisibility(View.VISIBLE);
            mTvVoiceTime.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.GONE);
            mVCircleProgress.setFinishedStrokeColor(ContextCompat.getColor(getContext(), R.color.skin_secondary));

        } else if (Status.DONE == status) {
            mIvRecordStatus.setImageResource(R.mipmap.icon_bing_voice_new_play);
            mIvDelete.setVisibility(View.VISIBLE);
            mVCircleProgress.setVisibility(View.VISIBLE);
            mTvVoiceTime.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.GONE);

        } else {
            mIvRecordStatus.setImageResource(R.mipmap.icon_bing_audio);
            mIvDelete.setVisibility(View.GONE);
            mVCircleProgress.setVisibility(View.VISIBLE);
            mTvVoiceTime.setVisibility(View.GONE);
            tvTips.setVisibility(View.VISIBLE);
        }
    }

    public void setTip(String tip) {
        tvTips.setText(tip);
    }

    public interface OnMainHandleClickListener {
        void onClick();
    }

    public String getTimeShow(int timeMils) {
        // Converts milliseconds to whole seconds by integer division and appends a double-quote
        // mark, so 2500 becomes 2".
        return timeMils / 1000 + "\"";
    }

    /**
     * 录制状态
     */
    public enum Status {
        /**
         * 空闲
         */
        STILL,
        /**
         * 录制中
         */
        RECORDING,
        /**
         * 录制完毕
         */
        DONE,
        /**
         * 播放中
         */
        PLAYING;
    }

    public Status getStatus() {
        return mStatus;
    }

}
