package com.selrabex.jimbo2023.data.remote.di

/** Network module of the singleton component; its bindings are written out in app.ads.ProviderFactory. */
class ApiModule
