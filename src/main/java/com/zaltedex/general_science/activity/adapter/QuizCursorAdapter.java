/*
 * Binds a quiz history row. The row shows a fixed Devanagari label followed by the qz number and
 * the score as a percentage of R.integer.qucountquiz. A grade image is picked from the raw score.
 * Two weighted bars are sized from the score and from what remains of 5.
 */
package com.zaltedex.general_science.activity.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.ResourceCursorAdapter;

import com.zaltedex.general_science.R;

public class QuizCursorAdapter  extends ResourceCursorAdapter {


    public QuizCursorAdapter(Context mContext, int layout, Cursor c, int flags) {
        super(mContext, layout, c, flags);
    }

    @Override
    public void bindView(View view, Context mContext, Cursor mCursor) {

        TextView quizname = view.findViewById(R.id.quizname);
        quizname.setText("विज्ञान  प्रश्नोत्तरी - " + mCursor.getString(mCursor.getColumnIndex("qz")));

        TextView result = view.findViewById(R.id.result);

        ImageView gradeImage = view.findViewById(R.id.imageView2);
        int qsc = mCursor.getInt(mCursor.getColumnIndex("qsc"));
        int tq =view.getResources().getInteger(R.integer.qucountquiz) ;
        // a stored score of 101 is shown as zero
        if(qsc==101){
            qsc=0;
        }

        // Integer arithmetic: qsc 3 with tq 5 gives 300/5 = 60%, and any fraction is truncated.
        result.setText(qsc*100/tq+"%");

        // The remaining count is always taken from a fixed total of 5, not from tq.
        int remaining = 5 - qsc;
        // Grades by raw score: below 3 mn, exactly 3 mc, exactly 4 mb, and 5 or more ma.
        if (qsc < 3) {
            gradeImage.setImageResource(R.drawable.mn);
        } else if (qsc >= 3 && qsc < 4) {
            gradeImage.setImageResource(R.drawable.mc);
        } else if (qsc >= 4 && qsc < 5) {
            gradeImage.setImageResource(R.drawable.mb);
        } else {
            gradeImage.setImageResource(R.drawable.ma);
        }

        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, qsc);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, remaining);

        LinearLayout done = view.findViewById(R.id.done);
        LinearLayout remain = view.findViewById(R.id.remain);

        // done receives the remaining weight and remain receives the score weight; e.g. qsc 4
        // gives done weight 1 and remain weight 4.
        done.setLayoutParams(param2);
        remain.setLayoutParams(param1);
    }


}
