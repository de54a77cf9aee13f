package com.velvanex.cloudclassroom.helper;

/**
 * Names of the question types by their quest_type code, shown in front of a question when the
 * server sends no quest_type_str. Codes 6 to 10 are the English sections, 4 and 5 the writing
 * tasks, 13 multiple choice.
 */
public class QuestionType {

    private static final String[] NAMES = {
            "",
            "单选题",
            "问题求解",
            "条件充分性判断",
            "论证有效性分析",
            "论说文",
            "完形填空",
            "阅读理解",
            "新题型",
            "翻译",
            "写作",
            "逻辑推理",
            "判断题",
            "多选题",
            "填空题",
            "阅读理解(多选)"
    };

    /**
     * The name of a type code; an unknown code gives "其他".
     */
    public static String getQuestionName(int questType) {
        if (questType > 0 && questType < NAMES.length) {
            return NAMES[questType];
        }
        return "其他";
    }
}
