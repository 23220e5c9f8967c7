/*
 * Binds one reviewed question. The question, options and explanation are decoded through
 * MyPersonalData, and the question is numbered by cursor position. The correct option is marked
 * green with ic_right and a wrong chosen option red with ic_wrong. The row is tinted by whether
 * yourans equals ans. The explanation box and a raw-resource image appear only when present. A
 * report button opens an email chooser. Each view property is set in every branch because
 * ResourceCursorAdapter reuses row views, and a value left unset would carry over from an earlier
 * row.
 */
package com.zaltedex.general_science.activity.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.ResourceCursorAdapter;

import com.zaltedex.general_science.R;
import com.zaltedex.general_science.activity.utils.MyPersonalData;

public class QuestionsAdapter extends ResourceCursorAdapter {


    public QuestionsAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, layout, c, flags);
    }

    @Override
    public void bindView(View view, final Context mContext, Cursor mCursor) {
        // Cursor positions start at 0, so the first row is numbered "1.".
        int qunum = mCursor.getPosition() + 1;
        TextView qu = view.findViewById(R.id.qu);
        TextView opta = view.findViewById(R.id.opta);
        TextView optb = view.findViewById(R.id.optb);
        TextView optc = view.findViewById(R.id.optc);
        TextView optd = view.findViewById(R.id.optd);
        TextView exp = view.findViewById(R.id.exp);
        ImageView qu_img = view.findViewById(R.id.qu_img);
       Button report = view.findViewById(R.id.buttonReport);

        // A new MyPersonalData is built for every bind and supplies both the Base64 decoding and
        // the HTML rendering.
        final MyPersonalData myPersonalData=new MyPersonalData(mContext);

        final String currentid = mCursor.getString(mCursor.getColumnIndex("_id"));
        final String question = myPersonalData.decodeBase64(mCursor.getString(mCursor.getColumnIndex("question")));
        final String option1 = myPersonalData.decodeBase64(mCursor.getString(mCursor.getColumnIndex("opta")));
        final String option2 = myPersonalData.decodeBase64(mCursor.getString(mCursor.getColumnIndex("optb")));
        final String option3 = myPersonalData.decodeBase64(mCursor.getString(mCursor.getColumnIndex("optc")));
        final String option4 = myPersonalData.decodeBase64(mCursor.getString(mCursor.getColumnIndex("optd")));
        // ans holds the letter of the correct option, "a" to "d", which the per-option checks
        // below compare against.
        final String currentans = mCursor.getString(mCursor.getColumnIndex("ans"));
        final String catid = mCursor.getString(mCursor.getColumnIndex("catid"));
        // yourans is either the chosen letter or "0" for unanswered, as the branches below expect.
        final String youranswer = mCursor.getString(mCursor.getColumnIndex("yourans"));
        final String exps = myPersonalData.decodeBase64(mCursor.getString(mCursor.getColumnIndex("explanation")));

        // que keeps the number prefix and is reused unchanged in the report email text.
        String que = qunum + ". " + question;

        qu.setText(myPersonalData.showHtml(que.replace("|", "\u0964")));
        opta.setText(myPersonalData.showHtml(option1.replace("|", "\u0964")));
        optb.setText(myPersonalData.showHtml(option2.replace("|", "\u0964")));
        optc.setText(myPersonalData.showHtml(option3.replace("|", "\u0964")));
        optd.setText(myPersonalData.showHtml(option4.replace("|", "\u0964")));
        exp.setText(myPersonalData.showHtml(exps.replace("|", "\u0964")));

        LinearLayout expbox= view.findViewById(R.id.expbox);

        // The check runs on the decoded explanation, so both the literal "nothing" and an empty
        // string hide the box.
        if (exps.equals("nothing") || exps.equals("")) {
            expbox.setVisibility(View.GONE);
        } else {
            expbox.setVisibility(View.VISIBLE);
        }

        String imagelink = mCursor.getString(mCursor.getColumnIndex("img"));

        // img names a resource in the raw folder, not a drawable; an empty value hides the image
        // view.
        if (!imagelink.equals("")) {
            int resID = mContext.getResources().getIdentifier(imagelink, "raw", mContext.getPackageName());
            qu_img.setImageResource(resID);
            qu_img.setVisibility(View.VISIBLE);
        } else {
            qu_img.setVisibility(View.GONE);
        }
        LinearLayout row = view.findViewById(R.id.l3);
        // When yourans matches the answer the row turns green. "0" counts as unanswered and clears
        // the colour a recycled row may keep, and any other value turns the row red.
        if (currentans.equals(youranswer)) {
            row.setBackgroundResource(R.drawable.custom_button_qu_green);
        } else if (youranswer.equals("0")) {
            row.setBackgroundResource(0);
            qu.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            row.setBackgroundResource(R.drawable.custom_button_qu_red);
        }

        // The correct letter is tested first, so a right answer shows only the green tick. For
        // example, ans "b" and yourans "d" give b green with a tick, d red with a cross, and a and
        // c reset to plain text.
        if (currentans.equals("a")) {
            opta.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
            opta.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else if (youranswer.equals("a")) {
            opta.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wrong, 0);
            opta.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        } else {
            opta.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            opta.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text));
        }
        if (currentans.equals("b")) {
            optb.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
            optb.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else if (youranswer.equals("b")) {
            optb.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wrong, 0);
            optb.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        } else {
            optb.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            optb.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text));
        }
        if (currentans.equals("c")) {
            optc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
            optc.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else if (youranswer.equals("c")) {
            optc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wrong, 0);
            optc.setTextColor(ContextCompat.getColor(mContext, R.color.red));

        } else {
            optc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            optc.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text));
        }
        if (currentans.equals("d")) {
            optd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
            optd.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else if (youranswer.equals("d")) {
            optd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wrong, 0);
            optd.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        } else {
            optd.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            optd.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text));
        }


        // The listener is replaced on every bind and captures this row's que, catid and id, so a
        // reused view reports the question it currently shows.
        report.setOnClickListener(v -> {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
                                  /* Fill it with Data */
            emailIntent.setType("message/rfc822");
            // The recipient comes from the R.string.email resource.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mContext.getString(R.string.email)});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Report from " + mContext.getString(R.string.app_name));
            // The question id has the form c_<catid>_q_<_id>, e.g. catid 3 and _id 42 give "(QUID:
            // c_3_q_42)".
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Qu. " + que + " (QUID: c_" + catid + "_q_" + currentid + ")" + "\n" +
                    "Ans: " + currentans + "\n" +
                    "My Suggestion is : ");

            // createChooser starts an activity; if nothing can handle it,
            // ActivityNotFoundException is caught and a toast is shown.
            try {
                mContext.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(mContext, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        });
    }



}
