/*
 * Holds one question row for display: an id, a title, content and an int visibility value. Every
 * field has a setter, so a row can be built up field by field.
 */
package com.obvifen.hitching.bean;

// One help-centre question row; isVisiable 0 = answer expanded.
public class QuestionSectionBean {
    private String id;
    private String title;
    private String content;
    /**
     * isVisiable is public and also has a setter; both write the same field.
     */
    public int isVisiable;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsVisiable(int isVisiable) {
        this.isVisiable = isVisiable;
    }
}
