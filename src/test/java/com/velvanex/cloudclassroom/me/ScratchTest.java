package com.velvanex.cloudclassroom.me;

import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.mvp.module.CourseDetailsModule;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import org.junit.Test;

public class ScratchTest extends AppTestBase {
    @Test
    public void debug() {
        loginAs("13700000001");
        HttpRequestMap record = new HttpRequestMap();
        record.put("course_id", 2);
        record.put("video_id", 201);
        record.put("play_times", 125);
        record.put("duration", 2400);
        System.out.println("DBG up " + new com.google.gson.Gson().toJson(new CourseDetailsModule(app()).setRecordUpload(record, app()).blockingFirst()));
        System.out.println("DBG last " + new com.google.gson.Gson().toJson(new MyModule(app()).lastRecord(app()).blockingFirst()));
    }
}
