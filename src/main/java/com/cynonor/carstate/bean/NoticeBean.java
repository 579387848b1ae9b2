/*
 * Carries one notice with its title, content, ordering value and the Type and Status codes
 * described in the class comments. Each getter returns its field unchanged, so any String or
 * Object field may be null.
 */
package com.cynonor.carstate.bean;

public class NoticeBean {
    //公告类型(1:平台公告,2:门店公告)
    //公告状态(0:无效,1:有效)

    private String Id;
    private int TenantId;
    private String Title;
    /**
     * Url and Images are typed Object, so the bean holds whatever value is set, and readers must
     * check the runtime type before casting.
     */
    private Object Url;
    private Object Images;
    private String AttachmentKey;
    private String CreateTime;
    /**
     * Type and Status default to 0. That is a listed Status (invalid) but not a listed Type, so an
     * unset notice reads as invalid with an unnamed type.
     */
    private int Type;
    private int Status;
    /**
     * Sort is only stored; nothing here orders notices by it.
     */
    private int Sort;
    private String Content;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public int getTenantId() {
        return TenantId;
    }

    public void setTenantId(int TenantId) {
        this.TenantId = TenantId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public Object getUrl() {
        return Url;
    }

    public void setUrl(Object Url) {
        this.Url = Url;
    }

    public Object getImages() {
        return Images;
    }

    public void setImages(Object Images) {
        this.Images = Images;
    }

    public String getAttachmentKey() {
        return AttachmentKey;
    }

    public void setAttachmentKey(String AttachmentKey) {
        this.AttachmentKey = AttachmentKey;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }
}
