/*
 * Fetches the learning-tool list from WkFindApi without a token and maps the response through
 * ResponseListDataFunc to an ArrayList of LearnToolsBean.
 */
package com.velvanex.cloudclassroom.mvp.module;

import android.content.Context;

import com.velvanex.cloudclassroom.api.WkFindApi;
import com.velvanex.cloudclassroom.base.BaseHttpModule;
import com.velvanex.cloudclassroom.mvp.modle.find.LearnToolsBean;
import com.velvanex.cloudclassroom.support.net.ResponseListDataFunc;

import io.reactivex.Observable;

import java.util.ArrayList;


public class FindModule extends BaseHttpModule<WkFindApi> {

    public FindModule(Context context) {
        super(context);
    }

    /**
     * Callers receive the list directly, not an HttpResponse wrapper.
     */
    public Observable<ArrayList<LearnToolsBean>> learnTools() {
        return getService().learnTools().map(new ResponseListDataFunc<>());
    }

}
