/*
 * The setter stores the caller's list itself, not a copy, so later edits to that list show to
 * every reader; the getter returns null until the first set.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat.exercise;

import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;

import java.io.Serializable;
import java.util.List;

/**
 * 静态保存全部题目数据，供各处共享。
 */

public class AllQuestionBean implements Serializable
{
    private static List<QuestionsItemsBean> questionsItemsBeans;

    public static List<QuestionsItemsBean> getQuestionsItemsBeans()
    {
        return questionsItemsBeans;
    }

    public static void setQuestionsItemsBeans(List<QuestionsItemsBean> questionsItemsBeans)
    {
        AllQuestionBean.questionsItemsBeans = questionsItemsBeans;
    }
}
