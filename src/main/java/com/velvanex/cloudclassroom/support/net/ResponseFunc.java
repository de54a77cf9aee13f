/*
 * RxJava mapping step that unwraps a server response. A status of 1 yields the data payload. Any
 * other status is logged and thrown as an ApiException carrying that status and message, which
 * ends the stream with an error.
 */
package com.velvanex.cloudclassroom.support.net;

import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.net.exception.ApiException;
import com.youyan.net.model.HttpResponse;

import io.reactivex.functions.Function;

public class ResponseFunc<T> implements Function<HttpResponse<T>, T> {

    @Override
    public T apply(HttpResponse<T> response) throws Exception {
        if (response.getStatus() != ResponseCode.CODE_SUCCEED) {
            LogUtil.i("结果返回时候:"+response.getMsg());
            throw new ApiException(response.getStatus(), response.getMsg());
        }
        return response.getData();
    }

}
