/*
 * Wraps either a section header title or one QuestionSectionBean item, letting a sectioned list
 * mix both row kinds.
 */
package com.obvifen.hitching.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class QuestionSectionEntity extends SectionEntity<QuestionSectionBean> {
    public QuestionSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public QuestionSectionEntity(QuestionSectionBean bean) {
        super(bean);
    }
}
