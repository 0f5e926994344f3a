/*
 * Plain request bean with no validation or defaults. The number fields are boxed Integers, so a
 * criterion can be left null rather than 0.
 */
package com.pelvitec.movie.player.mvp.model.entity.req;

/**
 * Filter of the actress lists: query type, age range, cup, module, name and first letter.
 */
public class AvQueryBean {
    /**
     * Null when unset, unlike the primitive queryType of QActress.
     */
    private Integer queryType;
    private Integer ageRange;
    /**
     * Cup and firstLetter are free strings; nothing here limits their values.
     */
    private String cup;
    /**
     * Set when listing by module, the queryFemaleByModuleParams case.
     */
    private Integer moduleId;
    private String name;
    private String firstLetter;

    public Integer getQueryType() {
        return queryType;
    }

    public void setQueryType(Integer queryType) {
        this.queryType = queryType;
    }

    public Integer getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(Integer ageRange) {
        this.ageRange = ageRange;
    }

    public String getCup() {
        return cup;
    }

    public void setCup(String cup) {
        this.cup = cup;
    }

    public Integer getModuleId() {
        return moduleId;
    }

    public void setModuleId(Integer moduleId) {
        this.moduleId = moduleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
