/*
 * Builds extractors for one container format chosen by the selector, giving each one the stored
 * subtitle parser factory. The remaining ExtractorsFactory methods ignore the selector and defer
 * to ExtractorsFactoryDefaults, passing this factory.
 */
package androidx.media3.extractor.mkv;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ExtractorsFactoryDefaults;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

public final class ContainerExtractorsFactory implements ExtractorsFactory {

    /**
     * 0 picks Matroska, 1 fragmented MP4, and any other value plain MP4.
     */
    public final int kind;
    /**
     * Passed to whichever extractor set createExtractors builds.
     */
    public final SubtitleParser.Factory subtitleParserFactory;

    public ContainerExtractorsFactory(SubtitleParser.Factory factory, int selector) {
        this.kind = selector;
        this.subtitleParserFactory = factory;
    }

    @Override
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            case 0:
                return MatroskaExtractor.createExtractors(this.subtitleParserFactory);
            case 1:
                return FragmentedMp4Extractor.createExtractors(this.subtitleParserFactory);
            // Covers every selector other than 0 and 1, including negative values.
            default:
                return Mp4Extractor.createExtractors(this.subtitleParserFactory);
        }
    }

    @Override
    public final ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        switch (this.kind) {
            default:
                // The switch has only a default branch, so every kind behaves the same.
                return ExtractorsFactoryDefaults.experimentalSetCodecsToParseWithinGopSampleDependencies(this, i);
        }
    }

    @Override
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        switch (this.kind) {
            default:
                return ExtractorsFactoryDefaults.experimentalSetTextTrackTranscodingEnabled(this, z);
        }
    }

    @Override
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        switch (this.kind) {
            default:
                // The field is final, so this call does not replace the factory this object uses.
                return ExtractorsFactoryDefaults.setSubtitleParserFactory(this, factory);
        }
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.kind) {
            default:
                // The uri and header map are handed to the defaults together with this factory.
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
        }
    }

}
