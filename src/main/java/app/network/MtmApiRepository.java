/*
 * Holds the API, the preferences and the Moshi instance, and turns a Retrofit call into a Deferred
 * result computed on the IO dispatcher. The cache index and argument are handed to
 * ExecuteApiCallContinuation, which performs the call and the cache write or fallback read.
 */
package app.network;

import android.content.SharedPreferences;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class MtmApiRepository {
    public final MtmApi api;
    public final SharedPreferences preferences;
    public final Moshi moshi;

    public MtmApiRepository(MtmApi api, SharedPreferences preferences, Moshi moshi) {
        // Rejects null dependencies at construction, as Kotlin non-null parameters require.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.api = api;
        this.preferences = preferences;
        this.moshi = moshi;
    }

    public final <T> Deferred<T> executeApiCall(Call<T> call, Integer cacheIndex, String cacheArg) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        ExecuteApiCallContinuation block = new ExecuteApiCallContinuation(cacheIndex, cacheArg, call, this, null);
        // Started in GlobalScope, so no screen's lifecycle cancels the work. DEFAULT start
        // schedules it at once, and callers await the Deferred for the body or the thrown
        // exception.
        return BuildersKt.async(GlobalScope.INSTANCE, dispatcher, CoroutineStart.DEFAULT, block);
    }

    // The forms Kotlin callers use when they leave out the trailing arguments
    public final <T> Deferred<T> executeApiCall(Call<T> call, Integer cacheIndex) {
        return executeApiCall$default(this, call, cacheIndex, null, 4);
    }

    public final <T> Deferred<T> executeApiCall(Call<T> call) {
        return executeApiCall$default(this, call, null, null, 6);
    }

    public static Deferred executeApiCall$default(MtmApiRepository repository, Call call, Integer cacheIndex, String cacheArg, int mask) {
        // Bit 2 replaces cacheIndex with null and bit 4 replaces cacheArg with an empty string.
        // Mask 4 keeps the given index, and mask 6 defaults both.
        return repository.executeApiCall(call, (mask & 2) != 0 ? null : cacheIndex, (mask & 4) != 0 ? "" : cacheArg);
    }
}
