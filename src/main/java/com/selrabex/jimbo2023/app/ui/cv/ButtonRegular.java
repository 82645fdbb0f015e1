/*
 * Button whose font follows the default locale's layout direction. On construction it gets the
 * application context from its Hilt view component, loads one left-to-right and one right-to-left
 * font from the app's assets, and applies the one that matches. generatedComponent creates the
 * component manager the first time it is called.
 */
package com.selrabex.jimbo2023.app.ui.cv;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Locale;

import androidx.appcompat.widget.AppCompatButton;

import entrypoints.ButtonComponent;

import app.ads.ViewModelComponentBuilder;

public final class ButtonRegular extends AppCompatButton implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    /**
     * Guards the one-time font load; it is false on every new instance until the constructor sets
     * it.
     */
    public boolean injected;
    public Typeface typeFace;
    public Typeface typeFaceRTL;

    public ButtonRegular(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

        if (!this.injected) {
            this.injected = true;
            // The generated component must satisfy both casts, or a ClassCastException ends
            // construction.
            ViewModelComponentBuilder injector = (ViewModelComponentBuilder)((ButtonComponent)generatedComponent());
            Context ltrAssetsContext = ApplicationContextModule_ProvideContextFactory.provideContext(injector.component.applicationContextProvider);
            Intrinsics.checkNotNull(ltrAssetsContext);
            // getClass on activityComponent throws NullPointerException if that field is null,
            // stopping construction before any font is read.
            injector.activityComponent.getClass();
            // createFromAsset throws a RuntimeException if the named asset is not in the package.
            Typeface ltrTypeface = Typeface.createFromAsset(ltrAssetsContext.getAssets(), "fonts/Gilroy-Regular.ttf");
            Intrinsics.checkNotNullExpressionValue(ltrTypeface, "createFromAsset(...)");
            this.typeFace = ltrTypeface;
            Context rtlAssetsContext = ApplicationContextModule_ProvideContextFactory.provideContext(injector.component.applicationContextProvider);
            Intrinsics.checkNotNull(rtlAssetsContext);
            injector.activityComponent.getClass();
            Typeface rtlTypeface = Typeface.createFromAsset(rtlAssetsContext.getAssets(), "fonts/yekan_bakh_regular.ttf");
            Intrinsics.checkNotNullExpressionValue(rtlTypeface, "createFromAsset(...)");
            this.typeFaceRTL = rtlTypeface;
        }

        // Example: a Persian default locale gives RTL, so typeFaceRTL is applied; an English
        // locale gives LTR, so typeFace is applied.
        Typeface chosenTypeface = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ? this.typeFaceRTL : this.typeFace;

        if (chosenTypeface == null) {
            // This call always throws, naming the empty field, so the throw null after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ? "typeFaceRTL" : "typeFace");
            throw null;
        } else
            setTypeface(chosenTypeface);
    }

    @Override
    public final Object generatedComponent() {
        // Built on the first call and reused, so every later lookup returns the same component.
        if (this.componentManager == null)
            this.componentManager = new ViewComponentManager(this, false);

        return this.componentManager.generatedComponent();
    }
}
