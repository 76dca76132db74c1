/*
 * Request body listing questionnaire ids; only a setter is given, so the list is read through the
 * public field.
 */
package com.albevik.base.entity.evaluate;

import com.albevik.base.entity.BaseBean;
import java.util.List;

/**
 * Questionnaires by id.
 */
public class QuestionRequest extends BaseBean {
    public List<String> QuestionnaireIds;

    public void setQuestionnaireIds(List<String> questionnaireIds) {
        this.QuestionnaireIds = questionnaireIds;
    }
}
