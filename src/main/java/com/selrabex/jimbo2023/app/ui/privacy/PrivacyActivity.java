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
import com.selrabex.jimbo2023.app.ui.cv.TextViewExtraBold;
import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;

import java.util.Locale;

import clicks.ActivityClickListener;

/**
 * Screen that forces the app language and inflates its layout by hand, checking each required
 * child view.
 */
public final class PrivacyActivity extends Hilt_PrivacyActivity {
    public static final int NO_FLAGS = 0;
    public ActivityPrivacyBinding binding;

    @Override
    public final void attachBaseContext(Context context) {
        App app = App.instance;
        // The locale is set before super.attachBaseContext, so resources for this activity resolve
        // in App.language.
        String language = App.language;
        Locale locale = new Locale(language);
        // This changes the process-wide default locale, not only this activity's.
        Locale.setDefault(locale);
        Configuration configuration = null;
        // With a null context or no configuration, the original context is passed through
        // unchanged.
        Resources resources = context != null ? context.getResources() : null;
        if (resources != null) {
            configuration = resources.getConfiguration();
        }
        if (configuration != null) {
            configuration.setLocale(locale);
            Context createConfigurationContext = context.createConfigurationContext(configuration);
            // If no configured context is returned, the original context is kept rather than
            // passing null to super.
            if (createConfigurationContext != null) {
                context = createConfigurationContext;
            }
        }
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558435, null, false);
        // Each required child view is checked in turn; i tracks the id reported on failure
        int i = 2131361910;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131361910);
        if (imageView != null) {
            i = 2131361925;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131361925);
            if (textView != null) {
                i = 2131362147;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362147);
                if (imageView2 != null) {
                    i = 2131362462;
                    TextViewMedium textViewMedium = (TextViewMedium) ViewBindings.findChildViewById(inflate, 2131362462);
                    if (textViewMedium != null) {
                        i = 2131362463;
                        TextViewExtraBold textViewExtraBold = (TextViewExtraBold) ViewBindings.findChildViewById(inflate, 2131362463);
                        if (textViewExtraBold != null) {
                            // Only the root and one text view are kept in the binding; the other
                            // views are checked for presence but not stored.
                            this.binding = new ActivityPrivacyBinding((ConstraintLayout) inflate, textView);
                            setContentView(inflate);
                            ActivityPrivacyBinding activityPrivacyBinding = this.binding;
                            Intrinsics.checkNotNull(activityPrivacyBinding);
                            ((TextView) activityPrivacyBinding.button).setOnClickListener(new ActivityClickListener(2, this));
                            return;
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; i then holds the id of the first missing view, which
        // appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared so the view tree is not held after destroy; any later access to binding sees
        // null.
        this.binding = null;
    }
}
