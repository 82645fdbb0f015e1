package callbacks;

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import java.io.IOException;

import app.prefs.AppSettings;
import app.splash.SplashBaseUrlFallback;
import app.splash.SplashStepRunnable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Receives the backend's domain list (one base URL a line): the first one becomes BASE_URL and the
 * splash goes on (step 0). An empty or failed answer stores the fallback base URL (step 2), a failed
 * call too (step 3).
 */
public final class DomainResponseCallback implements Callback {
    public final int kind;
    public final SplashActivity activity;

    public DomainResponseCallback(int kind, SplashActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-2xx answer or one without a body counts as empty and leads to the fallback.
        String body = response.isSuccessful() && response.body() != null ? response.body().string() : "";
        // The first non-blank line wins. Later lines are ignored.
        for (String line : body.split("\n")) {
            if (!line.trim().isEmpty()) {
                AppSettings.BASE_URL.setString(line.trim());
                // OkHttp calls back on its own thread, so each splash step is posted to the UI
                // thread.
                activity.runOnUiThread(new SplashStepRunnable(activity, 0));
                return;
            }
        }
        AppSettings.BASE_URL.setString(new SplashBaseUrlFallback(activity).getFallbackUrl());
        activity.runOnUiThread(new SplashStepRunnable(activity, 2));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A failed call stores the same fallback as an empty answer but moves the splash to a
        // different step.
        AppSettings.BASE_URL.setString(new SplashBaseUrlFallback(activity).getFallbackUrl());
        activity.runOnUiThread(new SplashStepRunnable(activity, 3));
    }
}
