/*
 * Robolectric tests for the media helpers: extractor factories chosen by kind, listener event
 * dispatch, executors that post to the main looper, and upload data read from a file. Each test
 * gathers its outputs into one string or list and compares the whole thing, so both the order and
 * the count of calls are checked.
 */
package androidx.media3;

import static org.junit.Assert.*;

import android.os.Looper;
import androidx.media3.exoplayer.analytics.*;
import androidx.media3.exoplayer.dash.offline.DirectOrMainExecutor;
import androidx.media3.exoplayer.source.*;
import androidx.media3.extractor.ExtractorsFactoryByKind;
import androidx.media3.extractor.ExtractorDefaults;
import app.session.SessionAdapter;
import app.threading.MainExecutor;
import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;
import org.chromium.net.UploadDataSink;
import org.chromium.net.FileUploadProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MediaLibTest {
    @Test
    public void c1_extractorFactories() {
        String s = "";
        // Values of zero or more go to ExtractorsFactoryByKind. A negative i goes to
        // ContainerExtractorsFactory with kind -1 - i, so -1, -2 and -3 become 0, 1 and 2.
        for (int i : new int[] {1, 7, 16, 5, -1, -2, -3}) {
            Object[] e = i < 0 ? new androidx.media3.extractor.mkv.ContainerExtractorsFactory(null, -1 - i).createExtractors(null, null) : new ExtractorsFactoryByKind(i).createExtractors();
            // An empty array adds only a comma, which is why the expected string starts with ",":
            // kind 1 yields no extractors.
            s += e.length == 0 ? "," : e[0].getClass().getSimpleName() + ",";
        }
        assertEquals(",Mp3Extractor,TsExtractor,WavExtractor,MatroskaExtractor,FragmentedMp4Extractor,Mp4Extractor,", s);
        // evaluate gives different answers for the same arguments depending on the kind: true for
        // kind 7 and false for kind 5.
        assertTrue(new ExtractorsFactoryByKind(7).evaluate(3, 'C', 'O', 'M', 'M'));
        assertFalse(new ExtractorsFactoryByKind(5).evaluate(3, 'C', 'O', 'M', 'M'));
        // Only the collection type that construct returns is checked for each kind, not its
        // contents.
        assertTrue(new ExtractorsFactoryByKind(23).construct() instanceof LinkedHashMap && new ExtractorsFactoryByKind(27).construct() instanceof ArrayList && new ExtractorsFactoryByKind(3).construct() instanceof TreeSet);
        var x = new ExtractorsFactoryByKind(0).createExtractors()[0];
        assertTrue(ExtractorDefaults.getSniffFailureDetails(x).isEmpty() && ExtractorDefaults.getUnderlyingImplementation(x) == x);
    }

    @Test
    public void c2_playbackEvents() {
        var got = new ArrayList<>();
        var i = new LoadEventInfo();
        var d = new MediaLoadData();
        var e = new IOException();
        var t = new AnalyticsListener.EventTime();
        // A single dynamic proxy implements both listener interfaces and logs each call as the
        // method name followed by its last argument, so the log shows which callback fired and
        // with what final value.
        var al = (AnalyticsListener) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {AnalyticsListener.class, MediaSourceEventListener.class}, (p, m, a) -> got.add(m.getName() + a[a.length - 1]));
        var ml = (MediaSourceEventListener) al;
        // accept drives the MediaSourceEventListener view of the proxy and invoke drives the
        // AnalyticsListener view. The boolean passed in shows up as the true/false suffix.
        new LoadErrorOrLanguageCallback(null, i, d, e, true).accept(ml);
        new LoadErrorOrLanguageCallback(t, i, d, e, false).invoke(al);
        new PlaybackEventOrHistoryUpdate(t, null, null, 4).invoke(al);
        new PlaybackEventOrHistoryUpdate(null, i, d, 2, 2).accept(ml);
        new PlaybackEventOrHistoryUpdate(t, i, d, 5, 1).invoke(al);
        new FirstFrameEventOrConfigFetch(t, "s", 9L).invoke(al);
        // Entries follow call order, and each numeric suffix is the last argument the listener
        // method received.
        assertEquals(List.of("onLoadErrortrue", "onLoadErrorfalse", "onPositionDiscontinuity4", "onLoadStarted2", "onLoadStarted5", "onRenderedFirstFrame9"), got);
        var h = new HashMap<>();
        // The function given here returns its second and third arguments, so then yields the 60
        // (widened to long) and the same map that was passed in.
        assertEquals(List.of(60L, h), new FirstFrameEventOrConfigFetch((a, b, c) -> List.of(b, c), 60, h).then(null));
        assertThrows(IllegalStateException.class, () -> new SessionIdProvider(1).get());
    }

    @Test
    public void c3_executors() {
        var log = new ArrayList<>();
        // Kind 0 runs the task at once on the calling thread, so only 0 is logged before the main
        // looper is idled.
        new DirectOrMainExecutor(0).execute(() -> log.add(0));
        MainExecutor.sharedQueue.execute(() -> log.add(1));
        MainExecutor.getInstance().post(() -> log.add(Looper.myLooper() == Looper.getMainLooper()));
        // Tasks 1 and 2 wait in the paused Robolectric main looper and have not run yet.
        assertEquals(List.of(0), log);
        // Idling runs the queued tasks in posting order. The last one logs true because it ran on
        // the main looper.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0, 1, true), log);
    }

    @Test
    public void c4_fileUpload() throws Exception {
        var f = File.createTempFile("upl", "");
        // Five bytes, so the reads below reach the end of the file on the second chunk.
        java.nio.file.Files.writeString(f.toPath(), "hello");
        var sink = new ArrayList<>();
        var s = new UploadDataSink() {
            public void onReadSucceeded(boolean last) { sink.add(last); }
            public void onRewindSucceeded() { sink.add("rw"); }
        };
        var p = new FileUploadProvider(new SessionAdapter(0, f));
        assertEquals(5, p.getLength());
        // A three-byte buffer splits the file into "hel" and "lo".
        var b = ByteBuffer.allocate(3);
        String got = "";
        for (int k = 0; k < 5; k++) {
            // The rewind before the third read returns to byte 0, so reads three and four repeat
            // "hel" and "lo", and the fifth read gets nothing.
            if (k == 2) p.rewind(s);
            p.read(s, b.clear());
            got += new String(b.array(), 0, b.position()) + ",";
        }
        assertEquals("hel,lo,hel,lo,,", got);
        // A buffer with no room left (position 3 of 3) is rejected with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> p.read(s, b.position(3)));
        // Each of the five reads reports last=false, including the empty read at the end. "rw"
        // sits between the second and third read, and the read that throws adds nothing.
        assertEquals(List.of(false, false, "rw", false, false, false), sink);
        p.close();
        assertFalse(p.getChannel().isOpen());
    }
}
