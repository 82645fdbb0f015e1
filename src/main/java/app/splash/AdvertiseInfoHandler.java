/*
 * Handles the server's reply to the advertise-info request on the splash screen, running as a
 * Kotlin suspend lambda. create binds the reply to a new instance's response field, invoke runs
 * invokeSuspend once, and invokeSuspend acts on the reply. A 200 or 201 reply updates the stored
 * Iranian-user flags. It then either shows a blocking server dialog, or records the smart setting
 * and advances the splash progress. Any other status code only shows a long error toast.
 */
package app.splash;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import android.widget.LinearLayout;

import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import advertise.AdvertiseResponse;
import dialogs.ServerDialogBinding;
import kotlin.ResultKt;
import app.compat.ConnectionEventHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.AppSettings;

public final class AdvertiseInfoHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;
    /**
     * Holds the value passed to create; invokeSuspend casts it to AdvertiseResponse, so a value of
     * any other type throws ClassCastException there.
     */
    public Object response;

    public AdvertiseInfoHandler(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AdvertiseInfoHandler advertiseInfoHandler = new AdvertiseInfoHandler(this.activity, continuation);
        advertiseInfoHandler.response = value;
        return advertiseInfoHandler;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke builds a new instance through create, so every call works on its own reply;
        // the result of invokeSuspend is dropped and Unit is returned.
        AdvertiseInfoHandler advertiseInfoHandler = (AdvertiseInfoHandler) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        advertiseInfoHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure, before the reply is read.
        ResultKt.throwOnFailure(result);
        AdvertiseResponse advertiseResponse = (AdvertiseResponse) this.response;
        Log.e("sendAdvertiseInfo", "Response : " + advertiseResponse);
        boolean iranianUser = false;
        if (advertiseResponse.getStatusCode() == 200 || advertiseResponse.getStatusCode() == 201) {
            // When getIranian is null, neither flag is written and the earlier stored values
            // remain.
            if (advertiseResponse.getIranian() != null) {
                Boolean iranian = advertiseResponse.getIranian();
                AppSettings iranianByServer = AppSettings.IS_IRANIAN_USER_BY_SERVER;
                iranianByServer.setBoolean(iranian);
                // The server value is stored as received, but IS_IRANIAN_USER becomes true only if
                // the device zone is Asia/Tehran and the server also said true; for example,
                // server true with zone Europe/Berlin stores false.
                if (ConnectionEventHelper.getSystemZoneId().equals("Asia/Tehran") && iranianByServer.getBoolean()) {
                    iranianUser = true;
                }
                AppSettings.IS_IRANIAN_USER.setBoolean(iranianUser);
            }
            // Intrinsics.areEqual treats a null showDialog as false, so only an explicit TRUE
            // opens the dialog; this branch does not call loadProgressStep.
            if (Intrinsics.areEqual(advertiseResponse.getShowDialog(), Boolean.TRUE)) {
                SplashActivity splashActivity = this.activity;
                Dialog dialog = new Dialog(splashActivity);
                Window dimWindow = dialog.getWindow();
                if (dimWindow != null) {
                    dimWindow.setDimAmount(0.4f);
                }
                Window backgroundWindow = dialog.getWindow();
                if (backgroundWindow != null) {
                    backgroundWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                ServerDialogBinding dialogBinding = ServerDialogBinding.inflate(dialog.getLayoutInflater());
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // Only actionButton stays visible; its DialogClickListener receives the dialog,
                // the activity and id 0.
                dialogBinding.firstButton.setVisibility(View.GONE);
                dialogBinding.secondButton.setVisibility(View.GONE);
                dialogBinding.actionButton.setOnClickListener(new DialogClickListener(dialog, splashActivity, 0));
                int screenWidth = splashActivity.getResources().getDisplayMetrics().widthPixels;
                double width = screenWidth;
                // The dialog content is 90 percent of the screen width, truncated to an int: a
                // 1080 px wide screen gives 972 px.
                int dialogWidth = (int) (width * 0.9d);
                dialog.setContentView(dialogBinding.root);
                LinearLayout content = dialogBinding.content;
                ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
                // The width is written back with setLayoutParams so the resized params take effect
                // on the content view.
                layoutParams.width = dialogWidth;
                content.setLayoutParams(layoutParams);
                dialog.setCancelable(false);
                dialog.show();
                ((ProgressBar) splashActivity.binding.holder).setVisibility(View.GONE);
            } else if (!Intrinsics.areEqual(advertiseResponse.getSmartEnabled(), Boolean.TRUE) || !AppSettings.IS_IRANIAN_USER.getBoolean()) {
                // The server's switch decides; a foreign user with it on keeps the foreign smart path.
                AppSettings.SMART_ACTIVE.setBoolean(Boolean.valueOf(Intrinsics.areEqual(advertiseResponse.getSmartEnabled(), Boolean.TRUE)));
                this.activity.loadProgressStep();
            } else {
                // Reached only when smartEnabled is TRUE and IS_IRANIAN_USER is true, so here too
                // the stored value matches the server's switch.
                AppSettings.SMART_ACTIVE.setBoolean(Boolean.TRUE);
                this.activity.loadProgressStep();
            }
        } else {
            SplashActivity splashActivity = this.activity;
            // A status other than 200 or 201 only shows the notice_code_500 text; no flag is
            // written and the splash is not advanced.
            Toast.makeText(splashActivity, splashActivity.getString(R.string.notice_code_500), Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
