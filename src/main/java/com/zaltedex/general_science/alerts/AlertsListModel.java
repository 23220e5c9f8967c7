package com.zaltedex.general_science.alerts;

/**
 * One alert as apps_noti_api.php returns it; every field is Base64.
 */
public class AlertsListModel {

    private String title;
    private String message;
    private String link;
    private String dated;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getLink() {
        return link;
    }

    public String getDated() {
        return dated;
    }
}
