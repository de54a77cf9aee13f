/*
 * Unwraps a list response. A status other than 1 becomes an ApiException. On success the list is
 * returned, and a missing list is replaced by a new empty ArrayList, so callers get a list in
 * either case.
 */
package com.velvanex.cloudclassroom.support.net;

import com.youyan.net.exception.ApiException;
import com.youyan.net.model.HttpResponseListData;

import io.reactivex.functions.Function;

import java.util.ArrayList;

public class ResponseListDataFunc<T> implements Function<HttpResponseListData<T>, ArrayList<T>> {

    @Override
    public ArrayList<T> apply(HttpResponseListData<T> response) throws Exception {
        if (response.getStatus() != ResponseCode.CODE_SUCCEED) {
            throw new ApiException(response.getStatus(), response.getMsg());
        }

        return response.getData() == null ? new ArrayList<>() : response.getData();
    }

}
