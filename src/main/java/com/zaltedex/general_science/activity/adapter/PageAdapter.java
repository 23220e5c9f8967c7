/*
 * Binds page rows the same way as Adapter, except that the cnt column is shown in the count label
 * rather than hidden. The Base64 page_title is decoded as UTF-8. The page_img column picks the
 * image: "0" gives the placeholder, a longer name is first tried as a local drawable without its
 * extension and then loaded from the server, and values of three characters or fewer hide the
 * image.
 */
package com.zaltedex.general_science.activity.adapter;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cursoradapter.widget.ResourceCursorAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zaltedex.general_science.R;
import com.zaltedex.general_science.activity.utils.MyPersonalData;

import java.nio.charset.StandardCharsets;

public class PageAdapter extends ResourceCursorAdapter {


    public PageAdapter(Context mContext, int layout, Cursor c, int flags) {
        super(mContext, layout, c, flags);
    }

    @Override
    public void bindView(View view, Context mContext, Cursor mCursor) {

        TextView textCount = view.findViewById(R.id.textView9);
        // Concatenating with "" means a NULL cnt would be shown as the text "null".
        textCount.setText("" + mCursor.getString(mCursor.getColumnIndex("cnt")));

        TextView textTitle = view.findViewById(R.id.textCatnamenew);

        // Titles arrive Base64-encoded; the bytes are turned into text with UTF-8.
        byte[] data = Base64.decode(mCursor.getString(mCursor.getColumnIndex("page_title")), Base64.DEFAULT);
        String text1 = new String(data, StandardCharsets.UTF_8);
        textTitle.setText(text1);

        ImageView listImage = view.findViewById(R.id.list_avatar);
        String imagelink = mCursor.getString(mCursor.getColumnIndex("page_img"));

        // "0" is the marker for no picture, so the placeholder resource is set without any network
        // or Glide work.
        if (imagelink.equals("0")) {
            listImage.setImageResource(R.drawable.placeholder);
            listImage.setVisibility(View.VISIBLE);
        } else {
            if (imagelink.length() > 3) {
                // The extension is dropped to match drawable naming, e.g. "cell.jpg" looks for a
                // drawable named "cell".
                String _imageName = imagelink.substring(0, imagelink.indexOf("."));
                int resID = mContext.getResources().getIdentifier(_imageName, "drawable", mContext.getPackageName());
                // A resID of 0 means the app has no bundled image of that name.
                if (resID != 0) {
                    Log.d("MIK", "Imae Found");
                    Glide.with(mContext).load(resID).override(listImage.getWidth(), listImage.getHeight())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(RequestOptions.placeholderOf(R.drawable.placeholder)) // Load image from resource
                            .into(listImage);
                } else {
                    Log.d("MIK", "Image loading from Server");
                    // In the server path the file name keeps its extension and is appended to
                    // weblink() under "images/".
                    imagelink = MyPersonalData.weblink() + "images/" + imagelink;
                    Glide.with(mContext).load(imagelink).override(listImage.getWidth(), listImage.getHeight())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)

                            .apply(RequestOptions.placeholderOf(R.drawable.placeholder))
                            .into(listImage);
                }
                // Visibility is set after every Glide load because a recycled view may have been
                // hidden by an earlier short value.
                listImage.setVisibility(View.VISIBLE);
            } else {
                listImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
