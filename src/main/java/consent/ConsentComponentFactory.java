/*
 * Assembles a new c_2 on each zza_3 call. It asks each of the seven stored providers for its value
 * and casts it to the type c_2 expects. It also passes the handler and dispatcher read from static
 * fields of F_2.
 */
package consent;

import android.app.Application;
import android.os.Handler;

public final class ConsentComponentFactory implements U_2 {

    public final U_2 contextProvider;
    public final U_2 cacheProvider;
    public final U_2 executorProvider;
    public final U_2 storeProvider;
    public final U_2 formProvider;
    public final U_2 networkProvider;
    public final U_2 threadProvider;

    /**
     * Fields are typed U_2, but zza_3 casts formProvider back to X_2 and networkProvider back to
     * ConsentInfoFactory, so those two must keep their declared types or zza_3 throws
     * ClassCastException.
     */
    public ConsentComponentFactory(c1.e_2 contextProvider, T_2 cacheProvider,
                                   T_2 executorProvider, T_2 storeProvider,
                                   X_2 formProvider, ConsentInfoFactory networkProvider,
                                   T_2 threadProvider) {
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.formProvider = formProvider;
        this.networkProvider = networkProvider;
        this.threadProvider = threadProvider;
    }

    @Override
    public c_2 zza_3() {
        Application application = (Application) this.contextProvider.zza_3();
        b_2 cache = (b_2) this.cacheProvider.zza_3();
        // The handler and dispatcher are read from F_2 on every call instead of coming from a
        // provider.
        Handler handler = F_2.a;
        G_2.c(handler);
        E_2 dispatcher = F_2.b;
        G_2.c(dispatcher);
        f_2 store = (f_2) this.executorProvider.zza_3();
        m_2 storage = (m_2) this.storeProvider.zza_3();
        M2.e_2 formFactory = ((X_2) this.formProvider).zza_3();
        D4.e_2 networkManager = ((ConsentInfoFactory) this.networkProvider).zza_3();
        V_2 executor = (V_2) this.threadProvider.zza_3();
        return new c_2(application, handler, dispatcher, store, storage, formFactory, networkManager, executor);
    }

}
