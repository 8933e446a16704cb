/*
 * Adapts Retrofit service methods declared as LiveData<Resource<T>>. Retrofit calls get for each
 * service method: get checks the declared return type and passes the Resource's type argument to a
 * LiveDataCallAdapter, and Retrofit's converter parses the body as that type. adapt then wraps the
 * Call in a LiveData that enqueues it on its first activation and posts the response or the
 * failure as a Resource.
 */
package com.torreria.internal.utils;

import androidx.lifecycle.LiveData;

import com.torreria.internal.repository.Resource;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets the REST API return {@code LiveData<Resource<T>>}: the call starts when the LiveData gets
 * its first observer and posts one success or error Resource.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null rather than throwing lets Retrofit try the next registered factory for
        // Call or other return types.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // A raw LiveData<Resource> gives no body type to the converter, so it is rejected when the
        // method is resolved rather than when a body is parsed.
        if (getRawType(observableType) != Resource.class
                || !(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("LiveData must hold a parameterized Resource");
        }
        // For LiveData<Resource<List<Foo>>> this is List<Foo>, the type the converter parses the
        // body into.
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
        return new LiveDataCallAdapter<>(bodyType);
    }

    static final class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<Resource<R>>> {
        private final Type responseType;

        LiveDataCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public LiveData<Resource<R>> adapt(final Call<R> call) {
            return new LiveData<Resource<R>>() {
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    super.onActive();
                    // compareAndSet lets the call run only once, since a Retrofit Call can be
                    // enqueued only once. Later inactive/active cycles and new observers get the
                    // last posted value instead of a new request.
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(new Callback<R>() {
                            @Override
                            public void onResponse(Call<R> call, Response<R> response) {
                                // postValue works from any thread, so this code does not depend on
                                // the executor Retrofit calls back on.
                                postValue(Resource.fromResponse(response));
                            }

                            @Override
                            public void onFailure(Call<R> call, Throwable throwable) {
                                postValue(Resource.<R>error(throwable));
                            }
                        });
                    }
                }
            };
        }
    }
}
