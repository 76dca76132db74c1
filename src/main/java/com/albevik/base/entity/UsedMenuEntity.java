/*
 * Records one menu used by a user at a school, with an int order number. Values go in through the
 * four-argument constructor or the setters and come out through the getters unchanged.
 */
package com.albevik.base.entity;

public class UsedMenuEntity {
    private String menuId;
    private String userId;
    private String schoolId;
    /**
     * A primitive, so it is 0 after the empty constructor; ties and gaps are not checked.
     */
    private int orderNum;

    public UsedMenuEntity(String menuId, String userId, String schoolId, int orderNum) {
        this.menuId = menuId;
        this.userId = userId;
        this.schoolId = schoolId;
        this.orderNum = orderNum;
    }

    public UsedMenuEntity() {
    }

    public String getMenuId() {
        return this.menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public int getOrderNum() {
        return this.orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Sets the user and menu ids in one call and leaves schoolId and orderNum untouched; the user
     * id comes first here, while the constructor takes menuId first.
     */
    public void setUserIdAndMenuId(String userId, String menuId) {
        this.userId = userId;
        this.menuId = menuId;
    }
}
