/*
 * Binds category rows: the name, a detail line with the question count, and an icon taken from a
 * drawable named by catimg. A click on the row opens PageslistActivity with that row's category
 * id. The listener is set again on every bind, so a recycled view always opens the category it
 * currently shows.
 */
package com.zaltedex.general_science.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.ResourceCursorAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltedex.general_science.R;
import com.zaltedex.general_science.activity.PageslistActivity;

public class CatAdapter extends ResourceCursorAdapter {

    /**
     * Overwritten on each bindView, so it only holds the image name of the row bound most
     * recently.
     */
    String imagelink;

    public CatAdapter(Context mContext, int layout, Cursor c, int flags) {
        super(mContext, layout, c, flags);
    }

    @Override
    public void bindView(View view, final Context mContext, Cursor mCursor) {

        final TextView textCatname = view.findViewById(R.id.textCatnamenew);
        final TextView textCatdet = view.findViewById(R.id.textdetail);

        final String catid = mCursor.getString(mCursor.getColumnIndex("_id"));
        final String catname = mCursor.getString(mCursor.getColumnIndex("catname"));
        final String catdet = mCursor.getString(mCursor.getColumnIndex("catdetail"));
        final String cnt = mCursor.getString(mCursor.getColumnIndex("tc"));
        textCatname.setText(catname);
        // For example, catdetail "Physics" and tc "40" give "Physics | 40 Questions".
        textCatdet.setText(catdet + " | " +cnt+" Questions");


        final LinearLayout cat_ll = view.findViewById(R.id.cat_ll);
        // catid is captured per bind, so the click uses the id of the row this view currently
        // shows.
        cat_ll.setOnClickListener(v -> gopageslist(mContext, catid));

        ImageView listImage = view.findViewById(R.id.list_avatar);

        this.imagelink = mCursor.getString(mCursor.getColumnIndex("catimg"));
        Log.d("MIK imagelink", imagelink);
        // Unlike the page adapters, catimg is used as the drawable name exactly as stored, with no
        // extension stripped.
        int resID = mContext.getResources().getIdentifier(imagelink, "drawable", mContext.getPackageName());

        // Icons are always requested at a fixed 80x80 size, whatever the size of the view.
        Glide.with(mContext).load(resID).override(80, 80).diskCacheStrategy(DiskCacheStrategy.ALL).into(listImage);

    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void gopageslist(Context c, String id) {
        Intent i = new Intent(c, PageslistActivity.class);
        // The extra is sent as an int, so _id must hold a numeric string or parseInt throws
        // NumberFormatException.
        i.putExtra("catid", Integer.parseInt(id));
        c.startActivity(i);
    }
}
