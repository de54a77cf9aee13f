/*
 * Holds a result's parts in one Serializable object: the user time, a type code, the
 * QuestionBankBean and SynthesizeBean data, and the SubmitBean. It carries the same kinds of data
 * as EnglishResultBean under different accessor names, and the two share no type, so moving data
 * between them means copying each field.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat.question_result;

import com.velvanex.cloudclassroom.mvp.modle.question_bank.list.QuestionBankBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.submit.SubmitBean;

import java.io.Serializable;

public class ResultBean implements Serializable
{
    /**
     * mUserTime is not linked to the time fields inside submitBean; each must be set on its own.
     */
    private int mUserTime;
    private int type;

    private QuestionBankBean questionBankBean;
    private SynthesizeBean synthesizeBean;

    private SubmitBean submitBean;

    public SynthesizeBean getSynthesizeBean()
    {
        return synthesizeBean;
    }

    public void setSynthesizeBean(SynthesizeBean synthesizeBean)
    {
        this.synthesizeBean = synthesizeBean;
    }

    public SubmitBean getSubmitBean()
    {
        return submitBean;
    }

    public void setSubmitBean(SubmitBean submitBean)
    {
        this.submitBean = submitBean;
    }

    public QuestionBankBean getQuestionBankBean()
    {
        return questionBankBean;
    }

    public void setQuestionBankBean(QuestionBankBean questionBankBean)
    {
        this.questionBankBean = questionBankBean;
    }

    public int getmUserTime()
    {
        return mUserTime;
    }

    public void setmUserTime(int mUserTime)
    {
        this.mUserTime = mUserTime;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
