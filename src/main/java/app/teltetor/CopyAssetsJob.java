/*
 * Copies the bundled geosite.dat and geoip.dat assets into the directory given at construction,
 * skipping any that already exist there. The job lists the asset root, keeps only those two names,
 * drops the ones whose target file exists, then streams each remaining asset across with an 8 KB
 * buffer. Any exception goes to CrashReporter with the activity's log tag, which stops the
 * remaining copies while the coroutine itself still completes with Unit.
 */
package app.teltetor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import reporting.CrashReporter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class CopyAssetsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * Target directory path; each file is created directly under it with the asset's own name, and
     * the directory itself is not created here.
     */
    public final String dir;

    public CopyAssetsJob(Continuation completion, MainActivity activity, String dir) {
        super(2, completion);
        this.activity = activity;
        this.dir = dir;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CopyAssetsJob) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CopyAssetsJob(completion, activity, dir);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MainActivity activity = this.activity;
        String[] assetNames = {"geosite.dat", "geoip.dat"};
        try {
            // Lists the asset root only, so an asset that does not appear in this listing is never
            // copied, even if it has one of the two names.
            String[] files = activity.getAssets().list("");
            if (files != null) {
                ArrayList matching = new ArrayList();
                for (String filename : files) {
                    // Only exact name matches pass; names from subfolders or with other case are
                    // dropped.
                    if (ArraysKt.contains(assetNames, filename)) matching.add(filename);
                }
                // Only the assets that are not yet present in the target directory get copied
                ArrayList missing = new ArrayList();
                Iterator matchingIt = matching.iterator();
                while (matchingIt.hasNext()) {
                    String name = (String) matchingIt.next();
                    if (!new File(dir, name).exists()) missing.add(name);
                }
                Iterator missingIt = missing.iterator();
                while (missingIt.hasNext()) {
                    String name = (String) missingIt.next();
                    File file = new File(dir, name);
                    InputStream input = activity.getAssets().open(name);
                    Throwable inputFailure = null;
                    try {
                        OutputStream output = new FileOutputStream(file);
                        Throwable outputFailure = null;
                        try {
                            // A null asset stream throws here, and that exception ends up in the
                            // crash report below.
                            Intrinsics.checkNotNull(input);
                            byte[] buffer = new byte[8192];
                            // read returns -1 at end of stream, which ends the loop; for example,
                            // a 20,000-byte asset can be written as 8192, 8192 and 3616 bytes.
                            for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
                                output.write(buffer, 0, read);
                            }
                        } catch (Throwable t) {
                            outputFailure = t;
                            throw t;
                        } finally {
                            // closeFinally closes the output and, if the body already threw,
                            // attaches any close error as suppressed, so the first error is not
                            // hidden; output closes before input.
                            CloseableKt.closeFinally(output, outputFailure);
                        }
                    } catch (Throwable t) {
                        inputFailure = t;
                        throw t;
                    } finally {
                        CloseableKt.closeFinally(input, inputFailure);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from listing, opening or copying lands here and stops the remaining
            // copies; files already copied stay in place.
            CrashReporter.report(activity.logTag, "copyAssets", e, "lifecycleScope.launch");
        }
        return Unit.INSTANCE;
    }
}
