package app.splash;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import android.widget.LinearLayout;

import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import advertise.AdvertiseResponse;
import app.ads3.DialogBinding;
import dialogs.ServerDialogBinding;
import kotlin.ResultKt;
import app.compat.ConnectionEventHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.AppSettings;

/**
 * Handles the server's advertise response: it stores the user flags, then either shows a blocking
 * dialog or goes on to load smart profiles.
 */
public final class AdvertiseInfoHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;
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
        AdvertiseInfoHandler advertiseInfoHandler = (AdvertiseInfoHandler) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        advertiseInfoHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AdvertiseResponse advertiseResponse = (AdvertiseResponse) this.response;
        Log.e("sendAdvertiseInfo", "Response : " + advertiseResponse);
        boolean iranianUser = false;
        // Only 200 and 201 count as success; any other code shows a notice and the splash goes no
        // further here.
        if (advertiseResponse.getStatusCode() == 200 || advertiseResponse.getStatusCode() == 201) {
            // When the server omits the flag, both stored user flags keep their earlier values.
            if (advertiseResponse.getIranian() != null) {
                Boolean iranian = advertiseResponse.getIranian();
                AppSettings appSettings = AppSettings.IS_IRANIAN_USER_BY_SERVER;
                appSettings.setBoolean(iranian);
                // The user counts as such only if the server says so and the device time zone is
                // Asia/Tehran; either condition alone is not enough.
                if (ConnectionEventHelper.getSystemZoneId().equals("Asia/Tehran") && appSettings.getBoolean()) {
                    iranianUser = true;
                }
                AppSettings.IS_IRANIAN_USER.setBoolean(iranianUser);
            }
            // A null showDialog counts as false.
            if (Intrinsics.areEqual(advertiseResponse.getShowDialog(), Boolean.TRUE)) {
                SplashActivity splashActivity2 = this.activity;
                Dialog dialog = new Dialog(splashActivity2);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setDimAmount(0.4f);
                }
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                }
                ServerDialogBinding inflate = ServerDialogBinding.inflate(dialog.getLayoutInflater());
                // The dialog cannot be dismissed by back press or an outside tap, so the confirm
                // button is the only way out.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                ((ButtonRegular) inflate.firstButton).setVisibility(8);
                ((ButtonRegular) inflate.secondButton).setVisibility(8);
                ((ButtonRegular) inflate.actionButton).setOnClickListener(new DialogClickListener(dialog, splashActivity2, 0));
                int screenWidth = splashActivity2.getResources().getDisplayMetrics().widthPixels;
                double width = (double) screenWidth;
                // The dialog takes 90% of the screen width, for example 1080 px gives 972 px.
                int dialogWidth = (int) (width * 0.9d);
                // The content view is set before the container's layout params are read, so the
                // container is already attached when its width is changed.
                dialog.setContentView(inflate.root);
                LinearLayout linearLayoutCompat = inflate.content;
                ViewGroup.LayoutParams layoutParams = linearLayoutCompat.getLayoutParams();
                layoutParams.width = dialogWidth;
                linearLayoutCompat.setLayoutParams(layoutParams);
                dialog.setCancelable(false);
                dialog.show();
                DialogBinding binding = splashActivity2.binding;
                ((ProgressBar) binding.holder).setVisibility(8);
            } else if (!Intrinsics.areEqual(advertiseResponse.getSmartEnabled(), Boolean.TRUE) || !AppSettings.IS_IRANIAN_USER.getBoolean()) {
                // The server's switch decides; a foreign user with it on keeps the foreign smart path.
                AppSettings.SMART_ACTIVE.setBoolean(Boolean.valueOf(Intrinsics.areEqual(advertiseResponse.getSmartEnabled(), Boolean.TRUE)));
                SplashActivity splashActivity3 = this.activity;
                splashActivity3.loadProgressStep();
            } else {
                AppSettings.SMART_ACTIVE.setBoolean(Boolean.TRUE);
                SplashActivity splashActivity4 = this.activity;
                splashActivity4.loadProgressStep();
            }
        } else {
            SplashActivity splashActivity5 = this.activity;
            Toast.makeText(splashActivity5, splashActivity5.getString(R.string.notice_code_500), 1).show();
        }
        return Unit.INSTANCE;
    }
}
