/*
 * Wires three settings-supplied sources into one chain that ends in this controller's display. The
 * constructor registers a success listener on the provider's task, then merges the sources. It
 * filters the merged items, wraps them with the first scheduler, maps them with a mapper built
 * from settings, wraps them with the second scheduler, and subscribes an InAppDisplayAdapter. The
 * adapter reads display and config from this object for every message, so those fields are the
 * state shared with it.
 */
package app.inappmessage;

import G4.b0_2;

import app.teltetor.MultiHandler;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import java.util.concurrent.Executor;

import s6.K_2;
import s6.Z_2;

public final class MessageDisplayController {

    /**
     * Read by the adapter for each displayed message, where it supplies the first seven wrapper
     * arguments.
     */
    public final G4.l_2 config;
    public final G4.k_2 callbacks;

    public MessageDisplayController(
            G4.E_2 settings,
            M4.g provider,
            G4.l_2 config,
            G4.k_2 callbacks,
            Executor executor) {
        this.config = config;
        this.callbacks = callbacks;

        // Any throwable from the wiring, including the null checks, is rethrown unchecked by
        // sneakyThrow, so the constructor fails instead of returning a half-wired controller.
        try {
            ((M4.f_2) provider).d()
                    .addOnSuccessListener(executor, new MultiHandler(3));

            // Merges the three trigger sources, filters them and hands the resulting messages to this controller.
            Z_2 secondSource = settings.j.b;
            Z_2 firstSource = settings.a;
            o6.a_2.a("source1 is null", firstSource);
            o6.a_2.a("source2 is null", secondSource);
            Z_2 thirdSource = settings.b;
            o6.a_2.a("source3 is null", thirdSource);
            // Array order is firstSource, secondSource, thirdSource; secondSource comes from
            // settings.j.b rather than straight from settings.
            J7.a_2[] sources = {firstSource, secondSource, thirdSource};
            s6.I_2 sourceArray = new s6.I_2(0, sources);
            u3.e_2 identity = o6.a_2.a;
            o6.a_2.b(3, "maxConcurrency");
            int bufferSize = i6.d_2.a;
            o6.a_2.b(bufferSize, "bufferSize");
            i6.d_2 merged;
            // When the source array is of the scalar-call type, its single value is used directly:
            // null yields s6.w_2.d, otherwise s6.o_2 wraps the value with the identity function.
            if ((Object) sourceArray instanceof p6.e_2) {
                Object value = ((p6.e_2) (Object) sourceArray).call();
                merged = value == null ? s6.w_2.d : new s6.o_2(value, 1, identity);
            } else {
                merged = new s6.C_2(sourceArray, bufferSize);
            }
            G4.i_2 filter = new G4.i_2(8);
            s6.r_2 filtered = new s6.r_2(merged, filter);
            b0_2 schedulers = settings.f;
            i6.p_2 firstScheduler = schedulers.a;
            o6.a_2.a("scheduler is null", firstScheduler);
            o6.a_2.b(bufferSize, "bufferSize");
            s6.E_2 observed = new s6.E_2(filtered, firstScheduler, bufferSize);
            G4.x_2 mapper = new G4.x_2(settings, 1);
            o6.a_2.b(2, "prefetch");
            i6.d_2 mapped;
            // Same scalar shortcut as above, but with the settings-based mapper instead of
            // identity.
            if ((Object) observed instanceof p6.e_2) {
                Object value = ((p6.e_2) (Object) observed).call();
                mapped = value == null ? s6.w_2.d : new s6.o_2(value, 1, mapper);
            } else {
                mapped = new s6.i_2(observed, mapper, B6.d_2.IMMEDIATE);
            }
            i6.p_2 secondScheduler = schedulers.b;
            o6.a_2.a("scheduler is null", secondScheduler);
            o6.a_2.b(bufferSize, "bufferSize");
            i6.d_2 activeSession = new s6.E_2(mapped, secondScheduler, bufferSize);

            // The adapter gets this controller before the constructor returns, and display has not
            // been assigned yet, so messages delivered at this point are dropped by the null check
            // in accept.
            InAppDisplayAdapter displayConsumer = new InAppDisplayAdapter(0, this);
            K_2 onSubscribe = K_2.INSTANCE;
            o6.a_2.a("onSubscribe is null", onSubscribe);
            // Subscribing is the last step, so every wrapper above exists before any item can
            // reach the adapter.
            activeSession.d(new z6.c_2(displayConsumer, onSubscribe));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Not assigned anywhere in this class; while it stays null the adapter drops every message.
     */
    public FirebaseInAppMessagingDisplay display;

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(...), but this
        // line always throws, so nothing is ever returned.
        throw (T) thrown;
    }
}
