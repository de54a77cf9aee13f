/*
 * Does the same unwrapping as ResponseFunc without the log line. createHttpData adds a way to wrap
 * a ready value in an Observable that emits it once and then completes.
 */
package com.velvanex.cloudclassroom.support.net;

import com.youyan.net.exception.ApiException;
import com.youyan.net.model.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ResponseFuncTest<T> implements Function<HttpResponse<T>, T> {

    @Override
    public T apply(HttpResponse<T> response) throws Exception {
        if (response.getStatus() != ResponseCode.CODE_SUCCEED) {
            throw new ApiException(response.getStatus(), response.getMsg());
        }
        return response.getData();
    }

    public static <T> Observable<Optional<T>> createHttpData(Optional<T> data) {
        // Nothing is emitted until someone subscribes; each subscriber then receives the same data
        // object, followed by completion.
        return Observable.create(emitter -> {
            try {
                emitter.onNext(data);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

}
