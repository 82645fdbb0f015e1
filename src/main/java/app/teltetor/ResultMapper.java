/*
 * Coil decoder factory that makes every image it receives decode as SVG. Each kind, including
 * values above 3, checks that the result, options and loader are non-null, then wraps the result's
 * source in a new SvgDecoder with the request options. The kind therefore never changes the
 * output. MainEventHandler uses kind 3 for country flags.
 */
package app.teltetor;

import kotlin.jvm.internal.Intrinsics;

import coil.ImageLoader;
import coil.decode.Decoder;
import coil.decode.SvgDecoder;
import coil.fetch.SourceResult;
import coil.request.Options;

public final class ResultMapper implements Decoder.Factory {
    public final int kind;


    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Decoder create(SourceResult result, Options options, ImageLoader loader) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "result");
                Intrinsics.checkNotNullParameter(options, "options");
                // The loader is used only for this null check, but a null loader still throws.
                Intrinsics.checkNotNullParameter(loader, "<anonymous parameter 2>");
                // A new decoder is built for each call, so no decoding state is shared between
                // images.
                return new SvgDecoder(result.getSource(), options);
            case 1:
                Intrinsics.checkNotNullParameter(result, "result");
                Intrinsics.checkNotNullParameter(options, "options");
                Intrinsics.checkNotNullParameter(loader, "<anonymous parameter 2>");
                return new SvgDecoder(result.getSource(), options);
            case 2:
                Intrinsics.checkNotNullParameter(result, "result");
                Intrinsics.checkNotNullParameter(options, "options");
                Intrinsics.checkNotNullParameter(loader, "<anonymous parameter 2>");
                return new SvgDecoder(result.getSource(), options);
            case 3:
                Intrinsics.checkNotNullParameter(result, "result");
                Intrinsics.checkNotNullParameter(options, "options");
                Intrinsics.checkNotNullParameter(loader, "<anonymous parameter 2>");
                return new SvgDecoder(result.getSource(), options);
            default:
                Intrinsics.checkNotNullParameter(result, "result");
                Intrinsics.checkNotNullParameter(options, "options");
                Intrinsics.checkNotNullParameter(loader, "<anonymous parameter 2>");
                return new SvgDecoder(result.getSource(), options);

        }
    }
}
