/*
 * Plain holder of a question's id, name and content, with no Parcelable or JSON logic; the full
 * constructor sets all three, and the empty one leaves them null until the setters run.
 */
package com.albevik.base.entity.evaluate;

public class QuestionEntity {
    private String id;
    private String name;
    private String content;

    public QuestionEntity(String id, String name, String content) {
        this.id = id;
        this.name = name;
        this.content = content;
    }

    public QuestionEntity() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
