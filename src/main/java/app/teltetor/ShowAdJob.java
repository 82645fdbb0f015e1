/*
 * Imports only share links it has not seen before. The "imported_links" store key holds every
 * imported line, each one followed by '\n', starting from a single '\n', so a lookup of '\n' +
 * line + '\n' matches whole lines only. New lines go to SmartAdHolder.importLinks under
 * subscription "main" and are then appended to that key.
 */
package app.teltetor;

import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import app.smartad.SmartAdHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import prefs.PrefsManager;

/**
 * Imports the fetched servers given as share links (one a line) as stored profiles, each link once
 * (the links already imported are kept in the store).
 */
public final class ShowAdJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final String links;

    public ShowAdJob(Continuation completion, MainActivity activity, String links) {
        super(2, completion);
        this.activity = activity;
        this.links = links;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Builds a fresh copy and runs its body at once on the calling thread; the body has no
        // suspension point, so a null completion, as DeferredAction passes, is enough.
        return ((ShowAdJob) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowAdJob(completion, activity, links);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The default "\n" lets even the first stored line be found as "\n" + line + "\n".
        String imported = PrefsManager.getStorage().getString("imported_links", "\n");
        StringBuilder fresh = new StringBuilder();
        for (String line : links.split("\n")) {
            // Blank lines are skipped; the other lines are compared untrimmed against the stored
            // text.
            if (!line.trim().isEmpty() && !imported.contains("\n" + line + "\n")) {
                fresh.append(line).append('\n');
            }
        }
        // Nothing is imported or written when every line was blank or already stored.
        if (fresh.length() > 0) {
            SmartAdHolder.importLinks(fresh.toString(), "main");
            // Every fresh line is recorded, including lines that importLinks could not parse, so
            // they are not tried again.
            PrefsManager.getStorage().putString("imported_links", imported + fresh);
        }
        return Unit.INSTANCE;
    }
}
