/*
 * Groups one exam paper's data into a single Serializable value: a SubmitBean record, the list of
 * QuestionsBean, and the paper's details in the nested pagerData. Each accessor only reads or
 * writes its field, with no copying or checks. So every field stays null until set, and a returned
 * list is the same object held here.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat;

import com.velvanex.cloudclassroom.mvp.modle.sat.submit.SubmitBean;

import java.io.Serializable;
import java.util.List;

public class SynthesizeBean implements Serializable
{
    /**
     * Java serialization of this bean writes all three fields, so each object stored in them must
     * itself be Serializable at run time, or writeObject throws NotSerializableException.
     */
    private SubmitBean record;
    private List<QuestionsBean> questions;
    private pagerData paper;

    public List<QuestionsBean> getQuestions()
    {
        return questions;
    }

    public SubmitBean getRecord()
    {
        return record;
    }

    public void setRecord(SubmitBean record)
    {
        this.record = record;
    }

    public void setQuestions(List<QuestionsBean> questions)
    {
        this.questions = questions;
    }

    public pagerData getPaper()
    {
        return paper;
    }

    public void setPaper(pagerData paper)
    {
        this.paper = paper;
    }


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
    }
}
