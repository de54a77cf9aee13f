/*
 * Bundles one result's parts in a Serializable object: the time used, the SubmitBean, a type and
 * item id, the QuestionBankBean answer data and the SynthesizeBean question data. Accessors only
 * read or write their field, so unset fields stay 0 or null.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat.question_result;

import com.velvanex.cloudclassroom.mvp.modle.question_bank.list.QuestionBankBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.submit.SubmitBean;

import java.io.Serializable;

public class EnglishResultBean implements Serializable
{
    /**
     * useTime is its own field, independent of SubmitBean's userTime and usetime; setting one
     * never updates the others.
     */
    private int useTime;


    private SubmitBean submitBean;

    /**
     * mType and mItemId are plain ints with no range check, and 0 is also their value before any
     * setter runs.
     */
    private int mType;
    private int mItemId;

    private QuestionBankBean answerData;
    private SynthesizeBean mQuestionsData;


    public SynthesizeBean getmQuestionsData()
    {
        return mQuestionsData;
    }

    public void setmQuestionsData(SynthesizeBean mQuestionsData)
    {
        this.mQuestionsData = mQuestionsData;
    }

    public SubmitBean getSubmitBean()
    {
        return submitBean;
    }

    public void setSubmitBean(SubmitBean submitBean)
    {
        this.submitBean = submitBean;
    }

    public int getmType()
    {
        return mType;
    }

    public void setmType(int mType)
    {
        this.mType = mType;
    }

    public int getmItemId()
    {
        return mItemId;
    }

    public void setmItemId(int mItemId)
    {
        this.mItemId = mItemId;
    }

    public QuestionBankBean getAnswerData()
    {
        return answerData;
    }

    public void setAnswerData(QuestionBankBean answerData)
    {
        this.answerData = answerData;
    }

    public int getUseTime()
    {
        return useTime;
    }

    public void setUseTime(int useTime)
    {
        this.useTime = useTime;
    }

}
