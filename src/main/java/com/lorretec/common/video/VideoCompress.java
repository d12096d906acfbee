/*
 * Rewrites a source video as an MP4 on a new worker thread, copying its audio and video samples
 * from MediaExtractor into MediaMuxer without decoding. compressVideo posts onStart to the main
 * looper before starting the thread, remux posts throttled progress while copying, and the thread
 * posts onSuccess or onFail at the end. All callbacks therefore reach the listener on the main
 * thread in that order. The quality argument is only written to the log.
 */
package com.lorretec.common.video;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import com.lorretec.common.log.Log;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * 视频压缩。在后台线程中把源视频的音视频轨道重新封装为MP4写到输出路径
 * （去掉其他轨道与多余的容器数据，不重新编码），回调在主线程执行。
 */
public class VideoCompress {
    private static final String TAG = "VideoLog";

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        /** @param percent 0-100 */
        void onProgress(float percent);
    }

    /**
     * @param quality 质量等级（MediaUtil.COMPRESS_QUALITY_*），重新封装时不改变画质
     */
    public static void compressVideo(final String srcPath, final String destPath, final int quality, final CompressListener listener) {
        // One Handler is created here and shared with the worker, so progress and result callbacks
        // queue behind onStart on the same main-thread queue.
        final Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                }
            });
        }
        new Thread("VideoCompress") {
            @Override
            public void run() {
                final boolean ok = remux(srcPath, destPath, main, listener);
                Log.info(TAG, "compressVideo(" + srcPath + ", quality " + quality + ") -> " + ok);
                if (listener != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ok) {
                                listener.onSuccess();
                            } else {
                                listener.onFail();
                            }
                        }
                    });
                }
            }
        }.start();
    }

    private static boolean remux(String srcPath, String destPath, Handler main, final CompressListener listener) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        // Records whether muxer.start succeeded, because MediaMuxer.stop throws on a muxer that
        // never started; the finally block relies on it.
        boolean started = false;
        try {
            extractor.setDataSource(srcPath);
            File out = new File(destPath);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            // map[i] holds the muxer track index for source track i, or -1 for a track that is
            // neither audio nor video and is never selected or written.
            int[] map = new int[trackCount];
            long duration = 0;
            // The copy buffer is at least 1 MB and grows to the largest KEY_MAX_INPUT_SIZE among
            // the kept tracks, because readSampleData needs room for a whole sample.
            int maxInput = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                map[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    map[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_DURATION)) {
                        // Progress is measured against the longest kept track. If no track reports
                        // a duration, duration stays 0 and no progress is posted.
                        duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
                    }
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        maxInput = Math.max(maxInput, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                    if (mime.startsWith("video/") && format.containsKey("rotation-degrees")) {
                        // The rotation hint has to be set before muxer.start, which is why it is
                        // applied inside this setup loop.
                        muxer.setOrientationHint(format.getInteger("rotation-degrees"));
                    }
                }
            }
            muxer.start();
            started = true;
            ByteBuffer buffer = ByteBuffer.allocate(maxInput);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            float lastReported = -1;
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                int track = extractor.getSampleTrackIndex();
                if (track >= 0 && map[track] >= 0) {
                    info.offset = 0;
                    info.size = size;
                    info.presentationTimeUs = extractor.getSampleTime();
                    // Only the sync flag is carried over, mapped to BUFFER_FLAG_KEY_FRAME so the
                    // muxer marks key frames.
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(map[track], buffer, info);
                    if (listener != null && duration > 0) {
                        final float percent = Math.min(100f, info.presentationTimeUs * 100f / duration);
                        // Posts only after at least one more percent. Samples at 0.4, 1.2, 1.9 and
                        // 2.3 percent post only 0.4 (against the initial -1) and 1.9, which keeps
                        // the main queue from flooding.
                        if (percent - lastReported >= 1f) {
                            lastReported = percent;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(percent);
                                }
                            });
                        }
                    }
                }
                // advance must also run for skipped samples, or readSampleData would keep
                // returning the same sample.
                extractor.advance();
            }
            return true;
        } catch (Exception e) {
            Log.error(TAG, "remux failed: " + srcPath, e);
            return false;
        } finally {
            try {
                if (muxer != null) {
                    if (started) {
                        muxer.stop();
                    }
                    muxer.release();
                }
            } catch (Exception e) {
                Log.error(TAG, "release muxer failed", e);
            }
            // Released last and on every path, including when setDataSource or the muxer
            // constructor throws.
            extractor.release();
        }
    }
}
