/*
 * Decodes the first audio track of a file into one in-memory array of 16-bit samples, then writes
 * cuts of it chosen by frame number. create checks the extension and runs decode, which also sets
 * sampleRate and channels. writeFile and writeWavFile turn frame numbers into sample indices
 * through sampleIndex and read the shared samples array, so decode must have run first. A
 * ProgressCallback that returns false ends decoding early and keeps only the samples read so far.
 */
package com.elrivel.videotoaudio.soundfile;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A whole audio file decoded into 16-bit PCM, cut into frames of a fixed number of samples per
 * channel, which can be written back as AAC in an .m4a file or as a WAV file.
 */
public class AudioDecoder {
    /**
     * Only these extensions pass create; any other, such as wma, makes create return null before
     * any decoding starts.
     */
    private static final String[] EXTENSIONS = {"mp3", "m4a", "aac", "wav", "ogg", "flac", "amr", "3gp", "opus"};
    private static final int SAMPLES_PER_FRAME = 1024;
    private static final long TIMEOUT_US = 10000;

    private int sampleRate;
    private int channels;
    /** Interleaved samples of all channels. */
    private short[] samples;

    /**
     * Returns null when the file's extension names no audio type that the platform decodes.
     */
    public static AudioDecoder create(String path, ProgressCallback callback) throws IOException {
        // Splitting on dots keeps the text after the last dot, so "Clip.Final.MP3" gives "mp3". A
        // name without a dot, or ending in one, gives a single part and is refused.
        String[] parts = new File(path).getName().toLowerCase().split("\\.");
        if (parts.length < 2 || !Arrays.asList(EXTENSIONS).contains(parts[parts.length - 1])) {
            return null;
        }
        AudioDecoder decoder = new AudioDecoder();
        decoder.decode(path, callback);
        return decoder;
    }

    private void decode(String path, ProgressCallback callback) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(path);
        MediaFormat format = null;
        // The loop stops at the first track whose MIME type starts with "audio/", so in a video
        // only that track is selected and read.
        for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
            MediaFormat track = extractor.getTrackFormat(i);
            if (track.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                format = track;
                extractor.selectTrack(i);
            }
        }
        if (format == null) {
            extractor.release();
            throw new IOException("No audio track in " + path);
        }
        sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
        MediaCodec codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        codec.configure(format, null, null, 0);
        codec.start();
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        try {
            while (true) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                        // readSampleData returns a negative size at the end of the track. An empty
                        // buffer is then queued with the end-of-stream flag, so the codec flushes
                        // and marks its last output.
                        inputDone = size < 0;
                        codec.queueInputBuffer(in, 0, Math.max(size, 0), extractor.getSampleTime(),
                                inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        extractor.advance();
                    }
                }
                int out = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                // The output format describes the PCM as it really comes out, so sampleRate and
                // channels follow it rather than the container's values.
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat output = codec.getOutputFormat();
                    sampleRate = output.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    channels = output.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                } else if (out >= 0) {
                    ByteBuffer buffer = codec.getOutputBuffer(out);
                    byte[] chunk = new byte[info.size];
                    // Only info.size bytes from info.offset belong to this output, so the buffer
                    // is limited to that range before copying.
                    buffer.limit(info.offset + info.size).position(info.offset);
                    buffer.get(chunk);
                    pcm.write(chunk);
                    codec.releaseOutputBuffer(out, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                    // Gives the expected PCM bytes for the whole track: 500000 µs at 8000 Hz mono
                    // is 0.5 × 8000 × 1 × 2 = 8000 bytes. Progress is the bytes so far divided by
                    // that, capped at 1, and stays 0 when no duration is known.
                    double expected = durationUs * sampleRate / 1e6 * channels * 2;
                    if (callback != null && !callback.onProgress(expected > 0 ? Math.min(1, pcm.size() / expected) : 0)) {
                        break;
                    }
                }
            }
        } finally {
            codec.stop();
            codec.release();
            extractor.release();
        }
        // The bytes are read as little-endian 16-bit samples, and the division by two drops an odd
        // trailing byte.
        samples = new short[pcm.size() / 2];
        ByteBuffer.wrap(pcm.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    /** The index in samples where a frame starts, kept within the decoded samples. */
    private int sampleIndex(int frame) {
        // The index is computed in long, so a large frame number cannot overflow before clamping.
        // Frame 3 in stereo gives 3 × 1024 × 2 = 6144, and out-of-range results become 0 or
        // samples.length.
        return (int) Math.max(0, Math.min((long) frame * SAMPLES_PER_FRAME * channels, samples.length));
    }

    /**
     * Writes the frames [startFrame, endFrame) as AAC in an .m4a file.
     */
    public void writeFile(File out, int startFrame, int endFrame) throws IOException {
        int start = sampleIndex(startFrame);
        int end = sampleIndex(endFrame);
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64000 * channels);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        MediaMuxer muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int track = -1;
        int position = start;
        boolean inputDone = false;
        try {
            while (true) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        ByteBuffer buffer = codec.getInputBuffer(in);
                        // Each chunk is as many samples as the input buffer holds or as are left
                        // before end, whichever is smaller.
                        int count = Math.min(buffer.remaining() / 2, end - position);
                        buffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(samples, position, count);
                        // Presentation time counts sample frames since the start of the cut. For
                        // example, 2048 stereo samples at 8000 Hz are 1024 frames, which gives
                        // 128000 µs.
                        long timeUs = (position - start) / channels * 1000000L / sampleRate;
                        position += count;
                        // The chunk that reaches end carries the end-of-stream flag. An empty cut,
                        // where start equals end, queues zero bytes with that flag at once.
                        inputDone = position >= end;
                        codec.queueInputBuffer(in, 0, count * 2, timeUs,
                                inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The muxer must get a track from the encoder's output format, with its setup
                    // data, before it can start, so the track is added and the muxer started when
                    // that format arrives.
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                } else if (outIndex >= 0) {
                    // Codec-config buffers are skipped because the track format already carries
                    // that data, and empty buffers hold no audio.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                        muxer.writeSampleData(track, codec.getOutputBuffer(outIndex), info);
                    }
                    codec.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            // stop is reached only after end of stream, and it completes the file; the finally
            // block releases the muxer on every path.
            muxer.stop();
        } finally {
            codec.stop();
            codec.release();
            muxer.release();
        }
    }

    /**
     * Writes numFrames frames from startFrame as a 16-bit PCM WAV file.
     */
    public void writeWavFile(File out, int startFrame, int numFrames) throws IOException {
        int start = sampleIndex(startFrame);
        int end = sampleIndex(startFrame + numFrames);
        // For example, 10 frames of 8000 Hz mono are 10240 samples and 20480 data bytes, so the
        // buffer is 20524 bytes including the 44-byte header.
        int dataBytes = (end - start) * 2;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataBytes).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataBytes);
        wav.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16);
        // Format 1 is plain PCM. The byte rate is sampleRate × channels × 2 and the block align is
        // channels × 2, because each sample takes 16 bits.
        wav.putShort((short) 1).putShort((short) channels).putInt(sampleRate);
        wav.putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataBytes);
        // The short view starts at position 44, just past the header, and keeps the buffer's
        // little-endian order.
        wav.asShortBuffer().put(samples, start, end - start);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            stream.write(wav.array());
        }
    }
}
