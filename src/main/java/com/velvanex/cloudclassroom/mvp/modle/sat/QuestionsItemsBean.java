/*
 * Holds one question record that Gson fills from JSON, plus state fields that callers set
 * afterwards and nested lists of sub-questions, options, courses and alternative solutions. JSON
 * keys reach fields through @SerializedName where the names differ; the other fields match by
 * their own names or are set through setters. Two nested types implement ItemsOnclickItem so that
 * option lists and sub-question lists can be driven through that interface. setIsOnclickItem
 * reports its own state, while questionsData reports the enclosing bean's isRight. Accessors store
 * and return references without copying or validation, and several pairs of accessors share one
 * field.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat;

import com.google.gson.annotations.SerializedName;
import com.velvanex.cloudclassroom.mvp.interfaces.ItemsOnclickItem;

import java.io.Serializable;
import java.util.List;

public class QuestionsItemsBean implements Serializable {
    /**
     * Separate from questionsData.isRightNumber, which starts at -1. Here the default is 0 until
     * setIsRightNumber runs or the JSON carries a key of the same name.
     */
    private int isRightNumber;
    /**
     * Each annotation binds the quoted JSON key to the field below it, so renaming the Java field
     * keeps the key. Removing an annotation would make Gson look for the field name instead.
     */
    @SerializedName("topic_index")
    private int topicIndex;
    private int types;
    private int id;
    /**
     * The string form of the question type arrives under its own key, apart from the numeric
     * questType below. Nothing here keeps the two consistent.
     */
    @SerializedName("quest_type_str")
    private String mQuestTypeStr;
    @SerializedName("quest_type")
    private int questType;
    @SerializedName("subject_id")
    private int subjectId;
    private int record;
    private String score;
    private String useranswer;
    private String question;
    private String sulution;
    private String point;
    private String answer;
    private String description;
    @SerializedName("error_likely_answer")
    private String errorLikelyAnswer;
    private String accuracy;
    @SerializedName("topic_type")
    private String topicType;
    @SerializedName("video_id")
    private int videoId;
    private int viewTime;
    /**
     * The user_ keys fill userScoreNew, isRightNew, userAnswerNewAdd and myAnswers. These are
     * separate fields from score, isRight, useranswer and answers, so writing one group never
     * changes the other.
     */
    @SerializedName("user_score")
    private String userScoreNew;
    @SerializedName("user_isRight")
    private int isRightNew;
    @SerializedName("user_answer")
    private String userAnswerNewAdd;
    private int outVpPosiiton;
    private String source;
    /**
     * is_collect is stored as an int rather than a boolean, so whatever number the server sends is
     * kept as it is.
     */
    @SerializedName("is_collect")
    private int isCollect;
    /**
     * Defaults to 0. Every questionsData entry created with new on this bean reads this field in
     * selectState, so changing it changes what all of those entries report.
     */
    private int isRight;
    /**
     * The boolean flags below default to false and setSocre to 0. They only change when their
     * setters run or a JSON key with the same name supplies them.
     */
    private boolean isSetScore;
    private boolean iSQuery;
    private int setSocre;
    private boolean isOnclick;
    /**
     * List fields start as null, and a response without the matching key leaves them null, so
     * check them before iterating.
     */
    private List<Integer> isOnclickListItem;
    @SerializedName("share_url")
    private String shareUrl;
    /**
     * answers_idx and user_answers_idx fill integer lists, while answer and useranswer hold
     * strings; the two forms are stored independently.
     */
    @SerializedName("answers_idx")
    private List<Integer> answers;
    @SerializedName("user_answers_idx")
    private List<Integer> myAnswers;
    /**
     * Sub-questions parsed from JSON are questionsData instances with no enclosing bean;
     * selectState and isRightNumber behave differently for them than for entries created with new.
     */
    private List<questionsData> questions;
    private List<course> course;
    /**
     * manySolution and course are non-static inner classes as well. An instance created with new
     * keeps a reference to this bean, and Java serialization writes that bean along with it.
     */
    @SerializedName("many_solution")
    private List<manySolution> manySolution;
    private List<String> items;
    /**
     * Options use the static nested setIsOnclickItem, which keeps no reference to this bean.
     */
    private List<setIsOnclickItem> optionItem;

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public String getmQuestTypeStr() {
        return mQuestTypeStr;
    }

    public void setmQuestTypeStr(String mQuestTypeStr) {
        this.mQuestTypeStr = mQuestTypeStr;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this bean's
     * list; the other list getters behave the same way.
     */
    public List<manySolution> getManySolution() {
        return manySolution;
    }

    public void setManySolution(List<manySolution> manySolution) {
        this.manySolution = manySolution;
    }

    public String getErrorLikelyAnswer() {
        return errorLikelyAnswer;
    }

    public void setErrorLikelyAnswer(String errorLikelyAnswer) {
        this.errorLikelyAnswer = errorLikelyAnswer;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    /**
     * One alternative solution entry. question_id is its only renamed key; content, image and
     * username match their field names.
     */
    public class manySolution implements Serializable {
        @SerializedName("question_id")
        private int questionId;
        private String content;
        private String image;
        private String username;

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * peekType is declared after these accessors; where a field sits in the class has no effect on
     * behaviour.
     */
    public int getPeekType() {
        return peekType;
    }

    public void setPeekType(int peekType) {
        this.peekType = peekType;
    }

    private int peekType;

    public int getViewTime() {
        return viewTime;
    }

    public void setViewTime(int viewTime) {
        this.viewTime = viewTime;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }


    public String getUserScoreNew() {
        return userScoreNew;
    }

    public void setUserScoreNew(String userScoreNew) {
        this.userScoreNew = userScoreNew;
    }

    public int getIsRightNew() {
        return isRightNew;
    }

    public void setIsRightNew(int isRightNew) {
        this.isRightNew = isRightNew;
    }

    public String getUserAnswerNewAdd() {
        return userAnswerNewAdd;
    }

    public void setUserAnswerNewAdd(String userAnswerNewAdd) {
        this.userAnswerNewAdd = userAnswerNewAdd;
    }


    public List<Integer> getMyAnswers() {
        return myAnswers;
    }

    public void setMyAnswers(List<Integer> myAnswers) {
        this.myAnswers = myAnswers;
    }

    public int getOutVpPosiiton() {
        return outVpPosiiton;
    }

    public void setOutVpPosiiton(int outVpPosiiton) {
        this.outVpPosiiton = outVpPosiiton;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isiSQuery() {
        return iSQuery;
    }

    public void setiSQuery(boolean iSQuery) {
        this.iSQuery = iSQuery;
    }


    public List<setIsOnclickItem> getOptionItem() {
        return optionItem;
    }

    public void setOptionItem(List<setIsOnclickItem> optionItem) {
        this.optionItem = optionItem;
    }


    /**
     * Option entry driven through ItemsOnclickItem. setOnclickItem and setmChecked both write
     * mChecked, and isChecked and ismChecked both read it, so the interface and the bean accessors
     * share one checked state. selectState returns selectStateId, and isRight returns the flag
     * given to setRight. Being static, an entry can be created or parsed without any
     * QuestionsItemsBean.
     */
    public static class setIsOnclickItem implements ItemsOnclickItem, Serializable{
        private boolean mChecked;
        private boolean isRight;
        private String name;
        private int userId;
        private String  questionAnswer;
        private int  selectStateId;

        public String getQuestionAnswer() {
            return questionAnswer;
        }

        public void setQuestionAnswer(String questionAnswer) {
            this.questionAnswer = questionAnswer;
        }

        public int getSelectStateId() {
            return selectStateId;
        }

        public void setSelectStateId(int selectStateId) {
            this.selectStateId = selectStateId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * setRight is the only way to set isRight, and interface callers read it back through
         * isRight(). There is no separate getter for it.
         */
        public void setRight(boolean right) {
            isRight = right;
        }

        public boolean ismChecked() {
            return mChecked;
        }

        public void setmChecked(boolean mChecked) {
            this.mChecked = mChecked;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void setOnclickItem(boolean checked) {
            mChecked = checked;
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public boolean isRight() {
            return isRight;
        }

        @Override
        public int selectState() {
            return selectStateId;
        }
    }

    /**
     * Course entry. buy_number arrives as a String while setmeal and id are ints, so a non-numeric
     * id or setmeal in the JSON makes the parse fail.
     */
    public class course implements Serializable {
        @SerializedName("course_name")
        private String courseName;
        @SerializedName("min_thumb")
        private String minThumb;
        @SerializedName("buy_number")
        private String buyNumber;
        private String remark;
        private int setmeal;
        private int id;
        @SerializedName("video_name")
        private String videoName;

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSetmeal() {
            return setmeal;
        }

        public void setSetmeal(int setmeal) {
            this.setmeal = setmeal;
        }

        public String getBuyNumber() {
            return buyNumber;
        }

        public void setBuyNumber(String buyNumber) {
            this.buyNumber = buyNumber;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getMinThumb() {
            return minThumb;
        }

        public void setMinThumb(String minThumb) {
            this.minThumb = minThumb;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    public List<course> getCourse() {
        return course;
    }

    public void setCourse(List<course> course) {
        this.course = course;
    }

    /**
     * The boolean isSetScore and the int setSocre are separate fields with separate setters;
     * setting one leaves the other unchanged.
     */
    public boolean isSetScore() {
        return isSetScore;
    }

    public void setSetScore(boolean setScore) {
        isSetScore = setScore;
    }

    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public int getSetSocre() {
        return setSocre;
    }

    public void setSetSocre(int setSocre) {
        this.setSocre = setSocre;
    }

    public int getIsRightNumber() {
        return isRightNumber;
    }

    public void setIsRightNumber(int isRightNumber) {
        this.isRightNumber = isRightNumber;
    }

    public int getTopicIndex() {
        return topicIndex;
    }

    public void setTopicIndex(int topicIndex) {
        this.topicIndex = topicIndex;
    }

    /**
     * Returns an int from the same field as getIsRight, and setRight is an alternate name for
     * setIsRight. A value set either way shows in both getters and in questionsData.selectState.
     */
    public int isRight() {
        return isRight;
    }

    public void setRight(int right) {
        isRight = right;
    }

    public String getUseranswer() {
        return useranswer;
    }

    public void setUseranswer(String useranswer) {
        this.useranswer = useranswer;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * The list may hold entries from the parser, which have no enclosing bean, or entries created
     * with new on some bean. selectState gives 0 for the first kind and that bean's isRight for
     * the second.
     */
    public List<questionsData> getQuestions() {
        return questions;
    }

    public void setQuestions(List<questionsData> questions) {
        this.questions = questions;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subject_id) {
        this.subjectId = subject_id;
    }

    public boolean isOnclick() {
        return isOnclick;
    }

    public void setOnclick(boolean onclick) {
        isOnclick = onclick;
    }

    public List<Integer> getIsOnclickListItem() {
        return isOnclickListItem;
    }

    public void setIsOnclickListItem(List<Integer> isOnclickListItem) {
        this.isOnclickListItem = isOnclickListItem;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public List<Integer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Integer> answers) {
        this.answers = answers;
    }

    public String getSulution() {
        return sulution;
    }

    public void setSulution(String sulution) {
        this.sulution = sulution;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRecord() {
        return record;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public int getQuestType() {
        return questType;
    }

    public void setQuestType(int type) {
        this.questType = type;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Non-static inner class. An entry made with new holds a reference to its enclosing question,
     * which selectState() reads, and Java serialization writes that question along with it.
     */
    public class questionsData implements Serializable, ItemsOnclickItem {
        private int id;
        /**
         * questId comes from quest_id and id from id, so each sub-question carries both keys
         * separately.
         */
        @SerializedName("quest_id")
        private int questId;
        private List<String> items;
        private String explain;
        /**
         * Maps the same index keys as the enclosing bean, but each sub-question keeps its own
         * lists.
         */
        @SerializedName("answers_idx")
        private List<Integer> answers;
        /**
         * Written only by setChecked and read through isChecked; isOnclick is a separate flag with
         * its own accessors.
         */
        private boolean isChecked;
        /**
         * Read by both getIsright and isIsright; selectState and isRight() do not consult it.
         */
        private int isright;
        private boolean isOnclick;
        public int getBigQuestionType() {
            return bigQuestionType;
        }

        public void setBigQuestionType(int bigQuestionType) {
            this.bigQuestionType = bigQuestionType;
        }

        private int bigQuestionType;
        public String getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        private String accuracy;
        @SerializedName("error_likely_answer")
        private String errorLikelyAnswer;
        @SerializedName("topic_type")
        private String topicType;
        private int viewTime;
        @SerializedName("user_score")
        private String userScoreNew;
        @SerializedName("user_isRight")
        private int isRightNew;
        @SerializedName("user_answer")
        private String userAnswerNewAdd;
        @SerializedName("user_answers_idx")
        private List<Integer> myAnswers;
        /**
         * The -1 start applies only to entries created with new. An entry with no enclosing bean
         * was made without running a constructor, so field initializers did not run and it starts
         * at 0 unless the JSON supplies the key.
         */
        private int isRightNumber = -1;
        private int outVpPosiiton;
        private String answer;
        private String score;
        private String source;
        private boolean iSQuery;
        @SerializedName("topic_index")
        private int topicIndex;
        @SerializedName("small_question")
        private String smallQuestion;
        /**
         * Stored and returned by its own accessors, but selectState does not read it.
         */
        private int selectStateId;
        /**
         * userAnswerData, useranswer and userAnswerNewAdd are three separate strings; only
         * userAnswerNewAdd is bound to a renamed key, user_answer.
         */
        private String userAnswerData;
        private String useranswer;
        /**
         * Each sub-question can hold its own option list, separate from the enclosing bean's
         * optionItem.
         */
        private List<setIsOnclickItem> optionItem;

        public String getErrorLikelyAnswer() {
            return errorLikelyAnswer;
        }

        public void setErrorLikelyAnswer(String errorLikelyAnswer) {
            this.errorLikelyAnswer = errorLikelyAnswer;
        }

        public String getTopicType() {
            return topicType;
        }

        public void setTopicType(String topicType) {
            this.topicType = topicType;
        }

        public int getViewTime() {
            return viewTime;
        }

        public void setViewTime(int viewTime) {
            this.viewTime = viewTime;
        }

        public String getUserScoreNew() {
            return userScoreNew;
        }

        public void setUserScoreNew(String userScoreNew) {
            this.userScoreNew = userScoreNew;
        }

        public int getIsRightNew() {
            return isRightNew;
        }

        public void setIsRightNew(int isRightNew) {
            this.isRightNew = isRightNew;
        }

        public String getUserAnswerNewAdd() {
            return userAnswerNewAdd;
        }

        public void setUserAnswerNewAdd(String userAnswerNewAdd) {
            this.userAnswerNewAdd = userAnswerNewAdd;
        }

        public List<Integer> getMyAnswers() {
            return myAnswers;
        }

        public void setMyAnswers(List<Integer> myAnswers) {
            this.myAnswers = myAnswers;
        }

        public List<setIsOnclickItem> getOptionItem() {
            return optionItem;
        }

        public void setOptionItem(List<setIsOnclickItem> optionItem) {
            this.optionItem = optionItem;
        }


        public int getIsright() {
            return isright;
        }

        public int getOutVpPosiiton() {
            return outVpPosiiton;
        }

        public void setOutVpPosiiton(int outVpPosiiton) {
            this.outVpPosiiton = outVpPosiiton;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public boolean isOnclick() {
            return isOnclick;
        }

        public void setOnclick(boolean onclick) {
            isOnclick = onclick;
        }

        public int getIsRightNumber() {
            return isRightNumber;
        }

        public void setIsRightNumber(int isRightNumber) {
            this.isRightNumber = isRightNumber;
        }


        public String getUseranswer() {
            return useranswer;
        }

        public void setUseranswer(String useranswer) {
            this.useranswer = useranswer;
        }

        public boolean isiSQuery() {
            return iSQuery;
        }

        public void setiSQuery(boolean iSQuery) {
            this.iSQuery = iSQuery;
        }

        public int getTopicIndex() {
            return topicIndex;
        }

        public void setTopicIndex(int topicIndex) {
            this.topicIndex = topicIndex;
        }

        public String getSmallQuestion() {
            return smallQuestion;
        }

        public void setSmallQuestion(String smallQuestion) {
            this.smallQuestion = smallQuestion;
        }

        public int getSelectStateId() {
            return selectStateId;
        }

        public void setSelectStateId(int selectStateId) {
            this.selectStateId = selectStateId;
        }

        public String getUserAnswerData() {
            return userAnswerData;
        }

        public void setUserAnswerData(String userAnswerData) {
            this.userAnswerData = userAnswerData;
        }


        /**
         * setChecked is the only writer of isChecked. The interface's setOnclickItem leaves it
         * untouched, so toggling a sub-question through ItemsOnclickItem does not change what
         * isChecked returns.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * Returns the same int field as getIsright, despite the is prefix.
         */
        public int isIsright() {
            return isright;
        }

        public void setIsright(int isright) {
            this.isright = isright;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getQuestId() {
            return questId;
        }

        public void setQuestId(int questId) {
            this.questId = questId;
        }

        public List<String> getItems() {
            return items;
        }

        public void setItems(List<String> items) {
            this.items = items;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public List<Integer> getAnswers() {
            return answers;
        }

        public void setAnswers(List<Integer> answers) {
            this.answers = answers;
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        // Reports the enclosing question's result state
        @Override
        public int selectState() {
            // Every sub-question of one bean returns this same value, not its own isright or
            // selectStateId. Entries made by the JSON parser have no enclosing bean and return 0.
            QuestionsItemsBean outer = QuestionsItemsBean.this;
            return outer != null ? outer.isRight : 0;
        }
        @Override
        public void setOnclickItem(boolean checked) {
        }
        /**
         * Returns false for every sub-question whatever isright holds; right-or-wrong state
         * reaches interface callers through selectState instead.
         */
        @Override
        public boolean isRight() {
            return false;
        }
    }


}
