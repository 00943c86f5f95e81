package com.garnorio.lionplus.data.model;

/**
 * One entry of the language picker: display name, locale code and flag text.
 */
public class Language {

    public String name;
    public String code;
    public String flag;

    public Language() {
    }

    public Language(String name, String code, String flag) {
        this.name = name;
        this.code = code;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getFlag() {
        return flag;
    }
}
