/*
 * Plugs into Retrofit as a call adapter factory that produces RxJava 1 Completable, Single or
 * Observable results whose errors pass through RetrofitException.fromThrowable. get asks the
 * RxJava adapter factory for a matching adapter and wraps it. The wrapper reports the delegate's
 * response type and, in adapt, attaches an error-resume step picked by the runtime type of the
 * delegate's stream. The private constructor leaves create as the only way to get an instance.
 */
package retrofit.errorhandling;

import com.velnerix.bbm.app.net.error.RetrofitException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
  /**
   * There is one RxJava 1 factory per instance, and only return types it accepts get an
   * error-mapping adapter.
   */
  private final RxJavaCallAdapterFactory rxFactory = RxJavaCallAdapterFactory.create();

  private ErrorHandlingCallAdapterFactory() {
  }

  public static CallAdapter.Factory create() {
    return new ErrorHandlingCallAdapterFactory();
  }

  @Override
  public CallAdapter get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    CallAdapter adapter = rxFactory.get(returnType, annotations, retrofit);
    // A null result tells Retrofit that this factory does not handle the return type, so Retrofit
    // moves on to the next registered factory.
    if (adapter == null) {
      return null;
    }
    return new ErrorHandlingCallAdapter(adapter);
  }

  // Wraps the RxJava adapter so that errors come out as RetrofitException.
  private static class ErrorHandlingCallAdapter implements CallAdapter {
    private final CallAdapter delegate;

    public ErrorHandlingCallAdapter(CallAdapter delegate) {
      this.delegate = delegate;
    }

    private static Single toSingleError(Throwable throwable) {
      return Single.error(RetrofitException.fromThrowable(throwable));
    }

    private static Observable toObservableError(Throwable throwable) {
      return Observable.error(RetrofitException.fromThrowable(throwable));
    }

    @Override
    public Type responseType() {
      return delegate.responseType();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object adapt(Call call) {
      // The delegate builds the reactive stream for the call first. Only its errors are replaced
      // below; emitted values pass through unchanged.
      Object result = delegate.adapt(call);
      // Both lambdas hand the throwable to RetrofitException.fromThrowable; any result that is not
      // a Single is cast to Observable.
      // A Completable (no response body) is neither, and gets its errors the same way.
      if (result instanceof Completable) {
        return ((Completable) result).onErrorResumeNext(
            throwable -> Completable.error(RetrofitException.fromThrowable((Throwable) throwable))
        );
      }
      if (result instanceof Single) {
        return ((Single) result).onErrorResumeNext(
            throwable -> toSingleError((Throwable) throwable)
        );
      }
      return ((Observable) result).onErrorResumeNext(
          throwable -> toObservableError((Throwable) throwable)
      );
    }
  }
}
