/*
 * Lists the installed apps sorted by label, each with a check, under two switches whose state
 * comes from the default preferences. onCreate fills apps and gives the adapter a copy of the
 * stored pref_per_app_proxy_set. reportMessage and onPause both treat adapter.payload as the set
 * of checked package names: reportMessage changes it in place, and onPause writes a copy of it
 * back.
 */
package com.selrabex.jimbo2023.app.ui.perapp;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.lists.ListRecyclerAdapter;
import app.ui.lists.PerAppCheckListener;

import databinding.AppBarBinding;
import com.selrabex.jimbo2023.app.R;
import com.selrabex.jimbo2023.app.v2ray.dto.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import listeners.ClickHandler;

/**
 * Per-app proxy screen: the installed apps with a check box each, the per-app proxy and bypass
 * switches. The checked packages are kept under pref_per_app_proxy_set, where the VPN service
 * reads them.
 */
public final class PerAppProxyActivity extends Hilt_PerAppProxyActivity {
    public final ArrayList<AppInfo> apps = new ArrayList<>();
    public ListRecyclerAdapter adapter;

    public SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_per_app);
        AppBarBinding appbar = AppBarBinding.bind(findViewById(R.id.appbar));
        appbar.appbarEnd.setVisibility(View.GONE);
        appbar.appbarStart.setOnClickListener(new ClickHandler(5, this));
        SwitchCompat perApp = findViewById(R.id.switch_per_app_proxy);
        perApp.setChecked(getPrefs().getBoolean("pref_per_app_proxy", false));
        // The two switches get listeners of one class that differ only by the number passed.
        perApp.setOnCheckedChangeListener(new PerAppCheckListener(this, 0));
        SwitchCompat bypass = findViewById(R.id.switch_bypass_apps);
        bypass.setChecked(getPrefs().getBoolean("pref_bypass_apps", false));
        bypass.setOnCheckedChangeListener(new PerAppCheckListener(this, 1));
        PackageManager pm = getPackageManager();
        // With flags 0 no extra package details are asked for; an entry whose applicationInfo is
        // null is skipped.
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            if (app == null) continue;
            // The system flag is a bit test on app.flags, so an app whose flags include
            // FLAG_SYSTEM is marked true.
            apps.add(new AppInfo(String.valueOf(app.loadLabel(pm)), info.packageName, app.loadIcon(pm),
                    (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0));
        }
        // Case is ignored, so "maps" sorts before "Music" because only the letters are compared.
        Collections.sort(apps, (left, right) -> left.getAppName().compareToIgnoreCase(right.getAppName()));
        // The set that getStringSet returns must not be changed, so it is copied first, and
        // reportMessage edits the copy.
        adapter = new ListRecyclerAdapter(this, apps, new HashSet<>(getPrefs().getStringSet("pref_per_app_proxy_set", new HashSet<>())));
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /** Checks the apps whose package names the message lists (all others first unchecked when clear). */
    public void reportMessage(String message, boolean clear) {
        HashSet<String> checked = (HashSet<String>) adapter.payload;
        if (clear) checked.clear();
        for (AppInfo app : apps) {
            // A package counts when its name appears anywhere in the message, so "com.a.b,com.c.d"
            // checks both, and only apps listed in apps can be added.
            if (message.contains(app.getPackageName())) checked.add(app.getPackageName());
        }
        // The whole list is redrawn because any row may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A fresh copy is stored so that later edits do not touch the saved instance; apply writes
        // without waiting, each time the screen is left.
        getPrefs().edit().putStringSet("pref_per_app_proxy_set", new HashSet<>((HashSet<String>) adapter.payload)).apply();
    }
}
