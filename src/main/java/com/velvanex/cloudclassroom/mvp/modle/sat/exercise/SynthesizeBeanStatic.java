/*
 * Keeps one paper's record, questions and pagerData details in static fields, so there is one copy
 * per class loader that any code can set and read without an instance. Each setter replaces the
 * value for every reader, and each getter returns null until its setter has run. It mirrors
 * SynthesizeBean, but its pagerData is a separate type, so values move between the two only by
 * copying field by field.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat.exercise;

import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.submit.SubmitBean;

import java.io.Serializable;
import java.util.List;

public class SynthesizeBeanStatic implements Serializable
{
    /**
     * Java serialization skips static fields, so serializing an instance of this class carries
     * none of this data, even though the class implements Serializable.
     */
    private static SubmitBean record;
    private static List<QuestionsBean> questions;
    private static pagerData paper;

    public static SubmitBean getRecord()
    {
        return record;
    }

    public static void setRecord(SubmitBean record)
    {
        SynthesizeBeanStatic.record = record;
    }

    public static List<QuestionsBean> getQuestions()
    {
        return questions;
    }

    public static void setQuestions(List<QuestionsBean> questions)
    {
        SynthesizeBeanStatic.questions = questions;
    }

    public static pagerData getPaper()
    {
        return paper;
    }

    public static void setPaper(pagerData paper)
    {
        SynthesizeBeanStatic.paper = paper;
    }


    /**
     * Has the same fields as SynthesizeBean.pagerData, but neither type can be assigned to the
     * other, so a change to one is never reflected in the other.
     */
    public static class pagerData implements Serializable
    {
        private int mock_status;
        private int id;
        private String paper_name;
        private String remark;
        private int category_id;
        private int question_count;
        private int test_minute;

        public int getMockStatus()
        {
            return mock_status;
        }

        public void setMockStatus(int mock_status)
        {
            this.mock_status = mock_status;
        }

        public int getTestMinute()
        {
            return test_minute;
        }

        public void setTestMinute(int test_minute)
        {
            this.test_minute = test_minute;
        }

        public int getQuestionCount()
        {
            return question_count;
        }

        public void setQuestionCount(int question_count)
        {
            this.question_count = question_count;
        }

        public int getCategoryId()
        {
            return category_id;
        }

        public void setCategoryId(int category_id)
        {
            this.category_id = category_id;
        }

        public int getId()
        {
            return id;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        public String getPaperName()
        {
            return paper_name;
        }

        public void setPaperName(String paper_name)
        {
            this.paper_name = paper_name;
        }

        public String getRemark()
        {
            return remark;
        }

        public void setRemark(String remark)
        {
            this.remark = remark;
        }
    }//end pagerData
}
