/*
 * Mutable bean for one notification entry, with a user id, notification id, title and content kept
 * as strings behind plain getters and setters.
 */
package com.evlario.zayedevents.zayedapp.myevent;

public class Notfy_Event_Model {
    String user_id1, notification_id, notificationtitle, notificationcontent;


    public String getUser_id1() {
        return user_id1;
    }

    public void setUser_id1(String user_id1) {
        this.user_id1 = user_id1;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public String getNotificationtitle() {
        return notificationtitle;
    }

    public void setNotificationtitle(String notificationtitle) {
        this.notificationtitle = notificationtitle;
    }

    /**
     * My_Notify_adapter reads only the title and this content value; the two ids are carried but
     * not displayed there.
     */
    public String getNotificationcontent() {
        return notificationcontent;
    }

    public void setNotificationcontent(String notificationcontent) {
        this.notificationcontent = notificationcontent;
    }
}
