/*
 * Text view for extra-bold text whose font depends on the default locale's layout direction. Its
 * Hilt view component supplies the application context, from which an LTR and an RTL font are
 * loaded out of assets. The constructor then applies the matching one, using the same two bold
 * asset paths as TextViewBold.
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

import entrypoints.ExtraBoldTextComponent;

public final class TextViewExtraBold extends AppCompatTextView implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    /**
     * Starts false on each instance; the constructor flips it so fonts load once.
     */
    public boolean injected;
    public Typeface typeFace;
    public Typeface typeFaceRTL;

    public TextViewExtraBold(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

        if (!this.injected) {
            this.injected = true;
            // The generated component has to pass both casts, or construction ends with
            // ClassCastException.
            ViewModelComponentBuilder injector = (ViewModelComponentBuilder)((ExtraBoldTextComponent) generatedComponent());
            SingletonComponentImpl appComponent = injector.component;
            Context ltrAssetsContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextProvider);
            Intrinsics.checkNotNull(ltrAssetsContext);
            // A null activityComponent makes getClass throw NullPointerException; only the LTR
            // load is preceded by this check.
            injector.activityComponent.getClass();
            // createFromAsset throws a RuntimeException when the asset path is not packaged.
            Typeface ltrTypeface = Typeface.createFromAsset(ltrAssetsContext.getAssets(), "fonts/Gilroy-Bold.ttf");
            Intrinsics.checkNotNullExpressionValue(ltrTypeface, "createFromAsset(...)");
            this.typeFace = ltrTypeface;
            // The same application component is reused for the RTL font.
            Context rtlAssetsContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextProvider);
            Intrinsics.checkNotNull(rtlAssetsContext);
            Typeface rtlTypeface = Typeface.createFromAsset(rtlAssetsContext.getAssets(), "fonts/yekan_bakh_bold.ttf");
            Intrinsics.checkNotNullExpressionValue(rtlTypeface, "createFromAsset(...)");
            this.typeFaceRTL = rtlTypeface;
        }

        // Example: a Hebrew default locale reports RTL and gets typeFaceRTL, while a German locale
        // reports LTR and gets typeFace.
        Typeface chosenTypeface = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ? this.typeFaceRTL : this.typeFace;

        if (chosenTypeface == null) {
            // The helper always throws with the empty field's name, so the throw null line never
            // runs.
            Intrinsics.throwUninitializedPropertyAccessException(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ? "typeFaceRTL" : "typeFace");
            throw null;
        } else
            setTypeface(chosenTypeface);
    }

    @Override
    public final Object generatedComponent() {
        // Created once on demand and returned from every later call.
        if (this.componentManager == null)
            this.componentManager = new ViewComponentManager(this, false);

        return this.componentManager.generatedComponent();
    }
}
