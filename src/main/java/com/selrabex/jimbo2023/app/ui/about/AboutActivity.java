/*
 * Screen that applies the app's chosen language to its context before creation, then inflates and
 * binds its layout by hand. It hides the app bar's end item, shows the start item with a click
 * handler, and drops the binding on destroy.
 */
package com.selrabex.jimbo2023.app.ui.about;

import kotlin.jvm.internal.Intrinsics;

import databinding.AboutBinding;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import databinding.AppBarBinding;
import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.App;

import java.util.Locale;

import listeners.ClickHandler;

public final class AboutActivity extends Hilt_AboutActivity {
    public AboutBinding binding;

    @Override
    public final void attachBaseContext(Context context) {
        // Locale.setDefault changes the process-wide default, so views that later read
        // Locale.getDefault(), like the cv widgets choosing fonts by direction, also follow
        // App.language.
        Locale locale = new Locale(App.language);
        Locale.setDefault(locale);
        Configuration configuration = null;
        // A null context or a missing configuration skips localization, and the original context
        // goes to super unchanged.
        Resources resources = context != null ? context.getResources() : null;
        if (resources != null)
            configuration = resources.getConfiguration();
        if (configuration != null) {
            configuration.setLocale(locale);
            Context localizedContext = context.createConfigurationContext(configuration);
            // The localized context, whose resources use the new locale, replaces the given one
            // only when it is non-null.
            if (localizedContext != null)
                context = localizedContext;
        }
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.about, null, false);
        View appbarView = ViewBindings.findChildViewById(root, R.id.appbar);
        // Manual view binding: a layout without the appbar child fails at once, with the resource
        // name in the message.
        if (appbarView == null)  {
            String resourceName = root.getResources().getResourceName(R.id.appbar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        AppBarBinding appbar = AppBarBinding.bind(appbarView);
        LinearLayoutCompat rootLayout = (LinearLayoutCompat) root;
        this.binding = new AboutBinding(rootLayout, appbar, 9);
        setContentView(rootLayout);
        Intrinsics.checkNotNull(this.binding);
        this.binding.appbar.appbarEnd.setVisibility(View.GONE);
        Intrinsics.checkNotNull(this.binding);
        this.binding.appbar.appbarStart.setVisibility(View.VISIBLE);
        Intrinsics.checkNotNull(this.binding);
        this.binding.appbar.appbarStart.setOnClickListener(new ClickHandler(0, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the reference releases the view tree after destruction; any later read of
        // binding sees null.
        this.binding = null;
    }
}
