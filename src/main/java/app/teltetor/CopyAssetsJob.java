package app.teltetor;

import kotlin.jvm.internal.Intrinsics;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import logging.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Copies the geosite.dat and geoip.dat assets into the target directory, skipping any file that
 * already exists there.
 */
public final class CopyAssetsJob extends d7.j implements k7.p_2 {
    public final MainActivity activity;
    public final String dir;

    public CopyAssetsJob(b7.d_2 completion, MainActivity activity, String dir) {
        super(2, completion);
        this.activity = activity;
        this.dir = dir;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CopyAssetsJob) create(value, (b7.d_2) completion)).invokeSuspend(X6.l_2.a);
    }

    @Override
    public final b7.d_2 create(Object value, b7.d_2 completion) {
        return new CopyAssetsJob(completion, activity, dir);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c7.a_2 coroutineSingletons = c7.a_2.COROUTINE_SUSPENDED;
        W3.a_2.G(result);
        MainActivity context = this.activity;
        String[] assetNames = {"geosite.dat", "geoip.dat"};
        try {
            // Lists only the top level of the assets; any failure below is logged and ends the
            // whole copy.
            String[] files = context.getAssets().list("");
            if (files != null) {
                ArrayList matching = new ArrayList();
                for (String filename : files) {
                    if (Y6.i_2.z(filename, assetNames)) matching.add(filename);
                }
                // Only the assets that are not yet present in the target directory get copied
                ArrayList missing = new ArrayList();
                Iterator it = matching.iterator();
                while (it.hasNext()) {
                    String name = (String) it.next();
                    // A file that exists is never overwritten, even if it is empty or partial from
                    // an earlier failed copy.
                    if (!new File(dir, name).exists()) missing.add(name);
                }
                Iterator missingIt = missing.iterator();
                while (missingIt.hasNext()) {
                    String name = (String) missingIt.next();
                    File file = new File(dir, name);
                    // Each stream is closed in its own finally, output first and then input,
                    // passing on any failure so a close error does not hide the original one.
                    InputStream input = context.getAssets().open(name);
                    Throwable inputFailure = null;
                    try {
                        OutputStream output = new FileOutputStream(file);
                        Throwable outputFailure = null;
                        try {
                            Intrinsics.checkNotNull(input);
                            byte[] buffer = new byte[8192];
                            // Copies in 8192-byte chunks until read returns -1; a zero-length read
                            // writes nothing and the loop goes on.
                            for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
                                output.write(buffer, 0, read);
                            }
                        } catch (Throwable t) {
                            outputFailure = t;
                            throw t;
                        } finally {
                            f4.l0_2.n(output, outputFailure);
                        }
                    } catch (Throwable t) {
                        inputFailure = t;
                        throw t;
                    } finally {
                        f4.l0_2.n(input, inputFailure);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logError(context.logTag, "copyAssets", e, "lifecycleScope.launch");
        }
        return X6.l_2.a;
    }
}
