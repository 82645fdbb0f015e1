/*
 * Turns each JSON string emitted by the data source's fetchServers flow into a list of
 * OperatorModel objects and publishes it through the operators LiveData. Collection runs in
 * viewModelScope, so it stops when the view model is cleared. An exception handler added to that
 * scope sends any error to CrashReporter.
 */
package com.selrabex.jimbo2023.app.ui.servers;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrabex.jimbo2023.app.dto.OperatorModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import reporting.CrashReporter;

import usecase.LocationUseCaseImpl;

/**
 * Holds the injected use case; fetchData loads the operators (with their locations and servers)
 * into operators, which the server picker observes.
 */
public final class ServerViewModel extends AndroidViewModel {
    /**
     * Reached only through its repository and data source, whose fetchServers flow supplies the
     * JSON.
     */
    public final LocationUseCaseImpl operatorsListUseCase;
    public final MutableLiveData<List<OperatorModel>> operators = new MutableLiveData<>();

    public ServerViewModel(Application application, LocationUseCaseImpl operatorsListUseCase) {
        super(application);
        // Throws at construction if the use case is null, so fetchData never sees a missing one.
        Intrinsics.checkNotNullParameter(operatorsListUseCase, "getOperatorsListUseCaseImpl");
        this.operatorsListUseCase = operatorsListUseCase;
    }

    /** Fetches the operator list from the backend once; a failure is reported and leaves operators unset. */
    public final void fetchData() {
        Function2 parse = (json, continuation) -> {
            // Each emission is parsed with a new Gson; the anonymous TypeToken keeps the
            // List<OperatorModel> element type. setValue needs the main thread, which
            // viewModelScope runs on.
            operators.setValue(new Gson().fromJson((String) json, new TypeToken<List<OperatorModel>>() {}.getType()));
            return Unit.INSTANCE;
        };
        // onEach attaches the parsing step, and launchIn starts collecting in the view model scope
        // plus the handler.
        FlowKt.launchIn(FlowKt.onEach(operatorsListUseCase.getRepository().getDataSource().fetchServers(), parse),
                CoroutineScopeKt.plus(ViewModelKt.getViewModelScope(this), CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, e) -> {
                    // The class and method names are passed as labels with the exception; the last
                    // argument is empty.
                    CrashReporter.report("ServerViewModel", "fetchData", e, "");
                    return Unit.INSTANCE;
                })));
    }
}
