/*
 * Serves two callback roles, chosen by kind and target. As a consumer, accept casts target to
 * MessageDisplayController and passes each incoming message to that controller's display;
 * MessageDisplayController builds it with kind 0 and itself as target. As a factory, c passes
 * target and the container to the static method of the registrar that kind selects. A target of
 * the wrong class fails with ClassCastException at the cast.
 */
package app.inappmessage;

import app.ads3.DialogBinding;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;

public final class InAppDisplayAdapter implements m6.b_2, Q3.c_2 {

    public final int kind;
    public final Object target;

    public InAppDisplayAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object msg) {
        K4.n_2 inAppMessage = (K4.n_2) msg;
        MessageDisplayController controller = (MessageDisplayController) target;
        FirebaseInAppMessagingDisplay display = controller.display;
        // A message that arrives while display is null is dropped, not retried.
        if (display != null) {
            K4.h_2 campaign = inAppMessage.a;
            G4.l_2 config = controller.config;

            // The campaign is passed twice: as the first argument, and inside the new G4.p_2 along
            // with the config's seven fields and the message's b.
            display.displayMessage(
                    campaign,
                    new G4.p_2(
                            config.a,
                            config.b,
                            config.c,
                            config.d,
                            config.e,
                            config.f,
                            config.g,
                            campaign,
                            inAppMessage.b));
        }
    }

    // kind 1 creates the in-app messaging component, any other kind the display component
    @Override
    public Object c(DialogBinding container) {
        switch (kind) {
            case 1:
                return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) target, container);
            default:
                return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) target, container);
        }
    }
}
