package app.network;

import android.content.SharedPreferences;

import c9.b0_2;
import c9.c0_2;
import c9.g0_2;

import com.squareup.moshi.v_2;

import app.context.e_2;
import app.context.f_2;

import p.h_2;

public final class MtmApiRepository {
    public final MtmApi api;
    public final SharedPreferences preferences;
    public final v_2 moshi;

    public MtmApiRepository(MtmApi api, SharedPreferences preferences, v_2 moshi) {
        z0.a_2.h(api, "api");
        z0.a_2.h(preferences, "preferences");
        z0.a_2.h(moshi, "moshi");
        this.api = api;
        this.preferences = preferences;
        this.moshi = moshi;
    }

    /**
     * Returns a deferred result. cacheIndex picks a cache slot for fallback, and null means no
     * cache. cacheArg is used only to build the sessions key.
     */
    public final <T> b0_2<T> executeApiCall(fa.b_2<T> call, Integer cacheIndex, String cacheArg) {
        c9.v_2 dispatcher = g0_2.b;
        f_2 context = dispatcher;
        ExecuteApiCallContinuation block = new ExecuteApiCallContinuation(cacheIndex, cacheArg, call, this, null);
        z0.a_2.h(context, "context");
        c9.v_2 defaultDispatcher = g0_2.a;
        // fall back to the default dispatcher when the context has no interceptor
        if (context != defaultDispatcher) {
            int interceptorKeyId = e_2.d;
            if (dispatcher.get(e_2.a_2.f) == null) {
                context = context.plus(defaultDispatcher);
            }
        }
        h_2.b(1);
        c0_2<T> deferred = new c0_2<>(context, true);
        deferred.W(1, deferred, block);
        return deferred;
    }

    /**
     * Mask bit 2 means cacheIndex was omitted and becomes null. Bit 4 means cacheArg was omitted
     * and becomes an empty string.
     */
    public static b0_2 executeApiCall$default(MtmApiRepository mtmApiRepository, fa.b_2 call, Integer num, String str, int i) {
        return mtmApiRepository.executeApiCall(call, (i & 2) != 0 ? null : num, (i & 4) != 0 ? "" : str);
    }
}
