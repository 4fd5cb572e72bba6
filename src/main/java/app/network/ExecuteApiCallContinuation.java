/*
 * Runs one Retrofit call as a Kotlin coroutine body and keeps a JSON copy of the response in
 * SharedPreferences to fall back on. The call executes synchronously, so the body needs a
 * background thread, and MtmApiRepository starts it on the IO dispatcher. A cacheIndex from 0 to 5
 * selects a preference key and the Moshi type used both to write and to read the cached JSON; a
 * null index or any other value disables caching. When the call fails or returns no body, the
 * error is reported and the cached copy is returned if it exists and parses; otherwise the
 * original exception propagates.
 */
package app.network;

import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Types;

import de.obrotec.android.data.models.ApiResponse;
import de.obrotec.android.data.models.BeaconList;
import de.obrotec.android.data.models.Livestreams;
import de.obrotec.android.data.models.Locations;
import de.obrotec.android.data.models.PartnerTypes;
import de.obrotec.android.data.models.SessionList;
import de.obrotec.android.data.models.Speakers;

import retrofit2.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "de.obrotec.android.data.network.MTMApiRepository$executeApiCall$1", f = "MTMApiRepository.kt", l = {}, m = "invokeSuspend")
public final class ExecuteApiCallContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects the cache slot; executeCall maps each value to a key and a type.
    public final Integer $cacheIndex;
    // Used only for index 4, where it is formatted into the sessions key. Example: abc gives
    // key_json_cache_sessions_abc, so each argument has its own cached entry.
    public final String $cacheArg;
    // A Retrofit Call can be executed only once, so running this body a second time with the same
    // call fails.
    public final retrofit2.Call $call;
    // Supplies the Moshi instance and the SharedPreferences used for cache writes and reads.
    public final MtmApiRepository repository;

    @Override
    public Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        return new ExecuteApiCallContinuation($cacheIndex, $cacheArg, $call, repository, continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure before the body runs.
        kotlin.ResultKt.throwOnFailure(result);
        try {
            return executeCall();
        } catch (Exception e) {
            // Kotlin has no checked exceptions: the body's exception goes out unchanged
            kotlin.ResultKt.throwOnFailure(kotlin.ResultKt.createFailure(e));
            // Not reached, because the line above always throws; this throw lets the method end
            // without a return value.
            throw new AssertionError(e);
        }
    }

    private Object executeCall() throws Exception {
        // Cache key and data type
        kotlin.Pair<String, Type> cacheKey = null;

        // Example: index 1 stores under key_json_cache_speakers as ApiResponse of Speakers, while
        // index 3 uses plain BeaconList, matching the unwrapped beacons endpoint.
        if ($cacheIndex != null) {
            if ($cacheIndex == 0) {
                cacheKey = new kotlin.Pair<>("key_json_cache_schedule", Types.newParameterizedType(ApiResponse.class, Locations.class));
            } else if ($cacheIndex == 1) {
                cacheKey = new kotlin.Pair<>("key_json_cache_speakers", Types.newParameterizedType(ApiResponse.class, Speakers.class));
            } else if ($cacheIndex == 2) {
                cacheKey = new kotlin.Pair<>("key_json_cache_partners", Types.newParameterizedType(ApiResponse.class, PartnerTypes.class));
            } else if ($cacheIndex == 3) {
                cacheKey = new kotlin.Pair<>("key_json_cache_beacons", BeaconList.class);
            } else if ($cacheIndex == 4) {
                // Arrays.copyOf builds the one-element varargs array; a null cacheArg formats as
                // the text null.
                cacheKey = new kotlin.Pair<>(String.format("key_json_cache_sessions_%s", Arrays.copyOf(new Object[]{$cacheArg}, 1)), Types.newParameterizedType(ApiResponse.class, SessionList.class));
            } else if ($cacheIndex == 5) {
                cacheKey = new kotlin.Pair<>("key_json_cache_livestreams", Types.newParameterizedType(ApiResponse.class, Livestreams.class));
            }
        }

        Object body;
        try {
            // Blocking call; an error status gives a null body, which throws HttpException into
            // the fallback below.
            Response response = $call.execute();
            body = response.body();
            if (body == null) {
                throw new retrofit2.HttpException(response);
            }
            // Try store data in cache
            if (cacheKey != null) {
                // The same adapter type is used when reading back, so the stored JSON round-trips
                // to the body's type.
                JsonAdapter adapter = repository.moshi.adapter(cacheKey.getSecond());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(cacheKey.second)");
                SharedPreferences preferences = repository.preferences;
                String key = cacheKey.getFirst();
                okio.Buffer objectBuffer = new okio.Buffer();
                try {
                    adapter.toJson(JsonWriter.of(objectBuffer), body);
                } catch (IOException e) {
                    // AssertionError is an Error, not an Exception, so it skips the fallback catch
                    // and leaves the call.
                    throw new AssertionError(e);
                }
                String json = objectBuffer.readUtf8();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferences, "<this>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
                // apply writes in the background, and the body is returned without waiting for the
                // write.
                preferences.edit().putString(key, json).apply();
            }
        } catch (Exception e) {
            // Any Exception is reported, including a failed cache write after a good response; in
            // that case the older cached copy replaces the freshly fetched body.
            reporting.ErrorReporter.report(e);
            // nothing to fall back to without a cache key
            if (cacheKey == null) {
                throw e;
            }
            JsonAdapter adapter = repository.moshi.adapter(cacheKey.getSecond());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(cacheKey.second)");
            // try to load cache
            String json = repository.preferences.getString(cacheKey.getFirst(), null);
            if (json == null) {
                // With no cached copy, the original exception is rethrown unchanged.
                throw e;
            }
            // Malformed stored JSON makes fromJson throw, and that exception leaves instead of the
            // original one.
            body = adapter.fromJson(json);
            if (body == null) {
                throw e;
            }
        }
        return body;
    }

    public ExecuteApiCallContinuation(
            Integer $cacheIndex,
            String $cacheArg,
            retrofit2.Call $call,
            MtmApiRepository repository,
            Continuation continuation
    ) {
        // Arity 2 tells the coroutine runtime that this lambda takes a scope and a continuation.
        super(2, continuation);
        this.$cacheIndex = $cacheIndex;
        this.$cacheArg = $cacheArg;
        this.$call = $call;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Used by the coroutine builder to make a fresh instance bound to its completion; the
        // value argument is ignored.
        return new ExecuteApiCallContinuation($cacheIndex, $cacheArg, $call, repository, completion);
    }
}
