package com.velvanex.cloudclassroom.task;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvanex.backend.State;

import java.io.FileReader;

/** TEMPORARY until seed-B is merged into seed.json. */
public class TempSeed {
    public static void merge(State state) {
        try (FileReader in = new FileReader("/tmp/invitetasksme/seed-extra.json")) {
            JsonObject extra = JsonParser.parseReader(in).getAsJsonObject();
            for (String key : extra.keySet()) {
                if (!state.seed.has(key)) {
                    state.seed.add(key, extra.get(key));
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
