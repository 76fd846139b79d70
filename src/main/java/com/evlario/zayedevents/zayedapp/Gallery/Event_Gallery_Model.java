/*
 * Plain holder for one gallery photo: the grid path fills Gimage, Gevent_id and Galbum_id from the
 * service, while GalleryDtls fills only galry_img for its pager items.
 */
package com.evlario.zayedevents.zayedapp.Gallery;

public class Event_Gallery_Model {
    String Gimage,Gevent_id,Galbum_id;
    String galry_img;
    public String getGevent_id() {
        return Gevent_id;
    }

    public void setGevent_id(String gevent_id) {
        Gevent_id = gevent_id;
    }

    public String getGalbum_id() {
        return Galbum_id;
    }

    public void setGalbum_id(String galbum_id) {
        Galbum_id = galbum_id;
    }
    public String getGimage() {
        return Gimage;
    }

    public void setGimage(String gimage) {
        Gimage = gimage;
    }
    public String getGalry_img() {
        return galry_img;
    }

    public void setGalry_img(String galry_img) {
        this.galry_img = galry_img;
    }
}
