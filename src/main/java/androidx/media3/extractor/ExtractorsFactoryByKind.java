/*
 * Packs several small factory and predicate roles into one final class, with the int kind fixed at
 * construction choosing what each call does. createExtractors switches on kind to return one
 * container format's extractor array, evaluate chooses between two ID3 frame checks, and construct
 * chooses an empty collection type. The remaining ExtractorsFactory methods hand this instance and
 * their argument to ExtractorsFactoryDefaults whatever the kind. kind is the only state, and no
 * call order is required.
 */
package androidx.media3.extractor;

import android.net.Uri;

import com.google.firebase.components.ComponentContainer;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

import component.ComponentProvider;

import com.google.firebase.abt.component.AbtRegistrar;

import com.google.gson.internal.ObjectConstructor;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * One selector serves several interfaces, and each method reads only the selector values it cares
 * about. create and getConstructor ignore it completely.
 */
public final class ExtractorsFactoryByKind implements DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ExtractorsFactory, Id3Decoder.FramePredicate, ObjectConstructor, ComponentProvider {
    /**
     * Final and read on every call, so an instance always takes the same branch in each switch.
     * One value can drive several switches: kind 5 gives WAV extractors, the ID3 check in evaluate
     * and a TreeSet from construct.
     */
    public final int kind;

    /**
     * Any int is accepted without checks. Values with no case of their own reach each switch's
     * default branch instead of throwing.
     */
    public ExtractorsFactoryByKind(int selector) {
        this.kind = selector;
    }

    @Override
    public Object create(ComponentContainer componentLookup) {
        return AbtRegistrar.createComponent(componentLookup);
    }

    @Override
    public final Extractor[] createExtractors() {
        // Selectors 0, 5, 8 and anything above 16 have no case of their own and produce WAV
        // extractors.
        switch (this.kind) {
            case 1:
                return ExtractorsFactoryDefaults.createEmptyExtractors();
            case 2:
                return AmrExtractor.createExtractors();
            case 3:
                return FlacExtractor.createExtractors();
            case 4:
                return FlvExtractor.createExtractors();
            case 6:
                return MatroskaExtractor.createExtractors();
            case 7:
                return Mp3Extractor.createExtractors();
            case 9:
                return FragmentedMp4Extractor.createExtractors();
            case 10:
                return Mp4Extractor.createExtractors();
            case 11:
                return OggExtractor.createExtractors();
            case 12:
                return Ac3Extractor.createExtractors();
            case 13:
                return Ac4Extractor.createExtractors();
            case 14:
                return AdtsExtractor.createExtractors();
            case 15:
                return PsExtractor.createExtractors();
            case 16:
                return TsExtractor.createExtractors();
            default:
                // Negative values land here as well, since the switch sets no lower bound. For
                // example, kind -1 yields WAV extractors.
                return WavExtractor.createExtractors();
        }
    }

    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Only 5 routes to the ID3 check. Every other selector uses the MP3 check.
        switch (kind) {
            case 5:
                return Id3Decoder.matchesNoFrame(i, i2, i3, i4, i5);
            default:
                // Collection kinds land here too. For example, kind 23 gives a LinkedHashMap from
                // construct and the MP3 frame check here.
                return Mp3Extractor.isRequiredId3Frame(i, i2, i3, i4, i5);
        }
    }

    @Override
    public final ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        // The selector plays no part here. The call is forwarded with this instance unchanged.
        switch (kind) {
            default:
                return ExtractorsFactoryDefaults.experimentalSetCodecsToParseWithinGopSampleDependencies(this, i);
        }
    }

    @Override
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        switch (kind) {
            default:
                return ExtractorsFactoryDefaults.experimentalSetTextTrackTranscodingEnabled(this, z);
        }
    }

    @Override
    public Object construct() {
        // Anything outside 23 to 28 yields a TreeSet. TreeMap, TreeSet and ConcurrentSkipListMap
        // with natural ordering need mutually comparable keys. ConcurrentHashMap and
        // ConcurrentSkipListMap reject null keys and values.
        switch (this.kind) {
            case 23:
                // Iterates in insertion order, whereas the TreeMap of kind 24 iterates in sorted
                // key order.
                return new LinkedHashMap();
            case 24:
                return new TreeMap();
            case 25:
                return new ConcurrentHashMap();
            case 26:
                return new ConcurrentSkipListMap();
            case 27:
                // Kind 27 is the only one that returns a List. Every other kind gives a Map or a
                // Set.
                return new ArrayList();
            case 28:
                return new LinkedHashSet();
            default:
                return new TreeSet();
        }
    }

    @Override
    public Constructor getConstructor() {
        return DefaultExtractorsFactory.getExtensionExtractorConstructor();
    }

    @Override
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        // This class keeps no parser factory field, unlike ContainerExtractorsFactory, so the
        // argument only reaches the helper.
        switch (kind) {
            default:
                return ExtractorsFactoryDefaults.setSubtitleParserFactory(this, factory);
        }
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // URI and response headers are forwarded with this instance, whatever the selector.
        switch (kind) {
            default:
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
        }
    }
}
