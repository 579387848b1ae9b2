/*
 * Describes one gallery item that is either an image or a video, with the Type flag telling which,
 * plus tenant, gallery, customer and ordering data. The constructor sets VideoUrl to "" and Type
 * to 0, so a new bean starts as a non-video with an empty link. getVideoUrl and getRemark also
 * return "" instead of null, while the other String getters return whatever was stored.
 */
package com.cynonor.carstate.bean;

public class ImageBean {

    private String Id;
    private int TenantId;
    private String Url;
    private String AttachmentKey;
    private String CreateTime;
    private String GalleryId;
    private String CustomerId;
    /**
     * Sort is only stored; nothing in the class orders items by it.
     */
    private int Sort;
    private String Remark;
    private String VideoUrl;//	视频链接地址
    private int Type;//	视频标记 0 = 非视频 1 = 视频

    public String getVideoUrl() {
        // Returns "" even if a later setVideoUrl(null) cleared the field, which matches the
        // constructor default.
        return VideoUrl == null ? "" : VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    /**
     * Sets the defaults explicitly: Type would be 0 anyway, but VideoUrl would otherwise start as
     * null.
     */
    public ImageBean() {
        VideoUrl = "";
        Type = 0;
    }

    /**
     * IsPermit is declared after the constructor but is an ordinary field that defaults to false;
     * its accessor is isIsPermit.
     */
    private boolean IsPermit;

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

    public String getUrl() {
        // Url, unlike VideoUrl, can come back null when it was never set.
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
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

    public String getGalleryId() {
        return GalleryId;
    }

    public void setGalleryId(String GalleryId) {
        this.GalleryId = GalleryId;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String CustomerId) {
        this.CustomerId = CustomerId;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getRemark() {
        return Remark == null ? "" : Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public boolean isIsPermit() {
        return IsPermit;
    }

    public void setIsPermit(boolean IsPermit) {
        this.IsPermit = IsPermit;
    }
}
