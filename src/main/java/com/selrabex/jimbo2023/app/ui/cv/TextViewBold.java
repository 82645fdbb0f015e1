/*
 * Text view that shows bold text in a font chosen by the default locale's layout direction. On
 * construction it asks its Hilt view component for the application context and loads an LTR and an
 * RTL font from assets, then applies the one that matches. The component manager is created lazily
 * by generatedComponent, which the constructor calls first.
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

import entrypoints.BoldTextComponent;

public final class TextViewBold extends AppCompatTextView implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    /**
     * False on each new instance; it ensures the asset fonts are loaded only once per view.
     */
    public boolean injected;
    public Typeface typeFace;
    public Typeface typeFaceRTL;

    public TextViewBold(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

        if (!this.injected) {
            this.injected = true;
            // A component that does not satisfy both casts throws ClassCastException here.
            ViewModelComponentBuilder injector = (ViewModelComponentBuilder)((BoldTextComponent) generatedComponent());
            // One application component serves both font loads.
            SingletonComponentImpl appComponent = injector.component;
            Context ltrAssetsContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextProvider);
            Intrinsics.checkNotNull(ltrAssetsContext);
            // getClass here acts as a null check: a null activityComponent throws
            // NullPointerException before any font is read. The RTL load below has no such check.
            injector.activityComponent.getClass();
            // A missing asset makes createFromAsset throw a RuntimeException and abort
            // construction.
            Typeface ltrTypeface = Typeface.createFromAsset(ltrAssetsContext.getAssets(), "fonts/Gilroy-Bold.ttf");
            Intrinsics.checkNotNullExpressionValue(ltrTypeface, "createFromAsset(...)");
            this.typeFace = ltrTypeface;
            Context rtlAssetsContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextProvider);
            Intrinsics.checkNotNull(rtlAssetsContext);
            Typeface rtlTypeface = Typeface.createFromAsset(rtlAssetsContext.getAssets(), "fonts/yekan_bakh_bold.ttf");
            Intrinsics.checkNotNullExpressionValue(rtlTypeface, "createFromAsset(...)");
            this.typeFaceRTL = rtlTypeface;
        }

        // Example: the RTL direction of an Arabic default locale selects typeFaceRTL, while the
        // LTR direction of a French locale selects typeFace.
        Typeface chosenTypeface = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ? this.typeFaceRTL : this.typeFace;

        if (chosenTypeface == null) {
            // The Kotlin helper always throws, naming whichever field was empty, so throw null
            // only satisfies the compiler.
            Intrinsics.throwUninitializedPropertyAccessException(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ? "typeFaceRTL" : "typeFace");
            throw null;
        } else
            setTypeface(chosenTypeface);
    }

    @Override
    public final Object generatedComponent() {
        // Created on the first call and then reused for every lookup.
        if (this.componentManager == null)
            this.componentManager = new ViewComponentManager(this, false);

        return this.componentManager.generatedComponent();
    }
}
