package com.valrorio.app.component.user.entity;

/**
 * One common-problem row: the article title and the CMS article id it opens.
 */
public class ProblemEntity {
    private String name;// 问题标题
    private String articleId;// 文章ID

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
}
