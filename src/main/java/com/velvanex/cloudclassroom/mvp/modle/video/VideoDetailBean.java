/*
 * Holds the detail payload for one video as decoded by Gson: the video, a rating configuration, a
 * rating record, quiz question ids, a handout, the teacher and a list of notes. Four of these are
 * inner classes declared here (videoRate, videoQuizzes, video_handout, teacher), while VideoBean,
 * VideoRateConfBean and ClassNotesBean are separate types. Nested objects and the notes list stay
 * null when their keys are missing, so callers check before reading them.
 */
package com.velvanex.cloudclassroom.mvp.modle.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoDetailBean implements Serializable {

    private VideoBean video;
    /**
     * Rating configuration from video_rate_conf; its rate_p1 to rate_p5 entries share key names
     * with the int fields of videoRate below.
     */
    @SerializedName("video_rate_conf")
    private VideoRateConfBean videoRateConf;
    @SerializedName("video_rate")
    private videoRate videoRate;
    @SerializedName("video_quizzes")
    private videoQuizzes videoQuizzes;
    @SerializedName("video_handout")
    private video_handout videoHandout;
    private teacher teacher;
    /**
     * The JSON key is singular video_note, while the field and accessors use the plural
     * videoNotes; it decodes an array into ClassNotesBean items.
     */
    @SerializedName("video_note")
    private List<ClassNotesBean> videoNotes;

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public VideoRateConfBean getVideoRateConf() {
        return videoRateConf;
    }

    public void setVideoRateConf(VideoRateConfBean videoRateConf) {
        this.videoRateConf = videoRateConf;
    }

    public VideoDetailBean.videoQuizzes getVideoQuizzes() {
        return videoQuizzes;
    }

    public void setVideoQuizzes(VideoDetailBean.videoQuizzes videoQuizzes) {
        this.videoQuizzes = videoQuizzes;
    }

    public VideoDetailBean.teacher getTeacher() {
        return teacher;
    }

    public void setTeacher(VideoDetailBean.teacher teacher) {
        this.teacher = teacher;
    }

    public VideoDetailBean.video_handout getVideoHandout() {
        return videoHandout;
    }

    public void setVideoHandout(VideoDetailBean.video_handout videoHandout) {
        this.videoHandout = videoHandout;
    }

    public List<ClassNotesBean> getVideoNotes() {
        return videoNotes;
    }

    public void setVideoNotes(List<ClassNotesBean> videoNotes) {
        this.videoNotes = videoNotes;
    }

    /**
     * Holds all quiz question ids as one String from question_ids; any splitting into separate ids
     * is left to the caller.
     */
    public  class videoQuizzes implements Serializable{
        @SerializedName("question_ids")
        private String questionIds;

        public String getQuestionIds() {
            return questionIds;
        }

        public void setQuestionIds(String questionIds) {
            this.questionIds = questionIds;
        }

    }

    public VideoDetailBean.videoRate getVideoRate() {
        return videoRate;
    }

    public void setVideoRate(VideoDetailBean.videoRate videoRate) {
        this.videoRate = videoRate;
    }

    /**
     * Rating record: id and proposal map by field name, rate_score arrives as a String, and
     * rate_share plus rate_p1 to rate_p5 are ints that stay 0 when absent.
     */
    public  class videoRate implements Serializable{
        private int id;
        private String proposal;
        @SerializedName("rate_score")
        public String rateScore;
        @SerializedName("rate_share")
        private int rateShare;
        @SerializedName("rate_p1")
        private int rateP1;
        @SerializedName("rate_p2")
        private int rateP2;
        @SerializedName("rate_p3")
        private int rateP3;
        @SerializedName("rate_p4")
        private int rateP4;
        @SerializedName("rate_p5")
        private int rateP5;

        public String getRateScore() {
            return rateScore;
        }

        public void setRateScore(String rateScore) {
            this.rateScore = rateScore;
        }

        public int getRateShare() {
            return rateShare;
        }

        public void setRateShare(int rateShare) {
            this.rateShare = rateShare;
        }

        public String getProposal() {
            return proposal;
        }

        public void setProposal(String proposal) {
            this.proposal = proposal;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRateP1() {
            return rateP1;
        }

        public void setRateP1(int rateP1) {
            this.rateP1 = rateP1;
        }

        public int getRateP2() {
            return rateP2;
        }

        public void setRateP2(int rateP2) {
            this.rateP2 = rateP2;
        }

        public int getRateP3() {
            return rateP3;
        }

        public void setRateP3(int rateP3) {
            this.rateP3 = rateP3;
        }

        public int getRateP4() {
            return rateP4;
        }

        public void setRateP4(int rateP4) {
            this.rateP4 = rateP4;
        }

        public int getRateP5() {
            return rateP5;
        }

        public void setRateP5(int rateP5) {
            this.rateP5 = rateP5;
        }
    }

    /**
     * Teacher data for the video; id and thumb map by field name, teacher_name and in_word by
     * annotation.
     */
    public class teacher implements Serializable{

        private int id;
        @SerializedName("teacher_name")
        private String teacherName;
        @SerializedName("in_word")
        private String inWord;
        private String thumb;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getInWord() {
            return inWord;
        }

        public void setInWord(String inWord) {
            this.inWord = inWord;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

    }

    /**
     * Handout for the video: a display name from handout_name and a file_url string kept exactly
     * as received.
     */
    public  class video_handout implements Serializable{

        @SerializedName("handout_name")
        private String handoutName;
        @SerializedName("file_url")
        private String fileUrl;

        public String getHandoutName() {
            return handoutName;
        }

        public void setHandoutName(String handoutName) {
            this.handoutName = handoutName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
