package app.ui.servers;

import kotlin.jvm.internal.Intrinsics;

import base.UnitValue;

import androidx.viewpager2.widget.ViewPager2;

import app.ads3.DialogBinding;

import com.selrabex.jimbo2023.app.dto.OperatorModel;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;

import continuations.Completion;

import crash.CrashReporter;

import intrinsics.SuspendMarker;

import lambdas.SuspendBlock;

import pager.OperatorPagerAdapter;

import util.DimenReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import functions.TwoArgFunction;

import coroutines.TaskScope;

public final class SetupViewPagerCoroutine extends SuspendBlock implements TwoArgFunction {

    public final ServerActivity activity;

    public final List operators;

    public SetupViewPagerCoroutine(ServerActivity activity, List list, Completion completion) {
        super(2, completion);
        this.activity = activity;
        this.operators = list;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        return new SetupViewPagerCoroutine(activity, operators, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance and runs its body at once. The result is always Unit,
        // never the suspended marker.
        SetupViewPagerCoroutine coroutine = (SetupViewPagerCoroutine) create((TaskScope) p1, (Completion) p2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        DimenReader.throwIfFailed(value);
        List operators = this.operators;
        int selectedTab = ServerActivity.selectedTab;
        ServerActivity activity = this.activity;
        // Throws NullPointerException when activity is null, before any work is done.
        activity.getClass();
        try {
            // Only operators that have at least one country get a page
            ArrayList list = new ArrayList<>();
            // Elements must be OperatorModel. Any other type throws ClassCastException, which the
            // catch below logs.
            for (OperatorModel model : (List<OperatorModel>) operators) {
                if (!((Collection) model.getCountries()).isEmpty()) {
                    list.add(model);
                }
            }
            // An empty filtered list still yields an adapter, just with no pages.
            OperatorPagerAdapter adapter = new OperatorPagerAdapter(activity);
            adapter.operators = list;
            activity.operatorCollectionAdapter = adapter;
            DialogBinding binding = activity.binding;
            Intrinsics.checkNotNull(binding);
            ViewPager2 pager = (ViewPager2) binding.third;
            OperatorPagerAdapter current = activity.operatorCollectionAdapter;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("operatorCollectionAdapter");
                throw null;
            }
            pager.b(current);
            // Tabs are built from the same filtered list that was given to the adapter.
            activity.setupTabs(list);
        } catch (Exception e) {
            CrashReporter.log(activity.logTag, "setupViewPager", e, "");
        }
        return UnitValue.INSTANCE;
    }

}
