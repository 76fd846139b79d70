/*
 * Supplies pages for a ViewPager, one zoomable TouchImageView for each Event_Gallery_Model, filled
 * by Picasso from that model's image URL. Each page view is added to the container when it is
 * created and removed when it is destroyed. The view also serves as the page's key object, so
 * isViewFromObject compares by identity.
 */
package com.evlario.zayedevents.zayedapp.Gallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TouchImageAdapter extends PagerAdapter {

    Context context;
ArrayList<Event_Gallery_Model> arrglry;
    String imgs;
    KProgressHUD hud;
    /**
     * Static, so every adapter shares one Picasso instance, built on first use in instantiateItem.
     */
    private static Picasso picasso;

    public TouchImageAdapter(Context context,ArrayList<Event_Gallery_Model> arrglry,String imgs) {
        this.context = context;
        this.arrglry=arrglry;
        this.imgs=imgs;
    }

    @Override
    public int getCount() {
       return arrglry.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        TouchImageView img = new TouchImageView(container.getContext());
         try {
             /********Here placing the picasso to load image**********/
             if (picasso == null)
                 picasso = new Picasso.Builder(context.getApplicationContext()).downloader(new OkHttpDownloader(context, Integer.MAX_VALUE)).build();
             // Load results reach only the empty callback, so a failed load leaves the page blank;
             // an exception thrown here is printed and the view is still added.
             picasso.load(arrglry.get(position).getGalry_img()).noFade().into(img, new Callback() {
                 @Override
                 public void onSuccess() {
                 }

                 @Override
                 public void onError() {
                 }
             });
         } catch (Exception e) {
             e.printStackTrace();
         }

        System.out.println("gallery1"+arrglry.get(position).getGalry_img());
        // The page fills the container in both width and height.
        container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return img;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
