/*
 * Groups a BusinessMessagesBean model with an employee's name and phone and a nested share payload
 * made of a title, content, icon and url. Every string getter here turns null into "", and
 * getShareContent creates an empty ShareContentBean on first access. Callers reading these values
 * therefore never receive null, although getModel still can.
 */
package com.cynonor.carstate.bean;

public class BusinessMesBean {
    private ShareContentBean ShareContent;

    private String employeeName;
    private String employeePhone;

    private BusinessMessagesBean model;

    public BusinessMessagesBean getModel() {
        return model;
    }

    public void setModel(BusinessMessagesBean model) {
        this.model = model;
    }

    public String getEmployeeName() {
        return employeeName==null?"":employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeePhone() {
        return employeePhone==null?"":employeePhone;
    }

    public void setEmployeePhone(String employeePhone) {
        this.employeePhone = employeePhone;
    }

    public ShareContentBean getShareContent() {
        // Lazily creates and stores an empty ShareContentBean, so this getter has a side effect:
        // after one call the field is no longer null, and only setShareContent(null) clears it
        // again.
        if (ShareContent==null)
            ShareContent=new ShareContentBean();
        return ShareContent;
    }

    public void setShareContent(ShareContentBean shareContent) {
        ShareContent = shareContent;
    }

    /**
     * Static nested, so it can be built without an outer instance; all four of its getters return
     * "" for unset fields.
     */
    public static class ShareContentBean{
        private String Title;
        private String Content;
        private String Icon;
        private String Url;

        public String getTitle() {
            return Title==null?"":Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getContent() {
            return Content==null?"":Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getIcon() {
            return Icon==null?"":Icon;
        }

        public void setIcon(String icon) {
            Icon = icon;
        }

        public String getUrl() {
            return Url==null?"":Url;
        }

        public void setUrl(String url) {
            Url = url;
        }
    }
}
