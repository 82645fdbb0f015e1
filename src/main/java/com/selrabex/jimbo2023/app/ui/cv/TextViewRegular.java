/*
 * Text view with regular-weight text whose font depends on the default locale's layout direction,
 * loaded from the same two asset paths as ButtonRegular. The constructor obtains the application
 * context from its Hilt view component, loads both fonts once, and applies the one that fits.
 * generatedComponent supplies the component and creates its manager on first use.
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

import app.ads.ViewModelComponentBuilder;

import java.util.Locale;

import entrypoints.RegularTextComponent;

public final class TextViewRegular extends AppCompatTextView implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    /**
     * False on every new instance, so the constructor loads both fonts exactly once.
     */
    public boolean injected;
    public Typeface typeFace;
    public Typeface typeFaceRTL;

    public TextViewRegular(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

        if (!this.injected) {
            this.injected = true;
            // Both casts must succeed on the generated component, or a ClassCastException stops
            // construction.
            ViewModelComponentBuilder injector = (ViewModelComponentBuilder)((RegularTextComponent) generatedComponent());
            Context ltrAssetsContext = ApplicationContextModule_ProvideContextFactory.provideContext(injector.component.applicationContextProvider);
            Intrinsics.checkNotNull(ltrAssetsContext);
            // getClass throws NullPointerException when activityComponent is null, halting before
            // the font is read; the check repeats before the RTL load.
            injector.activityComponent.getClass();
            // createFromAsset throws a RuntimeException for an asset path that is not packaged.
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

        // Example: an Arabic default locale gives RTL and typeFaceRTL; an Italian locale gives LTR
        // and typeFace.
        Typeface chosenTypeface = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ? this.typeFaceRTL : this.typeFace;

        if (chosenTypeface == null) {
            // This always throws with the empty field's name, so throw null is never executed.
            Intrinsics.throwUninitializedPropertyAccessException(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ? "typeFaceRTL" : "typeFace");
            throw null;
        } else
            setTypeface(chosenTypeface);
    }

    @Override
    public final Object generatedComponent() {
        // Created on the first call and reused by all later calls.
        if (this.componentManager == null)
            this.componentManager = new ViewComponentManager(this, false);

        return this.componentManager.generatedComponent();
    }
}
