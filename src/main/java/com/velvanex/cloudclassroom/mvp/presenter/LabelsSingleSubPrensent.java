/*
 * Builds the label list for this screen from a bundled asset instead of the network. getJsonString
 * reads home_lab.json from assets line by line, and getData parses the text with Gson into
 * HomeRevisionBean objects. The work is synchronous, so calling getData on the main thread blocks
 * it for the file read.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvanex.cloudclassroom.mvp.interfaces.LabelsSingleSubView;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeRevisionBean;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.base.mvp.MvpPresenter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LabelsSingleSubPrensent extends MvpPresenter<LabelsSingleSubView> {
    public LabelsSingleSubPrensent(Activity activity, LabelsSingleSubView view) {
        super(activity, view);
    }

    public List<HomeRevisionBean> getData() {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // HomeRevisionBean objects instead of generic maps.
        Type type = new TypeToken<ArrayList<HomeRevisionBean>>() {
        }.getType();
        String jsonString = getJsonString();
        //将json转换成list
        List<HomeRevisionBean> list2 = new Gson().fromJson(jsonString, type);
        LogUtil.i("当前值:" + list2.size());
        return list2;
    }

    /**
     * 读取json
     */
    private String getJsonString() {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = getContext().getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open("home_lab.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined without separators, which JSON allows because newlines are only
                // whitespace between tokens. A read error is printed, and whatever was read so far
                // is returned.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
