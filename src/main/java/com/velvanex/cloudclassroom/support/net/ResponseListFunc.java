/*
 * Unwraps a response whose data is itself a list wrapper. A status other than 1 throws an
 * ApiException; on success the inner list is returned.
 */
package com.velvanex.cloudclassroom.support.net;

import com.youyan.net.exception.ApiException;
import com.youyan.net.model.HttpResponse;
import com.youyan.net.model.HttpResponseListData;

import io.reactivex.functions.Function;

import java.util.ArrayList;

public class ResponseListFunc<T> implements Function<HttpResponse<HttpResponseListData<T>>, ArrayList<T>> {

    @Override
    public ArrayList<T> apply(HttpResponse<HttpResponseListData<T>> response) throws Exception {
        if (response.getStatus() != ResponseCode.CODE_SUCCEED) {
            throw new ApiException(response.getStatus(), response.getMsg());
        }

        // Only the outer data is null-checked. An absent wrapper gives an empty list, but a
        // wrapper whose own list is null returns null.
        return response.getData() == null ? new ArrayList<>() : response.getData().getData();
    }

}
