/*
 * Voice messages: records one (at most MAX_RECORD_SECONDS, at least a second) into the file a
 * voice message of that id is kept in, and plays voices, one at a time. Starting a voice stops
 * the one playing; a voice paused in a chat resumes where it stopped. A voice not yet on the
 * device is fetched from the media center first. After a chat's voice ends, the next voice of
 * that chat nobody played yet follows when asked for.
 */
package com.selnotro.atwork.modules.chat.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.velbevan.db.service.repository.MessageRepository;
import com.selnotro.atwork.api.sdk.net.model.DownloadFileParamsMaker;
import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceMedia;
import com.selnotro.atwork.infrastructure.utils.LogUtil;
import com.selnotro.atwork.modules.bing.listener.VoicePlayListener;
import com.selnotro.atwork.modules.chat.dao.ChatDaoService;
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment;
import com.selnotro.atwork.modules.chat.inter.VoicePlayingListener;
import com.selnotro.atwork.modules.chat.model.PlayAudioInChatDetailViewParams;
import com.w6s.W6sKt;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Voice recording and playback: each instance runs one recording at a time through its own fields,
 * while every instance and caller shares the single static player, so starting any voice stops
 * whichever voice is playing.
 */
public class AudioRecord {

    /**
     * Recording stops on its own after this many seconds (60 000 ms), and a reported duration is
     * capped at this value.
     */
    public static final int MAX_RECORD_SECONDS = 60;

    /**
     * A recording shorter than this is deleted and reported through tooShort instead of
     * recordFinished.
     */
    public static final int MIN_RECORD_MILLIS = 1000;

    /**
     * The language last asked for when text was read aloud; the next text follows in it.
     */
    public static volatile String sContentLang = "";

    /**
     * The timeout and the microphone check run on the main thread, and so does every playback
     * start that follows a download.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Downloads run one at a time in the order they were asked for, so a slow download delays
     * every play queued after it.
     */
    private static final ExecutorService sDownloadExecutor = Executors.newSingleThreadExecutor();

    /**
     * The one live player; startPlayAudio replaces it and releasePlayer sets it back to null.
     */
    private static MediaPlayer sPlayer;

    /**
     * Each start gets a fresh id; completion callbacks and pause compare against it, so a callback
     * from a player that has since been replaced does nothing.
     */
    private static String sPlayingId;

    /**
     * Told stopPlayingAnimation whenever the current voice stops, whether it ends, is paused or is
     * replaced by another.
     */
    private static VoicePlayingListener sPlayingListener;

    /**
     * Where each paused voice stopped, by play id.
     */
    private static final Map<String, Integer> sPausedPositions = new ConcurrentHashMap<>();

    /**
     * After a started recording, stopRecord calls at most one of recordFail, tooShort or
     * recordFinished, and calls none when the recording was cancelled.
     */
    public interface RecordListener {

        void timeout();

        /**
         * @param audioId the id the recording is kept under (VoiceChatMessage.getAudioPath)
         * @param duration in seconds
         */
        void recordFinished(String audioId, int duration, boolean isCancel);

        void tooShort();

        /**
         * The microphone could not be used (no permission).
         */
        void recordFail();
    }

    /**
     * Must be set before startRecord for the callbacks to reach anyone; a null listener just skips
     * them.
     */
    private RecordListener mRecordListener;

    private MediaRecorder mMediaRecorder;

    /**
     * A new UUID for each recording; it names the output file, and it still names the last file
     * after recording stops.
     */
    private String mAudioId;

    private long mStartTime;

    /**
     * Both scheduled runnables check this flag, so a timeout or microphone check that fires after
     * the recording ended does nothing.
     */
    private boolean mRecording = false;

    /**
     * The recording is kept as finished, so recordFinished comes before timeout, with its duration
     * capped at MAX_RECORD_SECONDS.
     */
    private final Runnable mTimeoutRunnable = () -> {
        if (mRecording) {
            stopRecord(false, null);
            if (null != mRecordListener) {
                mRecordListener.timeout();
            }
        }
    };

    /**
     * A second into recording, a recorder that wrote nothing had no microphone to use.
     */
    private final Runnable mAuthCheckRunnable = () -> {
        // After a second without permission the recorder has written no bytes, which is the sign
        // checked here.
        File recordFile = new File(VoiceChatMessage.getAudioPath(W6sKt.getCtxApp(), mAudioId));
        if (mRecording && (!recordFile.exists() || 0 == recordFile.length())) {
            // The empty file is deleted before recordFail is reported.
            cancelRecord();
            if (null != mRecordListener) {
                mRecordListener.recordFail();
            }
        }
    };

    public void setRecordListener(RecordListener recordListener) {
        mRecordListener = recordListener;
    }

    public void startRecord() {
        Context context = W6sKt.getCtxApp();
        mAudioId = UUID.randomUUID().toString();
        // Each call starts a new file, and the folder is created first when it is missing.
        File audioFile = new File(VoiceChatMessage.getAudioPath(context, mAudioId));
        File parent = audioFile.getParentFile();
        if (null != parent && !parent.exists()) {
            parent.mkdirs();
        }

        // MediaRecorder needs these steps in this order (source, format, encoder, output, prepare,
        // start); any other order makes it throw IllegalStateException.
        try {
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            LogUtil.e("[audio] record start failed -> " + e.getMessage());
            releaseRecorder();
            if (null != mRecordListener) {
                mRecordListener.recordFail();
            }
            return;
        }

        // Set only after start succeeded, so the measured duration does not include setup time.
        mRecording = true;
        mStartTime = System.currentTimeMillis();
        sMainHandler.postDelayed(mTimeoutRunnable, MAX_RECORD_SECONDS * 1000L);
        sMainHandler.postDelayed(mAuthCheckRunnable, 1000L);
    }

    /**
     * Ends the recording; unless it was cancelled or too short, the listener gets it.
     *
     * @param onStopped runs once the recorder is released, may be null
     */
    public void stopRecord(boolean isCancel, Runnable onStopped) {
        // A second call, or a call after the timeout already stopped the recording, returns here
        // and does not run onStopped either.
        if (!mRecording) {
            return;
        }
        mRecording = false;
        // Only the timeout is removed here; the microphone check stays queued but does nothing
        // once mRecording is false.
        sMainHandler.removeCallbacks(mTimeoutRunnable);
        long millis = System.currentTimeMillis() - mStartTime;
        // MediaRecorder.stop throws a RuntimeException when no audio was captured, and
        // stopRecorder turns that into false.
        boolean stopped = stopRecorder();
        // Runs once the recorder is released, before any listener callback and whatever the
        // outcome.
        if (null != onStopped) {
            onStopped.run();
        }

        // The checks run in a fixed order: a failed stop, then too short, then cancelled. A cancel
        // after 500 ms therefore still reports tooShort.
        if (!stopped) {
            deleteRecordFile();
            if (null != mRecordListener) {
                mRecordListener.recordFail();
            }
            return;
        }
        if (millis < MIN_RECORD_MILLIS) {
            deleteRecordFile();
            if (null != mRecordListener) {
                mRecordListener.tooShort();
            }
            return;
        }
        if (isCancel) {
            deleteRecordFile();
            return;
        }
        if (null != mRecordListener) {
            // The duration is rounded to the nearest second: 1499 ms gives 1, 1500 ms gives 2, and
            // 60 600 ms gives 61, which is capped to 60.
            int seconds = Math.min(MAX_RECORD_SECONDS, Math.max(1, Math.round(millis / 1000f)));
            mRecordListener.recordFinished(mAudioId, seconds, false);
        }
    }

    /**
     * Drops the recording.
     */
    public void cancelRecord() {
        // The file of the last mAudioId is deleted even when no recording is running.
        sMainHandler.removeCallbacks(mTimeoutRunnable);
        if (mRecording) {
            mRecording = false;
            stopRecorder();
        }
        deleteRecordFile();
    }

    /**
     * Drops the pending one-second microphone check; stopRecord leaves it queued.
     */
    public void cancelAuthCheckSchedule() {
        sMainHandler.removeCallbacks(mAuthCheckRunnable);
    }

    /**
     * The recorder is always released; the result is false only when stop threw.
     */
    private boolean stopRecorder() {
        boolean stopped = true;
        try {
            if (null != mMediaRecorder) {
                mMediaRecorder.stop();
            }
        } catch (RuntimeException e) {
            stopped = false;
        }
        releaseRecorder();
        return stopped;
    }

    private void releaseRecorder() {
        if (null != mMediaRecorder) {
            mMediaRecorder.release();
            // Set to null so that a second release does nothing.
            mMediaRecorder = null;
        }
    }

    private void deleteRecordFile() {
        // Before the first startRecord there is no id, so nothing is deleted.
        if (null != mAudioId) {
            new File(VoiceChatMessage.getAudioPath(W6sKt.getCtxApp(), mAudioId)).delete();
        }
    }

    /**
     * Plays a file, stopping what plays; null when it cannot be played.
     */
    public static synchronized MediaPlayer startPlayAudio(String filePath, int seekPosition) {
        // Synchronized on the class together with stopPlaying, pause and onPlayEnd. The previous
        // voice is stopped and its listener told first, and sPlayingId stays null until the caller
        // sets it.
        stopPlaying();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(filePath);
            // Prepares synchronously on the calling thread, which is the main thread for the chat
            // and voice-media plays.
            player.prepare();
            // Zero or a negative position starts from the beginning.
            if (0 < seekPosition) {
                player.seekTo(seekPosition);
            }
            player.start();
        } catch (IOException | RuntimeException e) {
            LogUtil.e("[audio] play failed -> " + e.getMessage());
            // By now the previous voice has already stopped and sPlayer is null, so nothing is
            // left playing.
            player.release();
            return null;
        }
        sPlayer = player;
        return player;
    }

    /**
     * Plays a voice file; the listener shows when it plays and when it stops.
     */
    public static void playAudio(Context context, String filePath, VoicePlayingListener listener) {
        // Plays a local file only and fetches nothing; it runs on the caller's thread.
        MediaPlayer player = startPlayAudio(filePath, 0);
        if (null == player) {
            if (null != listener) {
                listener.stopPlayingAnimation();
            }
            return;
        }
        // The completion lambda captures this id, so onPlayEnd ignores it if another voice started
        // in the meantime.
        String playId = UUID.randomUUID().toString();
        sPlayingId = playId;
        sPlayingListener = listener;
        if (null != listener) {
            listener.playingAnimation();
        }
        player.setOnCompletionListener(mp -> onPlayEnd(context, playId));
    }

    /**
     * Plays a voice (a chat or bing voice), fetching it first when it is not on the device.
     */
    public static void playAudio(Context context, VoiceMedia voiceMedia, VoicePlayListener listener) {
        // The file is keyed by the key id; it is fetched on the download thread and played on the
        // main thread.
        String path = VoiceChatMessage.getAudioPath(context, voiceMedia.getKeyId());
        sDownloadExecutor.execute(() -> {
            if (!ensureAudioFile(context, voiceMedia.getMediaId(), voiceMedia.getKeyId(), path)) {
                // The listener is used without a null check, so callers must pass one.
                sMainHandler.post(() -> listener.stop(voiceMedia));
                return;
            }
            sMainHandler.post(() -> {
                MediaPlayer player = startPlayAudio(path, 0);
                if (null == player) {
                    listener.stop(voiceMedia);
                    return;
                }
                String playId = UUID.randomUUID().toString();
                sPlayingId = playId;
                // With no playing listener, a voice interrupted by another gets no callback here;
                // listener.stop comes only on a failed fetch, a failed start or completion.
                sPlayingListener = null;
                listener.start();
                player.setOnCompletionListener(mp -> {
                    onPlayEnd(context, playId);
                    listener.stop(voiceMedia);
                });
            });
        });
    }

    /**
     * Plays a voice message of a chat and marks it played; returns the id later calls name this
     * playing by.
     */
    public static String playAudioInChatDetailView(PlayAudioInChatDetailViewParams params) {
        Context context = null == params.getContext() ? W6sKt.getCtxApp() : params.getContext();
        VoiceChatMessage message = params.getVoiceChatMessage();
        VoicePlayingListener listener = params.getVoicePlayingListener();
        String playId = UUID.randomUUID().toString();
        if (null == message) {
            return playId;
        }

        int seekPosition = params.getSeekPosition();
        // A negative seek means resume: the position saved by pause under the message's previous
        // play id is used once and removed. For example, paused at 12 345 ms under id A, the next
        // call starts at 12 345 under a new id B.
        if (0 > seekPosition && null != message.currentPlayId && sPausedPositions.containsKey(message.currentPlayId)) {
            seekPosition = sPausedPositions.remove(message.currentPlayId);
        }
        final int startPosition = seekPosition;
        // Chaining to the next voice happens only when it was asked for and the message is not
        // marked to play alone.
        boolean tryPlayNext = params.getNeedTryPlayNext() && !message.isPlayAlone;

        String path = VoiceChatMessage.getAudioPath(context, message.deliveryId);
        // Returns before anything plays, so isPlaying(playId) stays false until the fetch and the
        // start have both finished.
        sDownloadExecutor.execute(() -> {
            if (!ensureAudioFile(context, message.mediaId, message.deliveryId, path)) {
                // A failed fetch resets the message's playing flag and stops the animation on the
                // main thread.
                sMainHandler.post(() -> {
                    message.playing = false;
                    if (null != listener) {
                        listener.stopPlayingAnimation();
                    }
                });
                return;
            }
            sMainHandler.post(() -> {
                MediaPlayer player = startPlayAudio(path, startPosition);
                if (null == player) {
                    message.playing = false;
                    if (null != listener) {
                        listener.stopPlayingAnimation();
                    }
                    return;
                }
                sPlayingId = playId;
                sPlayingListener = listener;
                if (null != listener) {
                    listener.playingAnimation();
                }
                // On completion the message is saved with playing false, then the next unplayed
                // voice may start.
                player.setOnCompletionListener(mp -> {
                    onPlayEnd(context, playId);
                    message.playing = false;
                    ChatDaoService.getInstance().updateMessage(message);
                    if (tryPlayNext) {
                        playNextVoice(context, message);
                    }
                });
            });
        });

        // Set right away, before the fetch, so the message counts as played even if the fetch
        // later fails; currentPlayId is where the next call finds a paused position.
        message.play = true;
        message.currentPlayId = playId;
        return playId;
    }

    /**
     * The next voice of the chat that was sent to me and never played.
     */
    private static void playNextVoice(Context context, VoiceChatMessage current) {
        String chatId = current.getChatTarget().mUserId;
        // Adding one millisecond leaves out the current message, and any other message with the
        // same delivery time.
        List<ChatPostMessage> after = MessageRepository.getInstance().queryMessageAfterTime(context, chatId, null, current.deliveryTime + 1);
        for (ChatPostMessage message : after) {
            // Takes the first voice in the results that someone else sent and that has not been
            // played yet; the user's own voices are skipped.
            if (message instanceof VoiceChatMessage && !message.isMyMessage() && !((VoiceChatMessage) message).play) {
                VoiceChatMessage next = (VoiceChatMessage) message;
                PlayAudioInChatDetailViewParams params = new PlayAudioInChatDetailViewParams();
                params.setContext(context);
                params.setVoiceChatMessage(next);
                // Marked playing and redrawn before the start, so the chat shows it as playing at
                // once; no listener is passed, so this voice gets no animation callbacks.
                next.playing = true;
                playAudioInChatDetailView(params);
                ChatDetailFragment.notifyMessageUpdated(next);
                return;
            }
        }
    }

    /**
     * True when the voice is on the device or could be fetched.
     */
    private static boolean ensureAudioFile(Context context, String mediaId, String downloadId, String path) {
        File file = new File(path);
        // A non-empty file already on the device is used without downloading again.
        if (file.exists() && 0 < file.length()) {
            return true;
        }
        // Without a media id there is nothing to fetch.
        if (null == mediaId || mediaId.isEmpty()) {
            return false;
        }
        File parent = file.getParentFile();
        if (null != parent && !parent.exists()) {
            parent.mkdirs();
        }
        // Blocks until the download ends, so it is called only from the download thread.
        boolean success = MediaCenterHttpURLConnectionUtil.getInstance().downloadFile(DownloadFileParamsMaker.Companion.newRequest()
                .setMediaId(mediaId)
                .setDownloadId(downloadId)
                .setDownloadPath(path)
                .setDownloadType(MediaCenterHttpURLConnectionUtil.DOWNLOAD_TYPE.FILE)).isNetSuccess();
        // Both a network success and a file on disk are needed.
        return success && file.exists();
    }

    private static synchronized void onPlayEnd(Context context, String playId) {
        // Completion of a player that was paused or replaced since it started is ignored.
        if (!playId.equals(sPlayingId)) {
            return;
        }
        // Read before releasePlayer clears it.
        VoicePlayingListener listener = sPlayingListener;
        releasePlayer();
        commonEndPlay(context);
        if (null != listener) {
            listener.stopPlayingAnimation();
        }
    }

    /**
     * Not synchronized itself; only the synchronized methods call it.
     */
    private static void releasePlayer() {
        if (null != sPlayer) {
            try {
                // stop throws IllegalStateException in some player states; it is swallowed so that
                // release still runs.
                sPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            sPlayer.release();
            sPlayer = null;
        }
        sPlayingId = null;
        sPlayingListener = null;
    }

    public static synchronized void stopPlaying() {
        VoicePlayingListener listener = sPlayingListener;
        releasePlayer();
        if (null != listener) {
            listener.stopPlayingAnimation();
        }
    }

    /**
     * False in the short gap between startPlayAudio and the caller setting the play id.
     */
    public static boolean isAnyPlaying() {
        return null != sPlayer && null != sPlayingId;
    }

    public static boolean isPlaying(String playId) {
        return null != playId && playId.equals(sPlayingId);
    }

    /**
     * Where the voice is (in milliseconds): playing now, or paused; 0 otherwise.
     */
    public static int getPlayingProgress(String playId) {
        if (isPlaying(playId) && null != sPlayer) {
            return sPlayer.getCurrentPosition();
        }
        // A paused voice reports where it stopped; any other id reports 0.
        Integer paused = null == playId ? null : sPausedPositions.get(playId);
        return null == paused ? 0 : paused;
    }

    /**
     * Stops the voice and keeps where it was, so playing it again goes on from there.
     */
    public static synchronized void pause(String playId, VoicePlayingListener listener) {
        // Pausing anything other than the current voice does nothing.
        if (!isPlaying(playId) || null == sPlayer) {
            return;
        }
        // The player is released rather than paused; a later playAudioInChatDetailView creates a
        // new player and seeks to this saved position.
        sPausedPositions.put(playId, sPlayer.getCurrentPosition());
        releasePlayer();
        if (null != listener) {
            listener.stopPlayingAnimation();
        }
    }

    /**
     * After a voice: the audio goes back to the speaker.
     */
    public static void commonEndPlay(Context context) {
        // Resets the audio mode to normal and turns the speaker on.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (null != audioManager) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        }
    }

    /**
     * Plays through the speaker whatever the proximity sensor says (text read aloud).
     */
    public static void startPlayWithoutSensor(Context context, VoiceMedia voiceMedia) {
        // Sets the same routing as commonEndPlay and does nothing else.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (null != audioManager) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        }
    }

    /**
     * After a text was read aloud, the next text of its chat is read.
     */
    public static void playNextContent(TextChatMessage current) {
        Context context = W6sKt.getCtxApp();
        String chatId = current.getChatTarget().mUserId;
        // Finds the first text after this one that someone else sent and reads it in the last
        // language used; when there is none, nothing is read.
        List<ChatPostMessage> after = MessageRepository.getInstance().queryMessageAfterTime(context, chatId, null, current.deliveryTime + 1);
        for (ChatPostMessage message : after) {
            if (message instanceof TextChatMessage && !message.isMyMessage()) {
                AudioRecordKt.playServiceMsgContent(context, sContentLang, (TextChatMessage) message);
                return;
            }
        }
    }
}
