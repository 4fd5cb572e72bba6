package app.network;

import android.content.SharedPreferences;

import com.squareup.moshi.k_2;
import com.squareup.moshi.q_2;
import com.squareup.moshi.x_2;

import de.obrotec.android.data.models.ApiResponse;
import de.obrotec.android.data.models.BeaconList;
import de.obrotec.android.data.models.Livestreams;
import de.obrotec.android.data.models.Locations;
import de.obrotec.android.data.models.PartnerTypes;
import de.obrotec.android.data.models.SessionList;
import de.obrotec.android.data.models.Speakers;

import app.retrofit.y_2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;

import app.context.d_2;

import n8.e_2;
import n8.h_2;

import s8.p_2;

/**
 * Tries the network first. Only calls with a cache slot fall back to the last stored JSON when
 * anything fails.
 */
@e_2(c = "de.obrotec.android.data.network.MTMApiRepository$executeApiCall$1", f = "MTMApiRepository.kt", l = {}, m = "invokeSuspend")
public final class ExecuteApiCallContinuation extends h_2 implements p_2 {
    public final Integer $cacheIndex;
    public final String $cacheArg;
    public final fa.b_2 $call;
    public final MtmApiRepository repository;

    @Override
    public Object f(Object scope, Object completion) {
        d_2 continuation = (d_2) completion;
        return new ExecuteApiCallContinuation($cacheIndex, $cacheArg, $call, repository, continuation).h(j8.i_2.a);
    }

    @Override
    public final Object h(Object result) {
        h7.c_2.v(result);
        // Cache key and data type
        j8.c_2<String, Type> cacheKey = null;

        // Indices 0 to 5 map to fixed preference keys. Any other value, or null, leaves caching
        // off.
        if ($cacheIndex != null) {
            if ($cacheIndex == 0) {
                cacheKey = new j8.c_2<>("key_json_cache_schedule", x_2.e(ApiResponse.class, Locations.class));
            } else if ($cacheIndex == 1) {
                cacheKey = new j8.c_2<>("key_json_cache_speakers", x_2.e(ApiResponse.class, Speakers.class));
            } else if ($cacheIndex == 2) {
                cacheKey = new j8.c_2<>("key_json_cache_partners", x_2.e(ApiResponse.class, PartnerTypes.class));
            } else if ($cacheIndex == 3) {
                cacheKey = new j8.c_2<>("key_json_cache_beacons", BeaconList.class);
            } else if ($cacheIndex == 4) {
                // Sessions are cached per argument. For example, cacheArg "x" gives the key
                // key_json_cache_sessions_x.
                cacheKey = new j8.c_2<>(String.format("key_json_cache_sessions_%s", Arrays.copyOf(new Object[]{$cacheArg}, 1)), x_2.e(ApiResponse.class, SessionList.class));
            } else if ($cacheIndex == 5) {
                cacheKey = new j8.c_2<>("key_json_cache_livestreams", x_2.e(ApiResponse.class, Livestreams.class));
            }
        }

        Object body;
        try {
            y_2 response = $call.g();
            body = response.b;
            // A missing body becomes an exception, so it takes the same fallback path as a network
            // error.
            if (body == null) {
                throw new fa.h_2(response);
            }
            // Try store data in cache
            if (cacheKey != null) {
                k_2 adapter = repository.moshi.b(cacheKey.g);
                z0.a_2.g(adapter, "moshi.adapter(cacheKey.second)");
                SharedPreferences preferences = repository.preferences;
                String key = cacheKey.f;
                q9.e_2 objectBuffer = new q9.e_2();
                try {
                    adapter.e(new q_2(objectBuffer), body);
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
                String json = objectBuffer.X();
                z0.a_2.h(preferences, "<this>");
                z0.a_2.h(key, "key");
                // A fresh body overwrites the previous entry. apply() writes to disk in the
                // background.
                preferences.edit().putString(key, json).apply();
            }
        } catch (Exception e) {
            // An exception while storing the cache also lands here, so the stored entry can be
            // returned instead of the fresh body.
            ia.a_2.a(e);
            // nothing to fall back to without a cache key
            if (cacheKey == null) {
                throw e;
            }
            k_2 adapter = repository.moshi.b(cacheKey.g);
            z0.a_2.g(adapter, "moshi.adapter(cacheKey.second)");
            // try to load cache
            String json = repository.preferences.getString(cacheKey.f, null);
            // A missing entry or a stored JSON null rethrows the original error. A parse failure
            // of the stored JSON propagates its own exception.
            if (json == null) {
                throw e;
            }
            body = adapter.b(json);
            if (body == null) {
                throw e;
            }
        }
        return body;
    }

    public ExecuteApiCallContinuation(
            Integer $cacheIndex,
            String $cacheArg,
            fa.b_2 $call,
            MtmApiRepository repository,
            d_2 continuation
    ) {
        super(2, continuation);
        this.$cacheIndex = $cacheIndex;
        this.$cacheArg = $cacheArg;
        this.$call = $call;
        this.repository = repository;
    }

    @Override
    public final d_2 b(Object value, d_2 completion) {
        return new ExecuteApiCallContinuation($cacheIndex, $cacheArg, $call, repository, completion);
    }
}
