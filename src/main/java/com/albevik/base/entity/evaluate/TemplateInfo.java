package com.albevik.base.entity.evaluate;

/**
 * A text template of a questionnaire question.
 */
public class TemplateInfo {
    public String Describe;

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        this.Describe = describe;
    }
}
