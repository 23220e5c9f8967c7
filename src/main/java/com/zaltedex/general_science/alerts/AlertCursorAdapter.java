/*
 * Binds each row of an alerts cursor to a list item and handles deleting a row. bindView shows the
 * title, the message with HTML removed, a badge when status is exactly "live", and either a
 * YouTube thumbnail with a play icon or the link loaded as an image, hiding the image when there
 * is no link. The shareit icon opens a confirmation dialog that deletes the row by _id and, on
 * success, starts AlertListActivity again so the list is rebuilt from a fresh query.
 */
package com.zaltedex.general_science.alerts;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zaltedex.general_science.R;
import com.zaltedex.general_science.activity.utils.MyPersonalData;

public class AlertCursorAdapter extends ResourceCursorAdapter {
    Context context;
    MyPersonalData myPersonalData;

    public AlertCursorAdapter(Context context, int resource, Cursor c, int flags) {
        super(context, resource, c, flags);
        this.context = context;

    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
            // A new helper is created on every bind and kept in the field for the removeHtml call.
            myPersonalData = new MyPersonalData(context);

        String title = cursor.getString(cursor.getColumnIndex("title"));
        String message = cursor.getString(cursor.getColumnIndex("message"));
        // A null link becomes empty; the check below also treats the literal text "null" as no
        // link.
        String link = (cursor.getString(cursor.getColumnIndex("link")) !=null ) ? cursor.getString(cursor.getColumnIndex("link")) : "";
        int id = cursor.getInt(cursor.getColumnIndex("_id"));

        TextView title_text = view.findViewById(R.id.title_text);
        TextView detail_text = view.findViewById(R.id.detail_text);
        TextView newtext = view.findViewById(R.id.newtext);
        ImageView imageview = view.findViewById(R.id.imageview);
        ImageView playbutton = view.findViewById(R.id.playbutton);
        // Hidden first because list item views are recycled; only the YouTube branch shows it
        // again.
        playbutton.setVisibility(View.GONE);


        title_text.setText(title);
        detail_text.setText(myPersonalData.removeHtml(message+""));
        String status =  cursor.getString(cursor.getColumnIndex("status"));

        // Any other status, including null, "0" or "1", hides the badge.
        if(status != null && status.equals("live") ) {
            newtext.setVisibility(View.VISIBLE);
        } else {
            newtext.setVisibility(View.GONE);
        }

            if (link != null && !(link.equals("")) && !(link.equals("null"))) {

                if(link.contains("https://www.youtube.com/")){
                    setyoutube_video_img(link,"https://www.youtube.com/watch?v=", imageview, playbutton);
                } else if(link.contains("https://youtu.be/")){
                    setyoutube_video_img(link,"https://youtu.be/", imageview, playbutton);
                } else {
                    // Direct image links are fitted and then get 8 px rounded top corners; the
                    // bottom corners stay square.
                    Glide.with(context)
                            .load(link)
                            .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                            .apply(new RequestOptions().transform(new FitCenter(), new GranularRoundedCorners(8, 8, 0, 0)))
                            .into(imageview);
                    playbutton.setVisibility(View.GONE);
                }
                imageview.setVisibility(View.VISIBLE);


            } else {

                imageview.setVisibility(View.GONE);
            }


        ImageView shareit = view.findViewById(R.id.shareit);

            shareit.setOnClickListener(v -> {
                showAlert(id);

            });
    }

    /**
     * The prefix is removed from link and the remainder used as the video id in the thumbnail URL,
     * which gets a larger 64 px top corner radius.
     */
    public void setyoutube_video_img(String link, String ytexp, ImageView imageview, ImageView playbutton){
        String vidid = link.replace(ytexp, "");
        String img = "https://img.youtube.com/vi/"+ vidid +"/sddefault.jpg";
        playbutton.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(img)
                .apply(new RequestOptions().transform(new FitCenter(), new GranularRoundedCorners(64, 64, 0, 0)))
                .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                .into(imageview);

    }

    public void showAlert(final int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so the dialog closes only through its two buttons.
        builder.setCancelable(false);
        builder.setMessage("Are you sure you want to delete this entry?");
        builder.setPositiveButton("Delete", (dialog, which) -> {
            SqliteHelperClass sqliteHelperClass = new SqliteHelperClass(context);
            SQLiteDatabase db = sqliteHelperClass.getWritableDatabase();
            // delete returns the number of rows removed; 0 means no row had this _id.
            int result = db.delete("alerts", "_id=" + id, null);
            db.close();
            if (result > 0) {
                Toast.makeText(context, "DELETED", Toast.LENGTH_SHORT).show();

                dialog.cancel();
                // The cursor behind this adapter is not requeried, so a new list screen is started
                // to show the table without the deleted row.
                final Intent i = new Intent(context, AlertListActivity.class);
                context.startActivity(i);

            } else {
                Toast.makeText(context, "ERROR", Toast.LENGTH_SHORT).show();
                dialog.cancel();
            }

        })
                .setNegativeButton("Cancel ", (dialog, which) -> {
                    dialog.cancel();
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

}
