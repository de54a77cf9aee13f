/*
 * Models one chapter of a course catalogue as an expandable root node for the node-based
 * RecyclerView adapter library. The chapter's sections are held in the videos list as Videos leaf
 * nodes. The constructor marks each chapter expanded, and getChildNode rebuilds the child list
 * from videos on every call, so videos is the source of truth and baseNodes only mirrors it.
 * Videos carries per-section data, optional questions and videoRecord objects, a PolyvVideoVO for
 * the player SDK, and plain boolean and position fields such as isPlay, current and groudPosition
 * that only have getters and setters here.
 */
package com.velvanex.cloudclassroom.mvp.modle.details.catalogue;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 目录列表的根结点
 */
public class CatalogueRootBean extends BaseExpandNode implements Serializable{
    private int id;
    private String chapter_name;
    /**
     * Overwritten with a fresh list each time getChildNode runs, so a list passed to setBaseNodes
     * is replaced on the next call; change videos instead.
     */
    private List<BaseNode> baseNodes;
    private int lists_id;
    private String createtime;
    private String updatetime;
    private int sort;
    /**
     * Each element becomes one child of this chapter in getChildNode; a null list is allowed and
     * yields no children.
     */
    private List<Videos> videos;  //节数据

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<BaseNode> getBaseNodes() {
        return baseNodes;
    }

    public void setBaseNodes(List<BaseNode> baseNodes) {
        this.baseNodes = baseNodes;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public int getLists_id() {
        return lists_id;
    }

    public void setLists_id(int lists_id) {
        this.lists_id = lists_id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
    //----------------video start--------------------------------------------------

    public  class questions implements Serializable{
        private int kn_questions_count;
        private int subject_id;

        public int getKn_number() {
            return kn_number;
        }

        public void setKn_number(int kn_number) {
            this.kn_number = kn_number;
        }

        public int getKn_percentage() {
            return kn_percentage;
        }

        public void setKn_percentage(int kn_percentage) {
            this.kn_percentage = kn_percentage;
        }

        private int kn_number;
        private int kn_percentage;

        public int getKn_questions_count() {
            return kn_questions_count;
        }

        public void setKn_questions_count(int kn_questions_count) {
            this.kn_questions_count = kn_questions_count;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }
    }

    /**
     * Static nested, so unlike questions and Videos it can be created without a CatalogueRootBean;
     * Videos holds one in its videoRecord field.
     */
    public static class videoRecord implements Serializable{
        public int getPlay_times() {
            return play_times;
        }

        public void setPlay_times(int play_times) {
            this.play_times = play_times;
        }

        private int play_times;

        public int getVideo_id() {
            return video_id;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }

        /**
         * An int here, while Videos.video_id is a String, so matching a record to its section
         * needs a conversion.
         */
        private int video_id;
        private int  audition;
        private  int is_live;
        private String  polyv_vid;
        private String live_channel_id;
        private int chapter_id;

        public int getAudition() {
            return audition;
        }

        public void setAudition(int audition) {
            this.audition = audition;
        }

        public int getIs_live() {
            return is_live;
        }

        public void setIs_live(int is_live) {
            this.is_live = is_live;
        }

        public String getPolyv_vid() {
            return polyv_vid;
        }

        public void setPolyv_vid(String polyv_vid) {
            this.polyv_vid = polyv_vid;
        }

        public String getLive_channel_id() {
            return live_channel_id;
        }

        public void setLive_channel_id(String live_channel_id) {
            this.live_channel_id = live_channel_id;
        }

        public int getChapter_id() {
            return chapter_id;
        }

        public void setChapter_id(int chapter_id) {
            this.chapter_id = chapter_id;
        }
    }

    /**
     * Leaf node for one section; as a non-static inner class it also needs an enclosing
     * CatalogueRootBean when constructed directly.
     */
    public class Videos extends BaseNode implements Serializable {
        @Nullable
        @Override
        public List<BaseNode> getChildNode() {
            // Returning null marks this node as having no children, so the tree ends at the
            // section level.
            return null;
        }

        private int addBuyStatus;
        private int addFree;
        private int chapterId;
        @SerializedName("subject_id")
        private String  subjectId;
        private boolean isChoosable;
        /**
         * Public as well as exposed by getVideoVO and setVideoVO, so it can be changed without
         * going through the setter.
         */
        public PolyvVideoVO videoVO;
        private boolean isPlay;
        private boolean current;
        private int  groudPosition;
        /**
         * Maps the JSON key video_record to the static nested videoRecord type; the field shares
         * the type's simple name, and the accessors below name the type in qualified form as
         * CatalogueRootBean.videoRecord.
         */
        @SerializedName("video_record")
        private videoRecord videoRecord;
        private String video_id;
        public String getLive_time() {
            return live_time;
        }

        public void setLive_time(String live_time) {
            this.live_time = live_time;
        }
        public String getLive_time_interval() {
            return live_time_interval;
        }

        public void setLive_time_interval(String live_time_interval) {
            this.live_time_interval = live_time_interval;
        }

        public int getAudition() {
            return audition;
        }

        public void setAudition(int audition) {
            this.audition = audition;
        }
        private boolean isOnclick;

        /**
         * isOnclick and ItemOnclickItem are separate flags; each has only its own getter and
         * setter, and nothing in this class reads either.
         */
        public boolean isOnclick() {
            return isOnclick;
        }

        public void setOnclick(boolean onclick) {
            isOnclick = onclick;
        }

        private String live_time;
        private String live_time_interval;


        public questions getQuestions() {
            return questions;
        }

        public void setQuestions(questions questions) {
            this.questions = questions;
        }

        /**
         * Field named after its own type questions; it is null until setQuestions or
         * deserialization fills it.
         */
        private questions questions;
        private int audition;

        private String duration;
        private String title;  //节名

        public boolean isItemOnclickItem() {
            return ItemOnclickItem;
        }

        public void setItemOnclickItem(boolean itemOnclickItem) {
            ItemOnclickItem = itemOnclickItem;
        }

        public int getIs_live() {
            return is_live;
        }

        public void setIs_live(int is_live) {
            this.is_live = is_live;
        }

        public int getLive_status() {
            return live_status;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
        }

        public String getLive_channel_id() {
            return live_channel_id;
        }

        public void setLive_channel_id(String live_channel_id) {
            this.live_channel_id = live_channel_id;
        }

        public String getLive_start_time() {
            return live_start_time;
        }

        public void setLive_start_time(String live_start_time) {
            this.live_start_time = live_start_time;
        }

        public String getLive_end_time() {
            return live_end_time;
        }

        public void setLive_end_time(String live_end_time) {
            this.live_end_time = live_end_time;
        }

        /**
         * is_live, live_channel_id and polyv_vid also exist in videoRecord, but they are
         * independent copies: setting one here does not update the nested record.
         */
        private int is_live;
        private int live_status;
        private String live_channel_id;
        private String live_start_time;
        private String live_end_time;

        private boolean ItemOnclickItem;

        public int getAddBuyStatus() {
            return addBuyStatus;
        }

        public void setAddBuyStatus(int addBuyStatus) {
            this.addBuyStatus = addBuyStatus;
        }

        public int getAddFree() {
            return addFree;
        }

        public void setAddFree(int addFree) {
            this.addFree = addFree;
        }

        public int getChapterId() {
            return chapterId;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public boolean isChoosable() {
            return isChoosable;
        }

        public void setChoosable(boolean choosable) {
            isChoosable = choosable;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public PolyvVideoVO getVideoVO() {
            return videoVO;
        }

        public void setVideoVO(PolyvVideoVO videoVO) {
            this.videoVO = videoVO;
        }

        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }

        public boolean isCurrent() {
            return current;
        }

        public void setCurrent(boolean current) {
            this.current = current;
        }

        public int getGroudPosition() {
            return groudPosition;
        }

        public void setGroudPosition(int groudPosition) {
            this.groudPosition = groudPosition;
        }

        public CatalogueRootBean.videoRecord getVideoRecord() {
            return videoRecord;
        }

        public void setVideoRecord(CatalogueRootBean.videoRecord videoRecord) {
            this.videoRecord = videoRecord;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getCataid() {
            return cataid;
        }

        public void setCataid(String cataid) {
            this.cataid = cataid;
        }

        public String getPolyv_vid() {
            return polyv_vid;
        }

        public void setPolyv_vid(String polyv_vid) {
            this.polyv_vid = polyv_vid;
        }

        private String cataid;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }



        private String polyv_vid;
    }
    //----------------video end----------------------------------------------------

    public List<Videos> getVideos() {
        return videos;
    }

    public void setVideos(List<Videos> videos) {
        this.videos = videos;
    }

    /**
     * Marks every new chapter expanded through BaseExpandNode, so its sections show without the
     * user opening the chapter first.
     */
    public CatalogueRootBean(){
        setExpanded(true);
    }

    /**
     * Builds a new ArrayList on each call and stores it in baseNodes, copying the Videos
     * references from videos in order. For example, three sections give a three-element list of
     * those same objects, and a null videos gives an empty list rather than null.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        baseNodes = new ArrayList<>();
        if (videos != null) {
            // addAll copies references only, so editing a Videos through the returned list edits
            // the one in videos, but adding to or removing from the returned list leaves videos
            // unchanged.
            baseNodes.addAll(videos);
        }
        return baseNodes;
    }
}
