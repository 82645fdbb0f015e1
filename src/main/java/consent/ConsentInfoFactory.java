/*
 * Builds a new D4.e_2 on each zza_3 call from the executor, the D4.e_2 produced by the settings
 * provider and the store, plus the fixed value 18. settingsProvider must stay an e_2 for its cast.
 */
package consent;

public final class ConsentInfoFactory implements U_2 {

    public final U_2 contextProvider;
    public final U_2 settingsProvider;
    public final U_2 storeProvider;

    public ConsentInfoFactory(T_2 contextProvider, e_2 settingsProvider, T_2 storeProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public D4.e_2 zza_3() {
        V_2 executor = (V_2) this.contextProvider.zza_3();
        D4.e_2 networkDispatcher = ((e_2) this.settingsProvider).zza_3();
        f_2 store = (f_2) this.storeProvider.zza_3();

        return new D4.e_2(executor, networkDispatcher, store, 18);
    }

}
