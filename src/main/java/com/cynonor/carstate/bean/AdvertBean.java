/*
 * Holds one advertisement record, with its id, a TenantId, title, link, images, content, type,
 * status and sort value, through plain getter and setter pairs; the only logic is a null default
 * on the images getter.
 */
package com.cynonor.carstate.bean;

public class AdvertBean {

    private String Id;
    private int TenantId;
    private String Title;
    /**
     * Url is typed Object, so whatever was stored comes back unchanged and must be type-checked
     * before it is used as a string.
     */
    private Object Url;
    private String Images;
    private String AttachmentKey;
    private String CreateTime;
    private int Type;
    private int Status;
    /**
     * Sort is a plain int that reads as 0 until set, and nothing in this class orders records by
     * it.
     */
    private int Sort;
    private String Content;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getTenantId() {
        return TenantId;
    }

    public void setTenantId(int tenantId) {
        TenantId = tenantId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public Object getUrl() {
        return Url;
    }

    public void setUrl(Object url) {
        Url = url;
    }

    /**
     * Only this getter maps null to an empty string; Title, Content and the other reference fields
     * return null when unset.
     */
    public String getImages() {
        return Images==null?"":Images;
    }

    public void setImages(String images) {
        Images = images;
    }

    public String getAttachmentKey() {
        return AttachmentKey;
    }

    public void setAttachmentKey(String attachmentKey) {
        AttachmentKey = attachmentKey;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
