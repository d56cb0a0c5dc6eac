// Stand-in for the Aliyun (ApsaraVideo) player SDK (com.aliyun.player.AliPlayer): a player engine
// that plays on a clock and draws nothing. It takes a source, prepares (onPrepared), starts
// (state started, onRenderingStart once per prepare), reports the position every TICK_MS as
// InfoCode.CurrentPosition, pauses, seeks (onLoadingBegin/Progress/End around the seek), changes
// speed, loops or ends at the source's duration (a last CurrentPosition equal to the duration,
// state completion, onCompletion). All listeners are called on the main thread, after the call
// that caused them returns.
//
// There is no real media, so the duration comes from the URL when it carries one: a "duration"
// query parameter in seconds (e.g. ...mp4?duration=95); otherwise DEFAULT_DURATION_MS (60 s).
// An empty URL or one with an unsupported scheme gives onError.
package com.aliyun.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayer implements IPlayer {
    /** Duration of a source whose URL says nothing about it. */
    public static final long DEFAULT_DURATION_MS = 60_000L;
    /** How often the position is reported while playing. */
    public static final long TICK_MS = 500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    protected final Context context;

    private String url;
    private int state = idle;
    private long duration;
    private long basePosition;
    private long baseUptime;
    private long pendingSeek = -1;
    private boolean startWhenPrepared;
    private boolean rendered;
    private boolean released;
    private int generation;

    private boolean autoPlay;
    private boolean loop;
    private boolean mute;
    private float volume = 1f;
    private float speed = 1f;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private PlayerConfig config = new PlayerConfig();
    private String traceId;
    private int videoBackgroundColor;
    private Surface surface;
    private SurfaceHolder display;

    private OnPreparedListener onPreparedListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnInfoListener onInfoListener;
    private OnCompletionListener onCompletionListener;
    private OnStateChangedListener onStateChangedListener;
    private OnErrorListener onErrorListener;
    private OnLoadingStatusListener onLoadingStatusListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    /**
     * This listener is never called in this stub, which has no tracks to change.
     */
    private OnTrackChangedListener onTrackChangedListener;

    private final Runnable tick = this::onTick;

    protected AliPlayer(Context context) {
        this.context = context;
    }

    // ---- source and lifecycle ----

    public void setDataSource(UrlSource source) {
        useUrl(source == null ? null : source.getUri());
    }

    /** Sets the current source; a running playback is stopped first. */
    protected void useUrl(String newUrl) {
        if (released) return;
        if (state == started || state == paused || state == prepared || state == completion) stopInternal(false);
        generation++;
        url = newUrl;
        duration = 0;
        basePosition = 0;
        pendingSeek = -1;
        startWhenPrepared = false;
        setState(initalized);
    }

    public void prepare() {
        if (released) return;
        final int gen = ++generation;
        handler.removeCallbacks(tick);
        rendered = false;
        duration = 0;
        if (state != initalized) setState(initalized);
        final String source = url;
        handler.post(() -> {
            if (released || gen != generation) return;
            ErrorInfo problem = check(source);
            if (problem != null) {
                setState(error);
                OnErrorListener l = onErrorListener;
                if (l != null) l.onError(problem);
                return;
            }
            duration = durationOf(source);
            basePosition = pendingSeek >= 0 ? Math.min(pendingSeek, duration) : 0;
            pendingSeek = -1;
            setState(prepared);
            OnPreparedListener l = onPreparedListener;
            if (l != null) l.onPrepared();
            // The listener may have started, paused or stopped the player already.
            if (state == prepared && gen == generation && (autoPlay || startWhenPrepared)) {
                if (autoPlay) info(InfoCode.AutoPlayStart, 0, null);
                start();
            }
            startWhenPrepared = false;
        });
    }

    public void start() {
        if (released) return;
        switch (state) {
            case initalized:
                startWhenPrepared = true;
                return;
            case stopped:
                // A stopped player prepares its source again and then plays.
                if (url == null) return;
                startWhenPrepared = true;
                prepare();
                return;
            case completion:
                basePosition = 0;
                // fall through
            case prepared:
            case paused:
                baseUptime = SystemClock.uptimeMillis();
                setState(started);
                if (!rendered) {
                    rendered = true;
                    post(() -> {
                        OnRenderingStartListener l = onRenderingStartListener;
                        if (l != null) l.onRenderingStart();
                    });
                }
                info(InfoCode.CurrentPosition, basePosition, null);
                scheduleTick();
                return;
            default:
        }
    }

    public void pause() {
        if (released) return;
        startWhenPrepared = false;
        if (state == started) {
            basePosition = position();
            handler.removeCallbacks(tick);
            setState(paused);
        } else if (state == prepared) {
            setState(paused);
        }
    }

    public void stop() {
        if (released) return;
        stopInternal(true);
    }

    private void stopInternal(boolean notify) {
        generation++;
        handler.removeCallbacks(tick);
        startWhenPrepared = false;
        pendingSeek = -1;
        basePosition = 0;
        rendered = false;
        if (notify) setState(stopped);
        else state = stopped;
    }

    /** Prepares the current source again at the current position, playing on if it played. */
    public void reload() {
        if (released || url == null) return;
        long at = position();
        boolean play = state == started || startWhenPrepared;
        handler.removeCallbacks(tick);
        pendingSeek = at;
        prepare();
        startWhenPrepared = play;
    }

    public void release() {
        if (released) return;
        stopInternal(false);
        released = true;
        handler.removeCallbacksAndMessages(null);
        onPreparedListener = null;
        onRenderingStartListener = null;
        onInfoListener = null;
        onCompletionListener = null;
        onStateChangedListener = null;
        onErrorListener = null;
        onLoadingStatusListener = null;
        onSeekCompleteListener = null;
        onTrackChangedListener = null;
        surface = null;
        display = null;
    }

    public void seekTo(long position) {
        seekTo(position, SeekMode.Inaccurate);
    }

    /**
     * The mode is ignored, so both modes land exactly on the clamped target, whereas in the real
     * player an Inaccurate seek may stop at a nearby key frame.
     */
    public void seekTo(long position, SeekMode mode) {
        if (released) return;
        if (state == initalized) {
            pendingSeek = Math.max(0, position);
            return;
        }
        if (state != prepared && state != started && state != paused && state != completion) return;
        long target = Math.max(0, Math.min(position, duration));
        basePosition = target;
        baseUptime = SystemClock.uptimeMillis();
        if (state == completion && target < duration) setState(paused);
        post(() -> {
            OnLoadingStatusListener l = onLoadingStatusListener;
            if (l != null) {
                l.onLoadingBegin();
                // Loading is reported as done at once, at 100 percent with a net speed of zero,
                // since no data is fetched.
                l.onLoadingProgress(100, 0f);
                l.onLoadingEnd();
            }
            OnSeekCompleteListener s = onSeekCompleteListener;
            if (s != null) s.onSeekComplete();
        });
        info(InfoCode.CurrentPosition, target, null);
        if (state == started) scheduleTick();
    }

    // ---- the clock ----

    private long position() {
        if (state != started) return basePosition;
        long played = (long) ((SystemClock.uptimeMillis() - baseUptime) * speed);
        return Math.min(duration, basePosition + played);
    }

    private void scheduleTick() {
        handler.removeCallbacks(tick);
        long remaining = (long) Math.ceil((duration - position()) / (double) speed);
        handler.postDelayed(tick, Math.max(1, Math.min(TICK_MS, remaining)));
    }

    private void onTick() {
        if (released || state != started) return;
        long pos = position();
        if (pos < duration) {
            info(InfoCode.CurrentPosition, pos, null);
            scheduleTick();
            return;
        }
        if (loop) {
            info(InfoCode.CurrentPosition, duration, null);
            basePosition = 0;
            baseUptime = SystemClock.uptimeMillis();
            info(InfoCode.LoopingStart, 0, null);
            scheduleTick();
            return;
        }
        basePosition = duration;
        info(InfoCode.CurrentPosition, duration, null);
        setState(completion);
        post(() -> {
            OnCompletionListener l = onCompletionListener;
            if (l != null) l.onCompletion();
        });
    }

    // ---- notifications (always posted to the main thread, in order) ----

    private void post(Runnable r) {
        handler.post(() -> {
            if (!released) r.run();
        });
    }

    private void setState(final int newState) {
        if (state == newState) return;
        state = newState;
        post(() -> {
            OnStateChangedListener l = onStateChangedListener;
            if (l != null) l.onStateChanged(newState);
        });
    }

    private void info(final InfoCode code, final long value, final String msg) {
        post(() -> {
            OnInfoListener l = onInfoListener;
            if (l != null) l.onInfo(new InfoBean(code, value, msg));
        });
    }

    /**
     * Only an empty URL or an unsupported scheme gives an error here, whereas the real player also
     * fails on sources it cannot reach or decode.
     */
    private static ErrorInfo check(String source) {
        if (source == null || source.trim().isEmpty()) {
            return new ErrorInfo(ErrorCode.ERROR_DATASOURCE_EMPTYURL, "The source URL is empty.", source);
        }
        String scheme = Uri.parse(source.trim()).getScheme();
        if (scheme != null && !scheme.matches("(?i)https?|file|content|rtmp|artp")) {
            return new ErrorInfo(ErrorCode.ERROR_DATASOURCE_UNSUPPORTED, "Unsupported source scheme: " + scheme, source);
        }
        return null;
    }

    /** The "duration" query parameter in seconds, or DEFAULT_DURATION_MS. */
    static long durationOf(String source) {
        try {
            Uri u = Uri.parse(source.trim());
            String d = u.isHierarchical() ? u.getQueryParameter("duration") : null;
            if (d != null) {
                double seconds = Double.parseDouble(d);
                if (seconds > 0) return Math.round(seconds * 1000);
            }
        } catch (RuntimeException ignored) {
            // not a usable duration: fall back to the default
        }
        return DEFAULT_DURATION_MS;
    }

    // ---- getters and settings ----

    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        return position();
    }

    public int getPlayerState() {
        return state;
    }

    public boolean isAutoPlay() { return autoPlay; }
    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
    public boolean isLoop() { return loop; }
    public void setLoop(boolean loop) { this.loop = loop; }
    /**
     * Mute and volume are only stored and change no sound, whereas the real player applies them to
     * its audio output.
     */
    public boolean isMute() { return mute; }
    public void setMute(boolean mute) { this.mute = mute; }
    public float getVolume() { return volume; }
    public void setVolume(float volume) { this.volume = Math.max(0f, volume); }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float newSpeed) {
        if (newSpeed <= 0) return;
        if (state == started) {
            basePosition = position();
            baseUptime = SystemClock.uptimeMillis();
        }
        speed = newSpeed;
        if (state == started) scheduleTick();
    }

    public ScaleMode getScaleMode() { return scaleMode; }
    public void setScaleMode(ScaleMode scaleMode) { if (scaleMode != null) this.scaleMode = scaleMode; }
    public PlayerConfig getConfig() { return config.copy(); }
    public void setConfig(PlayerConfig config) { if (config != null) this.config = config.copy(); }
    /**
     * The trace id is only kept and goes with no playback reports here.
     */
    public void setTraceId(String traceId) { this.traceId = traceId; }
    public String getTraceId() { return traceId; }
    /**
     * The colour is kept but never used, since nothing is drawn.
     */
    public void setVideoBackgroundColor(int color) { videoBackgroundColor = color; }

    /** Nothing is drawn; the surface is only kept. */
    public void setSurface(Surface surface) { this.surface = surface; }

    /** Nothing is drawn; the holder is only kept. */
    public void setDisplay(SurfaceHolder holder) { this.display = holder; }

    /**
     * Empty here, whereas the real player adjusts its rendering to the changed surface.
     */
    public void surfaceChanged() {
    }

    /**
     * Empty here, whereas the real player redraws the current frame.
     */
    public void redraw() {
    }

    // ---- listeners ----

    public void setOnPreparedListener(OnPreparedListener l) { onPreparedListener = l; }
    public void setOnRenderingStartListener(OnRenderingStartListener l) { onRenderingStartListener = l; }
    public void setOnInfoListener(OnInfoListener l) { onInfoListener = l; }
    public void setOnCompletionListener(OnCompletionListener l) { onCompletionListener = l; }
    public void setOnStateChangedListener(OnStateChangedListener l) { onStateChangedListener = l; }
    public void setOnErrorListener(OnErrorListener l) { onErrorListener = l; }
    public void setOnLoadingStatusListener(OnLoadingStatusListener l) { onLoadingStatusListener = l; }
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) { onSeekCompleteListener = l; }
    public void setOnTrackChangedListener(OnTrackChangedListener l) { onTrackChangedListener = l; }
}
