/*
 * Tests AudioDecoder against Robolectric's fake media extractor and codec. The track is one
 * channel at 8000 Hz with 3000 samples, and the codec copies its input unchanged, so decoded
 * sample i holds the value i. create decodes the whole file and reports progress fractions to a
 * callback. writeWavFile then writes a chosen range of frames as a 16-bit PCM WAV file, whose
 * header fields the tests check byte by byte.
 */
package com.elrivel.videotoaudio.soundfile;

import android.media.MediaFormat;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AudioDecoderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** 3000 samples of one channel at 8000 Hz, sample i holding the value i. */
    @Before
    public void song() {
        // 3000 samples at 2 bytes each make 6000 bytes.
        ByteBuffer pcm = ByteBuffer.allocate(6000).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 3000; i++) {
            pcm.putShort((short) i);
        }
        MediaFormat format = MediaFormat.createAudioFormat("audio/mpeg", 8000, 1);
        // 375000 microseconds is 3000 samples at 8000 Hz.
        format.setLong(MediaFormat.KEY_DURATION, 375000);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("/music/song.mp3"), format, pcm.array());
        // Input and output buffers of 1000 bytes, with a function that copies input to output, so
        // decoded bytes equal the track's bytes.
        ShadowMediaCodec.addDecoder("audio/mpeg", new ShadowMediaCodec.CodecConfig(1000, 1000, (in, out) -> out.put(in)));
    }

    /**
     * Writes numFrames frames from startFrame to a temporary file, reads it back and deletes it so
     * a later call can create the same name again.
     */
    private ByteBuffer wav(AudioDecoder decoder, int startFrame, int numFrames) throws Exception {
        File out = tmp.newFile("cut.wav");
        decoder.writeWavFile(out, startFrame, numFrames);
        byte[] bytes = Files.readAllBytes(out.toPath());
        out.delete();
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Test
    public void decodesTheWholeFileAndWritesFramesAsWav() throws Exception {
        List<Double> progress = new ArrayList<>();
        AudioDecoder decoder = AudioDecoder.create("/music/song.mp3", frac -> progress.add(frac));
        assertEquals(8000, decoder.getSampleRate());
        // The last progress value reported is exactly 1.0, and the first is below one half, so
        // progress rises while decoding.
        assertEquals(1.0, progress.get(progress.size() - 1), 1e-9);
        assertTrue(progress.get(0) < 0.5);

        int perFrame = decoder.getSamplesPerFrame();
        ByteBuffer wav = wav(decoder, 1, 1);
        assertEquals("RIFF", new String(wav.array(), 0, 4));
        // The RIFF size counts the 36 header bytes after the size field plus the data bytes, at 2
        // bytes per sample.
        assertEquals(36 + perFrame * 2, wav.getInt(4));
        assertEquals("WAVEfmt ", new String(wav.array(), 8, 8));
        assertEquals(16, wav.getInt(16));
        assertEquals(1, wav.getShort(20));
        assertEquals(1, wav.getShort(22));
        assertEquals(8000, wav.getInt(24));
        // Byte rate is 8000 samples × 1 channel × 2 bytes = 16000; block align is 2 and bits per
        // sample 16.
        assertEquals(16000, wav.getInt(28));
        assertEquals(2, wav.getShort(32));
        assertEquals(16, wav.getShort(34));
        assertEquals("data", new String(wav.array(), 36, 4));
        assertEquals(perFrame * 2, wav.getInt(40));
        // Frame 1 starts at sample perFrame, so its first sample holds perFrame and its last holds
        // 2·perFrame−1.
        assertEquals(perFrame, wav.getShort(44));
        assertEquals(2 * perFrame - 1, wav.getShort(44 + 2 * (perFrame - 1)));

        // The last frame is cut short where the samples end.
        wav = wav(decoder, 2, 5);
        // Frames 2 to 6 would run past sample 3000, so the data holds only samples 2·perFrame to
        // 2999, whose last value is 2999.
        assertEquals((3000 - 2 * perFrame) * 2, wav.getInt(40));
        assertEquals(2999, wav.getShort(wav.limit() - 2));
    }

    @Test
    public void stopsWhenTheCallbackSaysSo() throws Exception {
        // A callback returning false stops decoding early; the 1000 data bytes match one 1000-byte
        // codec buffer, or 500 samples.
        AudioDecoder decoder = AudioDecoder.create("/music/song.mp3", frac -> false);
        assertEquals(1000, wav(decoder, 0, 3).getInt(40));
    }

    @Test
    public void refusesExtensionsNoDecoderTakesAndThrowsOnUnreadableFiles() throws Exception {
        // An unknown or missing extension gives null, while a supported extension with no track at
        // that path throws.
        assertNull(AudioDecoder.create("/music/song.xyz", null));
        assertNull(AudioDecoder.create("/music/song", null));
        assertThrows(Exception.class, () -> AudioDecoder.create("/music/missing.mp3", null));
    }
}
