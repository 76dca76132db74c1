package com.albevik.base.entity.quarerix;

import java.util.List;

/**
 * A question of a study questionnaire in a growth report: questionnaire (QuestionName, Id), the
 * question (TMMC, QuestionId) and its answers, each an answer code (TMDA) with its text (DAMS).
 */
public class StudyQuestionBean {
    public String Id;
    public String QuestionName;
    public String QuestionId;
    public String TMMC;
    public List<Answer> Answers;

    public String getId() {
        return Id;
    }

    public String getQuestionName() {
        return QuestionName;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public String getTMMC() {
        return TMMC;
    }

    public List<Answer> getAnswers() {
        return Answers;
    }

    public static class Answer {
        public String TMDA;
        public String DAMS;

        public String getTMDA() {
            return TMDA;
        }

        public String getDAMS() {
            return DAMS;
        }
    }
}
