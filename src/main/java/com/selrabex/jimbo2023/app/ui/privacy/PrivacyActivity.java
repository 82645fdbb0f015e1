/*
 * Shows the privacy screen in the language held by App.language. attachBaseContext rebuilds the
 * base context with that locale before any view is inflated. onCreate inflates the layout, checks
 * that five child views exist, keeps a binding of the root and accept button, and puts a click
 * listener on that button. binding is non-null only from onCreate until onDestroy.
 */
package com.selrabex.jimbo2023.app.ui.privacy;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import bindings.ActivityPrivacyBinding;

import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.ui.cv.TextViewExtraBold;
import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;

import java.util.Locale;

import clicks.ActivityClickListener;

public final class PrivacyActivity extends Hilt_PrivacyActivity {
    /**
     * Holds the root layout and accept button; null before onCreate binds it and after onDestroy.
     */
    public ActivityPrivacyBinding binding;

    @Override
    public final void attachBaseContext(Context context) {
        // App.language is read each time a base context is attached, so the locale follows its
        // value at that moment.
        String language = App.language;
        Locale locale = new Locale(language);
        // setDefault changes the process-wide default locale, not only this activity's.
        Locale.setDefault(locale);
        Configuration configuration = null;
        // With a null context the locale step is skipped and null is passed on to super.
        Resources resources = context != null ? context.getResources() : null;
        if (resources != null) {
            configuration = resources.getConfiguration();
        }
        if (configuration != null) {
            configuration.setLocale(locale);
            // createConfigurationContext returns a new context carrying the locale; the original
            // is kept if it returns null.
            Context configuredContext = context.createConfigurationContext(configuration);
            if (configuredContext != null) {
                context = configuredContext;
            }
        }
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; setContentView attaches it below.
        View root = getLayoutInflater().inflate(R.layout.activity_privacy, null, false);
        // Each required child view is checked in turn; missingId tracks the id reported on failure
        int missingId = R.id.privacy_background;
        ImageView background = (ImageView) ViewBindings.findChildViewById(root, R.id.privacy_background);
        if (background != null) {
            missingId = R.id.privacy_accept;
            TextView acceptButton = (TextView) ViewBindings.findChildViewById(root, R.id.privacy_accept);
            if (acceptButton != null) {
                missingId = R.id.privacy_logo;
                ImageView logo = (ImageView) ViewBindings.findChildViewById(root, R.id.privacy_logo);
                if (logo != null) {
                    missingId = R.id.privacy_message;
                    TextViewMedium message = (TextViewMedium) ViewBindings.findChildViewById(root, R.id.privacy_message);
                    if (message != null) {
                        missingId = R.id.privacy_title;
                        TextViewExtraBold title = (TextViewExtraBold) ViewBindings.findChildViewById(root, R.id.privacy_title);
                        if (title != null) {
                            // Only the root and accept button go into the binding; the other views
                            // are looked up just to check that they exist.
                            this.binding = new ActivityPrivacyBinding((ConstraintLayout) root, acceptButton);
                            setContentView(root);
                            ActivityPrivacyBinding activityPrivacyBinding = this.binding;
                            Intrinsics.checkNotNull(activityPrivacyBinding);
                            activityPrivacyBinding.button.setOnClickListener(new ActivityClickListener(2, this));
                            return;
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; missingId then holds the id of the first missing view,
        // which appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared so the destroyed view tree is no longer reachable through the binding.
        this.binding = null;
    }
}
