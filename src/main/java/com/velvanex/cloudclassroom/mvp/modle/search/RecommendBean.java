/*
 * Holds the recommend key as a list of strings, which is null when the key is absent.
 */
package com.velvanex.cloudclassroom.mvp.modle.search;

import java.io.Serializable;
import java.util.List;

public class RecommendBean implements Serializable {
    private List<String> recommend;

    public List<String> getRecommend() {
        return recommend;
    }
}
