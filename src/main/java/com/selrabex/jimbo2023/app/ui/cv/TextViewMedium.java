/*
 * Text view whose font follows the default locale's layout direction, loading the LTR font from a
 * medium-weight asset path and the RTL font from a light-weight one. The constructor gets the
 * application context through its Hilt view component, loads both fonts once, and applies the one
 * that matches. generatedComponent creates the component manager lazily.
 */
package com.selrabex.jimbo2023.app.ui.cv;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.ads.SingletonComponentImpl;
import app.ads.ViewModelComponentBuilder;

import java.util.Locale;

import entrypoints.MediumTextComponent;

public final class TextViewMedium extends AppCompatTextView implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    /**
     * False for each new view; set by the constructor so the two fonts load once.
     */
    public boolean injected;
    public Typeface typeFace;
    public Typeface typeFaceRTL;

    public TextViewMedium(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

        if (!this.injected) {
            this.injected = true;
            // If the generated component does not satisfy both casts, construction fails with
            // ClassCastException.
            ViewModelComponentBuilder injector = (ViewModelComponentBuilder)((MediumTextComponent) generatedComponent());
            SingletonComponentImpl appComponent = injector.component;
            Context ltrAssetsContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextProvider);
            Intrinsics.checkNotNull(ltrAssetsContext);
            // getClass throws NullPointerException if activityComponent is null; only the LTR load
            // is guarded this way.
            injector.activityComponent.getClass();
            // A missing font asset makes createFromAsset throw a RuntimeException.
            Typeface ltrTypeface = Typeface.createFromAsset(ltrAssetsContext.getAssets(), "fonts/Gilroy-Medium.ttf");
            Intrinsics.checkNotNullExpressionValue(ltrTypeface, "createFromAsset(...)");
            this.typeFace = ltrTypeface;
            // The RTL font is read through the same application component.
            Context rtlAssetsContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextProvider);
            Intrinsics.checkNotNull(rtlAssetsContext);
            Typeface rtlTypeface = Typeface.createFromAsset(rtlAssetsContext.getAssets(), "fonts/yekan_bakh_light.ttf");
            Intrinsics.checkNotNullExpressionValue(rtlTypeface, "createFromAsset(...)");
            this.typeFaceRTL = rtlTypeface;
        }

        // Example: an Urdu default locale yields RTL and typeFaceRTL, while a Spanish locale
        // yields LTR and typeFace.
        Typeface chosenTypeface = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ? this.typeFaceRTL : this.typeFace;

        if (chosenTypeface == null) {
            // Always throws, naming the field that was empty, so the throw null line is
            // unreachable.
            Intrinsics.throwUninitializedPropertyAccessException(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ? "typeFaceRTL" : "typeFace");
            throw null;
        } else
            setTypeface(chosenTypeface);
    }

    @Override
    public final Object generatedComponent() {
        // Built lazily on the first call, then reused.
        if (this.componentManager == null)
            this.componentManager = new ViewComponentManager(this, false);

        return this.componentManager.generatedComponent();
    }
}
