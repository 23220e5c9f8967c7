/*
 * Binds page rows from a cursor into list items. The Base64 page_title column is decoded as UTF-8
 * for the title, and the count label is always hidden. The page_img column chooses the image: "0"
 * shows the bundled placeholder. A value longer than three characters is looked up as a drawable
 * by its name without the extension, and if no such drawable exists it is fetched with Glide from
 * the server images folder. Any other value hides the image.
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

public class Adapter extends ResourceCursorAdapter {

    public Adapter(Context mContext, int layout, Cursor c, int flags) {
        super(mContext, layout, c, flags);
    }

    @Override
    public void bindView(View view, Context mContext, Cursor mCursor) {

        TextView textCount = view.findViewById(R.id.textView9);
        textCount.setVisibility(View.GONE);

        TextView textTitle = view.findViewById(R.id.textCatnamenew);

        // The title is stored Base64-encoded, so the decoded bytes must be read as UTF-8 before
        // display.
        byte[] data = Base64.decode(mCursor.getString(mCursor.getColumnIndex("page_title")), Base64.DEFAULT);
        String text1 = new String(data, StandardCharsets.UTF_8);
        textTitle.setText(text1);

        ImageView listImage = view.findViewById(R.id.list_avatar);
        String imagelink = mCursor.getString(mCursor.getColumnIndex("page_img"));

        // "0" marks a page with no picture; the placeholder is set directly and Glide is not
        // involved.
        if (imagelink.equals("0")) {
            listImage.setImageResource(R.drawable.placeholder);
            listImage.setVisibility(View.VISIBLE);
        } else {
            if (imagelink.length() > 3) {
                // Drawable names carry no extension, so everything from the first dot is cut off,
                // e.g. "atom.png" becomes "atom".
                String _imageName = imagelink.substring(0, imagelink.indexOf("."));
                // getIdentifier returns 0 when no bundled drawable has that name, which sends the
                // row to the server branch.
                int resID = mContext.getResources().getIdentifier(_imageName, "drawable", mContext.getPackageName());
                if (resID != 0) {
                    Log.d("MIK", "Imae Found");
                    Glide.with(mContext).load(resID).override(listImage.getWidth(), listImage.getHeight())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(RequestOptions.placeholderOf(R.drawable.placeholder)) // Load image from resource
                            .into(listImage);
                } else {
                    Log.d("MIK", "Image loading from Server");
                    // The server URL keeps the full file name with its extension, e.g. weblink() +
                    // "images/atom.png".
                    imagelink = MyPersonalData.weblink() + "images/" + imagelink;
                    Glide.with(mContext).load(imagelink).override(listImage.getWidth(), listImage.getHeight())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)

                            .apply(RequestOptions.placeholderOf(R.drawable.placeholder))
                            .into(listImage);
                }
                listImage.setVisibility(View.VISIBLE);
            } else {
                // Values of three characters or fewer count as no usable image, so the view is
                // hidden.
                listImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

}
