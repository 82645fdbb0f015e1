package di

/** Module of the singleton component; its bindings are written out in app.ads.ProviderFactory. */
class AppModule
