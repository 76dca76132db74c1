/*
 * Carries the school and term plus two int settings as public fields with plain accessors, on top
 * of what BaseBean provides.
 */
package com.albevik.base.entity;

/**
 * Growth-star frequency query of a term. IsGenerated is 1 for generated rankings, else 0.
 */
public class FrequencyRequest extends BaseBean {
    public String SchoolId;
    public String TermId;
    /**
     * An int, so it is 0 when never set.
     */
    public int GrowthStarsMemberType;
    /**
     * Also 0 when never set, which under the rule above means not generated.
     */
    public int IsGenerated;

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        this.SchoolId = schoolId;
    }

    public String getTermId() {
        return TermId;
    }

    public void setTermId(String termId) {
        this.TermId = termId;
    }

    public int getGrowthStarsMemberType() {
        return GrowthStarsMemberType;
    }

    public void setGrowthStarsMemberType(int growthStarsMemberType) {
        this.GrowthStarsMemberType = growthStarsMemberType;
    }

    public int getIsGenerated() {
        return IsGenerated;
    }

    public void setIsGenerated(int isGenerated) {
        this.IsGenerated = isGenerated;
    }
}
