package app.teltetor;

import kotlin.jvm.internal.Intrinsics;

import app.decode.Decoder;
import app.decode.DecoderFactory;
import app.decode.SourceDecoder;
import app.fetch.FetchResult;
import app.image.ImagePipeline;
import app.imagerequest.DecodeOptions;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

/**
 * Decoder factory whose kinds all build the same source decoder; kind changes only the checks.
 */
public final class ResultMapper implements DecoderFactory {
    public final int kind;


    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Decoder create(FetchResult result, DecodeOptions options, ImagePipeline loader) {
        switch (this.kind) {
            case 0:
                int code = MainActivity.defaultCode;
                Intrinsics.checkNotNullParameter(result, "result");
                Intrinsics.checkNotNullParameter(options, "options");
                Intrinsics.checkNotNullParameter(loader, "<anonymous parameter 2>");
                return new SourceDecoder(result.source, options);
            case 1:
                int code2 = MainActivity.defaultCode;
                Intrinsics.checkNotNullParameter(result, "result");
                Intrinsics.checkNotNullParameter(options, "options");
                Intrinsics.checkNotNullParameter(loader, "<anonymous parameter 2>");
                return new SourceDecoder(result.source, options);
            case 2:
                int code3 = MainActivity.defaultCode;
                Intrinsics.checkNotNullParameter(result, "result");
                Intrinsics.checkNotNullParameter(options, "options");
                Intrinsics.checkNotNullParameter(loader, "<anonymous parameter 2>");
                return new SourceDecoder(result.source, options);
            case 3:
                Intrinsics.checkNotNullParameter(result, "result");
                Intrinsics.checkNotNullParameter(options, "options");
                Intrinsics.checkNotNullParameter(loader, "<anonymous parameter 2>");
                return new SourceDecoder(result.source, options);
            default:
                Intrinsics.checkNotNullParameter(result, "result");
                Intrinsics.checkNotNullParameter(options, "options");
                Intrinsics.checkNotNullParameter(loader, "<anonymous parameter 2>");
                return new SourceDecoder(result.source, options);

        }
    }
}
