/*
 * Models a submitted test's result as Gson-mapped fields. The @SerializedName annotations bind
 * snake_case JSON keys such as record_id to camelCase fields, while score, userTime and usetime
 * bind by their own names. Totals, counts and scores are kept as Strings, so code doing arithmetic
 * must parse them and handle null for an absent key. It also holds an assess comment and a
 * course_list of HomeDynamicItemListBean.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat.submit;

import com.google.gson.annotations.SerializedName;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;

import java.io.Serializable;
import java.util.List;

public class SubmitBean implements Serializable
{
    @SerializedName("record_id")
    private String recordId;
    @SerializedName("total_score")
    private String totalScore;
    @SerializedName("total_question_count")
    private String totalQuestionCount;
    @SerializedName("total_correct_count")
    private String totalCorrectCount;
    @SerializedName("total_error_count")
    private String totalErrorCount;
    private String score;
    /**
     * Here the annotation key equals the field name, so the field reads total_miss_count and is
     * exposed through getTotal_miss_count.
     */
    @SerializedName("total_miss_count")
    private String total_miss_count;

    @SerializedName("score_percentage")
    private String scorePercentage;

    /**
     * userTime and usetime are two separate fields with separate accessors, so a value set through
     * setUserTime is not seen by getUsetime, and the reverse.
     */
    private int userTime;
    private int usetime;

    public int getUserTime()
    {
        return userTime;
    }

    public void setUserTime(int userTime)
    {
        this.userTime = userTime;
    }

    /**
     * The assess_comment key maps to an object whose comment field holds the text. When the key is
     * absent this field stays null, so getAssessComment().getComment() needs a null check.
     */
    @SerializedName("assess_comment")
    private assessComment assessComment;

    public SubmitBean.assessComment getAssessComment()
    {
        return assessComment;
    }

    public void setAssessComment(SubmitBean.assessComment assessComment)
    {
        this.assessComment = assessComment;
    }

    @SerializedName("course_list")
    private List<HomeDynamicItemListBean> courseList;

    public List<HomeDynamicItemListBean> getCourseList()
    {
        return courseList;
    }

    public void setCourseList(List<HomeDynamicItemListBean> courseList)
    {
        this.courseList = courseList;
    }

    public int getUsetime()
    {
        return usetime;
    }

    public void setUsetime(int usetime)
    {
        this.usetime = usetime;
    }

    public String getRecordId()
    {
        return recordId;
    }

    public void setRecordId(String record_id)
    {
        this.recordId = record_id;
    }

    public String getTotalScore()
    {
        return totalScore;
    }

    public void setTotalScore(String total_score)
    {
        this.totalScore = total_score;
    }

    public String getTotalQuestionCount()
    {
        return totalQuestionCount;
    }

    public void setTotalQuestionCount(String total_question_count)
    {
        this.totalQuestionCount = total_question_count;
    }

    public String getTotalCorrectCount()
    {
        return totalCorrectCount;
    }

    public void setTotalCorrectCount(String total_correct_count)
    {
        this.totalCorrectCount = total_correct_count;
    }

    public String getTotalErrorCount()
    {
        return totalErrorCount;
    }

    public void setTotalErrorCount(String total_error_count)
    {
        this.totalErrorCount = total_error_count;
    }

    public String getTotal_miss_count()
    {
        return total_miss_count;
    }

    public void setTotal_miss_count(String total_miss_count)
    {
        this.total_miss_count = total_miss_count;
    }

    public String getScore()
    {
        return score;
    }

    public void setScore(String score)
    {
        this.score = score;
    }

    public String getScorePercentage()
    {
        return scorePercentage;
    }

    public void setScorePercentage(String score_percentage)
    {
        this.scorePercentage = score_percentage;
    }

    /**
     * Being a non-static inner class, each instance keeps a hidden reference to its enclosing
     * SubmitBean, and serializing it also serializes that SubmitBean.
     */
    public class assessComment implements Serializable
    {
        private String comment;

        public String getComment()
        {
            return comment;
        }

        public void setComment(String comment)
        {
            this.comment = comment;
        }

    }
}
