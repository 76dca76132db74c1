package app.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Schedulers for requests: the work runs on the io threads and the results arrive on the main
 * thread. The names are the ones the callers use for the same transformer.
 */
public final class RxHelper {

    private RxHelper() {
    }

    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        return RxSchedulers.switchSchedulers();
    }

    public static final class RxSchedulers {

        private RxSchedulers() {
        }

        public static <T> ObservableTransformer<T, T> switchSchedulers() {
            return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        public static <T> ObservableTransformer<T, T> transformer() {
            return switchSchedulers();
        }

        public static <T> ObservableTransformer<T, T> ioToMain() {
            return switchSchedulers();
        }

        public static <T> ObservableTransformer<T, T> applySchedulers() {
            return switchSchedulers();
        }
    }
}
