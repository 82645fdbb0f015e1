/*
 * Builds the operator pages of ServerActivity inside a coroutine. It keeps the operators whose
 * countries collection is non-empty, creates an OperatorPagerAdapter holding them and stores it on
 * the activity. It then attaches that adapter to the ViewPager2 in the activity's binding and
 * calls setupTabs with the same filtered list. It runs straight through without suspending, and
 * any exception during setup is sent to CrashReporter instead of propagating.
 */
package app.ui.servers;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.viewpager2.widget.ViewPager2;

import app.ads3.DialogBinding;

import com.selrabex.jimbo2023.app.dto.OperatorModel;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;

import kotlin.coroutines.Continuation;

import reporting.CrashReporter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import pager.OperatorPagerAdapter;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetupViewPagerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ServerActivity activity;

    public final List operators;

    public SetupViewPagerCoroutine(ServerActivity activity, List operators, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.operators = operators;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SetupViewPagerCoroutine(activity, operators, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SetupViewPagerCoroutine coroutine = (SetupViewPagerCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List operators = this.operators;
        ServerActivity activity = this.activity;
        // getClass serves as a null check: a null activity throws here, before the try block, so
        // that failure is not reported to CrashReporter.
        activity.getClass();
        try {
            // Only operators that have at least one country get a page
            ArrayList withCountries = new ArrayList<>();
            for (OperatorModel operator : (List<OperatorModel>) operators) {
                if (!((Collection) operator.getCountries()).isEmpty()) {
                    withCountries.add(operator);
                }
            }
            OperatorPagerAdapter adapter = new OperatorPagerAdapter(activity);
            adapter.operators = withCountries;
            activity.operatorCollectionAdapter = adapter;
            // The binding must already be set when this runs; checkNotNull throws for null, and
            // the catch below reports that.
            DialogBinding binding = activity.binding;
            Intrinsics.checkNotNull(binding);
            ViewPager2 pager = (ViewPager2) binding.third;
            OperatorPagerAdapter current = activity.operatorCollectionAdapter;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("operatorCollectionAdapter");
                throw null;
            }
            pager.setAdapter(current);
            // setupTabs receives the same filtered list the adapter holds, so tabs and pages are
            // built from identical data.
            activity.setupTabs(withCountries);
        } catch (Exception e) {
            CrashReporter.report(activity.logTag, "setupViewPager", e, "");
        }
        return Unit.INSTANCE;
    }

}
