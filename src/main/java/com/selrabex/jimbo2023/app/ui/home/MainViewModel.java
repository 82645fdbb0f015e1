package com.selrabex.jimbo2023.app.ui.home;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrabex.jimbo2023.app.v2ray.dto.EConfigType;
import com.selrabex.jimbo2023.app.v2ray.dto.ProfileItem;
import com.selrabex.jimbo2023.app.v2ray.dto.ServersCache;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayServiceManager;

import java.util.ArrayList;

import app.teltetor.ViewModelFactories;
import kotlin.Lazy;
import kotlin.LazyKt;
import prefs.PrefsManager;
import repository.FcmRepositoryImpl;
import repository.LocationRepositoryImpl;
import usecase.ConnectionStatusUseCaseImpl;
import usecase.FcmUseCaseImpl;
import usecase.LocationUseCaseImpl;
import usecase.SettingsConfigMainUseCaseImpl;
import usecase.SettingsConfigUseCaseImpl;

/**
 * The main screen's view model, built by the graph with the use cases it reaches the backend
 * through: the server list (serverRepository), the FCM token (tokenRepository), the stored servers
 * (servers, in the stored order, the first being the one the VPN connects to) and the
 * connection state.
 */
public final class MainViewModel extends AndroidViewModel {
    public final LocationUseCaseImpl locationUseCase;
    public final FcmUseCaseImpl fcmUseCase;
    public final SettingsConfigUseCaseImpl settingsConfigUseCase;
    public final SettingsConfigMainUseCaseImpl settingsConfigMainUseCase;
    public final ConnectionStatusUseCaseImpl connectionStatusUseCase;
    public final LocationRepositoryImpl serverRepository;
    public final FcmRepositoryImpl tokenRepository;
    public final ArrayList<ServersCache> servers = new ArrayList<>();
    /**
     * The index LiveData is created on first access only.
     */
    public final Lazy<MutableLiveData<Integer>> serverIndex = LazyKt.lazy(ViewModelFactories.FIRST_FACTORY);
    /**
     * Starts false, meaning disconnected, until MainActivity finds a running service.
     */
    public final MutableLiveData<Boolean> connectionState = new MutableLiveData<>(false);

    public MainViewModel(Application application, LocationUseCaseImpl locationUseCase, FcmUseCaseImpl fcmUseCase,
                         SettingsConfigUseCaseImpl settingsConfigUseCase, SettingsConfigMainUseCaseImpl settingsConfigMainUseCase,
                         ConnectionStatusUseCaseImpl connectionStatusUseCase) {
        super(application);
        this.locationUseCase = locationUseCase;
        this.fcmUseCase = fcmUseCase;
        this.settingsConfigUseCase = settingsConfigUseCase;
        this.settingsConfigMainUseCase = settingsConfigMainUseCase;
        this.connectionStatusUseCase = connectionStatusUseCase;
        this.serverRepository = locationUseCase.getRepository();
        this.tokenRepository = fcmUseCase.getRepository();
    }

    public Context getContext() {
        return getApplication();
    }

    /** Reads the stored servers again, in their stored order. */
    public void reloadServers() {
        // Cleared first so repeated calls add no duplicates; a guid whose profile does not load is
        // skipped.
        servers.clear();
        for (String guid : PrefsManager.getServerGuids()) {
            ProfileItem profile = PrefsManager.loadProfile(guid);
            if (profile != null) {
                servers.add(new ServersCache(guid, profile));
            }
        }
    }

    /**
     * Keeps a server given as a full JSON config as a custom profile, so that the delay tests and
     * the VPN can reach it, first in the stored list and in servers; a config kept before keeps its
     * guid. Returns the guid.
     */
    public String importServer(String config) {
        // A config exactly equal to a stored raw one returns that guid and stores nothing new.
        for (String guid : PrefsManager.getServerGuids()) {
            if (config.equals(PrefsManager.loadRaw(guid))) {
                return guid;
            }
        }
        ProfileItem profile = ProfileItem.Companion.create(EConfigType.CUSTOM);
        // Throws when config is not a JSON object; at that point nothing has been stored.
        JsonObject json = JsonParser.parseString(config).getAsJsonObject();
        // Without a remarks key the server gets an empty name.
        profile.setRemarks(json.has("remarks") ? json.get("remarks").getAsString() : "");
        String guid = PrefsManager.saveProfile(profile);
        PrefsManager.saveRaw(guid, config);
        // Put first, so it is the server the VPN connects to.
        servers.add(0, new ServersCache(guid, profile));
        return guid;
    }

    /** After the selected server changed: the running VPN goes over to the first stored server. */
    public void reconnect() {
        reloadServers();
        // Restarted only while a tunnel runs, stopping before starting; otherwise the new first
        // server is used at the next connect.
        if (V2RayServiceManager.isRunning()) {
            V2RayServiceManager.INSTANCE.stopV2rayPoint();
            V2RayServiceManager.INSTANCE.startV2rayPoint();
        }
    }
}
