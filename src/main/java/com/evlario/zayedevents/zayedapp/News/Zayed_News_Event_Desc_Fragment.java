/*
 * Shows one news item in full: its title in a TextView with the OpenSansLight font and its content
 * as HTML in a WebView. The item comes from News_Event_Fragment.enm at the position in the pos
 * argument. Arguments must be present, enm must be filled, and a position out of range throws.
 */
package com.evlario.zayedevents.zayedapp.News;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evlario.zayedevents.zayedapp.R;

public class Zayed_News_Event_Desc_Fragment extends Fragment{
    View view;
    FrameLayout container;
    FragmentManager fragmentManager;
    TextView tt;
    Fragment fragment;
    String kk, km;
    WebView vv;
    int j;
    String tag = "news";
        String Dat, Datimg;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            view = inflater.inflate(R.layout.news_event_desc_layout, container, false);
            j= getArguments().getInt("pos");

            vv=(WebView)view.findViewById(R.id.vv);
             tt=(TextView)view.findViewById(R.id.textView7);
            Typeface font = Typeface.createFromAsset(getActivity().getAssets(),"OpenSansLight.ttf");
            tt.setTypeface(font);
            kk=News_Event_Fragment.enm.get(j).getNews_content();
            km=News_Event_Fragment.enm.get(j).getNews_title();
            System.out.println(">>>>>uuuuuuuuuuuuuuuuuuuuu<<<"+kk);
            System.out.println(">>>>>pppppppppppppppppppppppp<<<"+km);
            tt.setText(km);
            loadDocData();

            return view;
        }

    private void loadDocData() {
        // The content is inserted as raw HTML after a style block that sets an asset font face,
        // medium size and justified text for every element.
        vv.loadDataWithBaseURL("", "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/OpenSansLight\")}body,* {font-family: MyFont; font-size: medium;text-align: justify;}</style>" + kk + "</div>", "text/html", "utf-8", null);
    }


}
