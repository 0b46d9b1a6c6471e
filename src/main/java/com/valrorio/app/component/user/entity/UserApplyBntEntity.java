package com.valrorio.app.component.user.entity;

/**
 * One action button of an application: the text shown, the action type the click checks, and
 * whether it is drawn as the highlighted (shown) style.
 */
public class UserApplyBntEntity {
    private String content;// 按钮文字
    private String type;// 按钮类型
    private boolean show;// 是否高亮

    public UserApplyBntEntity(String content, String type, boolean show) {
        this.content = content;
        this.type = type;
        this.show = show;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public boolean getShow() {
        return show;
    }
}
