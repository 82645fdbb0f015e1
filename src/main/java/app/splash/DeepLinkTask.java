package app.splash;

import kotlin.jvm.internal.Intrinsics;

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

/**
 * Opens a notification link after splash routing. kind only records which branch posted the task;
 * every kind does the same thing.
 */
public final class DeepLinkTask implements Runnable {

    public final SplashActivity activity;

    public final String link;

    public final int kind;

    public DeepLinkTask(SplashActivity activity, String link,int kind) {
        this.kind=kind;
        this.activity=activity;
        this.link=link;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SplashActivity this$0 = this.activity;
                String linkFromNotf = this.link;
                int i = SplashActivity.initialState;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Posted 1000 ms after the routing branch, which may already have called finish()
                // on this activity.
                this$0.openExternalLink(linkFromNotf);
                return;

            case 1:
                SplashActivity this$02 = this.activity;
                String linkFromNotf2 = this.link;
                int i2 = SplashActivity.initialState;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.openExternalLink(linkFromNotf2);
                return;
            case 2:
                SplashActivity this$03 = this.activity;
                String linkFromNotf3 = this.link;
                int i3 = SplashActivity.initialState;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.openExternalLink(linkFromNotf3);
                return;

            case 3:

                SplashActivity this$04 = this.activity;
                String linkFromNotf4 = this.link;
                int i4 = SplashActivity.initialState;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.openExternalLink(linkFromNotf4);
                return;

            default:

                SplashActivity this$05 = this.activity;
                String linkFromNotf5 = this.link;
                int i5 = SplashActivity.initialState;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                this$05.openExternalLink(linkFromNotf5);
                return;

        }
    }
}
