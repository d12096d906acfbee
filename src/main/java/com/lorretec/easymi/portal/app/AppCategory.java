/*
 * Holds one stored app category, whose name can hold several languages and whose priority puts
 * larger values first.
 */
package com.lorretec.easymi.portal.app;

import com.lorretec.eweixin.portal.language.String_i18n;

import java.io.Serializable;

/**
 * 本地保存的应用分类（表 app_category）：分类ID、多语言名称、排序优先级（大者在前）。
 */
public class AppCategory implements Serializable {
    private String id;
    private String_i18n name;
    private int priority;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** 当前语言的分类名称 */
    public String getName() {
        // A missing name yields an empty string instead of null.
        return name == null ? "" : name.value();
    }

    /** 各语言的分类名称（不为null） */
    public String_i18n getName_i18n() {
        // The name object is created on first access, so callers can fill languages into the
        // returned object directly. From then on getName reads that same object.
        if (name == null) {
            name = new String_i18n();
        }
        return name;
    }

    public void setName(String_i18n name) {
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
