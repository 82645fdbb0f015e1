/*
 * Opens a stored link through the splash activity after a delayed post. Every kind, 0 through 4
 * and any other value, runs the same null check and calls openExternalLink with the same link.
 * Kind therefore only records which SplashTask branch posted the task.
 */
package app.splash;

import kotlin.jvm.internal.Intrinsics;

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

public final class DeepLinkTask implements Runnable {

    public final SplashActivity activity;

    public final String link;

    public final int kind;

    /**
     * SplashTask creates this only after checking that the link_from_notf extra is non-null.
     */
    public DeepLinkTask(SplashActivity activity, String link,int kind) {
        this.kind=kind;
        this.activity=activity;
        this.link=link;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openExternalLink(link);
                return;

            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openExternalLink(link);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openExternalLink(link);
                return;

            case 3:

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openExternalLink(link);
                return;

            default:

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openExternalLink(link);
                return;

        }
    }
}
