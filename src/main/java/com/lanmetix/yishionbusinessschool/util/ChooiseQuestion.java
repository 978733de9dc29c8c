/*
 * Renders a Page2 quiz into a container layout and, in answerable modes, lets the user pick
 * answers. initview inflates one question row per Problem and one answer row per AnswerList item.
 * It sets each answer's select or unselect icon from its ans_state and loads an optional answer
 * image with Glide. It records each answer's icon view in textlist, indexed by question then
 * answer, and keeps the question list in a field. The inner click listener uses both to update the
 * icons and the ans_state/que_state values of the same model objects.
 */
package com.lanmetix.yishionbusinessschool.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.bean.AnswerList;
import com.lanmetix.yishionbusinessschool.bean.Page2;
import com.lanmetix.yishionbusinessschool.bean.Problem;

import java.util.ArrayList;

public class ChooiseQuestion {

    //获取整体父view
    private LinearLayout test_layout;

    private View que_view;

    private View ans_view;

    private LayoutInflater xInflater;

    //the question list
    private ArrayList<Problem> the_quesition_list;

    //the anser list
    private ArrayList<AnswerList> the_answer_list;

    //lot of question
    private ArrayList<ArrayList<TextView>> textlist = new ArrayList<>();

    //lot of answer in per question
    private ArrayList<TextView> textlist2;

    private Page2 page2;

    public ChooiseQuestion() {
        super();
    }

    /**
     * tag picks both the container and the mode. Tags 1 and 4 make answers clickable and hide the
     * grade icon; other tags show a right or wrong icon from getGrade and leave answers read-only.
     * Tag 4 looks the container up in contains_view rather than in the activity.
     */
    public void initview(View contains_view, Activity activity, Page2 page2,
                         LayoutInflater inflater, final Context mcontext, int tag) {
        if (tag == 1) {
            test_layout = activity.findViewById(R.id.lly_test);
        } else if (tag == 3) {
            test_layout = activity.findViewById(R.id.lly_testss);
        } else if (tag == 4) {
            test_layout = contains_view.findViewById(R.id.daka_liner);
        } else {
            test_layout = activity.findViewById(R.id.lly_tests);
        }

        //获取题目
        the_quesition_list = page2.getQuesitions();// 从所有问题的列表中，获取问题.

        //题目循环
        for (int i = 0; i < the_quesition_list.size(); i++) {
            que_view = inflater.inflate(R.layout.quesition_layout, null);
            ImageView iv_type = que_view.findViewById(R.id.iv_type);

            TextView txt_que = que_view.findViewById(R.id.txt_question_item);

            //获取答案的父布局
            LinearLayout add_layout = que_view.findViewById(R.id.lly_answer);

            //设置题目
            if (the_quesition_list.get(i).getProblemType().equals("1")) {
                txt_que.setText(the_quesition_list.get(i).getRowNo() + "." + the_quesition_list.get(i).getProblemContent() + "  (单选)");
            } else if (the_quesition_list.get(i).getProblemType().equals("2")) {
                txt_que.setText(the_quesition_list.get(i).getRowNo() + "." + the_quesition_list.get(i).getProblemContent() + "  (多选)");
            }


            if (tag == 1 || tag == 4) {
                iv_type.setVisibility(View.GONE);
            } else {
                // Grade "0" shows the wrong icon and "1" the right icon; any other value keeps
                // whatever image the layout sets.
                if (the_quesition_list.get(i).getGrade().equals("0")) {
                    iv_type.setImageResource(R.mipmap.wrong);
                } else if (the_quesition_list.get(i).getGrade().equals("1")) {
                    iv_type.setImageResource(R.mipmap.right);
                }

            }
            // Read fresh for each question. The listener receives this list at construction, so
            // later overwrites of the field do not change which answers it edits.
            the_answer_list = the_quesition_list.get(i).getAnswerList();
            // A new inner list is made per question and added to textlist after the answer loop,
            // so its position in textlist equals i.
            textlist2 = new ArrayList<>();
            //答案循环加载
            for (int j = 0; j < the_answer_list.size(); j++) {
                ans_view = inflater.inflate(R.layout.answer_layout, null);
                //答案item
                TextView txt_ans = ans_view.findViewById(R.id.txt_answer_item);
                TextView tv_menu = ans_view.findViewById(R.id.tv_menu);
                // Every tag reads the selection from ans_state; only tags 1, 2 and 4 also mark
                // the question answered.
                if (tag == 1 || tag == 4 || tag == 2) {
                    if (the_answer_list.get(j).getAns_state() == 1) {
                        the_quesition_list.get(i).setQue_state(1);
                        tv_menu.setBackgroundResource(R.mipmap.select);
                    } else {
                        tv_menu.setBackgroundResource(R.mipmap.unselect);
                    }
                } else {
                    if (the_answer_list.get(j).getAns_state() == 1) {
                        tv_menu.setBackgroundResource(R.mipmap.select);
                    } else {
                        tv_menu.setBackgroundResource(R.mipmap.unselect);
                    }
                }
                textlist2.add(tv_menu);

                //设置答案
                txt_ans.setText(the_answer_list.get(j).getAnswerContent());
                LinearLayout lly_answer_size = ans_view.findViewById(R.id.lly_answer_size);
                if (tag == 1 || tag == 4) {
                    // Only answerable modes get a listener. i and j are passed by value, so each
                    // row keeps its own position.
                    lly_answer_size.setOnClickListener(new answerItemOnClickListener(i, j, the_answer_list, txt_ans, activity));
                }

                //答案的图片:
                final ImageView iv = ans_view.findViewById(R.id.iv_net);
                String picPath = the_answer_list.get(j).getChecked(); // SectionMode stores the PicPath here
                if (!"".equals(picPath )) {
                    Glide.with(activity).load(picPath).asBitmap().listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String s, Target<Bitmap> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap bitmap, String s, Target<Bitmap> target, boolean b, boolean b1) {
                            // Once the bitmap arrives, the ImageView is resized to the bitmap's
                            // pixel width and height. Returning false in both callbacks lets Glide
                            // go on and handle the view as usual.
                            ViewGroup.LayoutParams params = iv.getLayoutParams();
                            params.width = bitmap.getWidth();
                            params.height = bitmap.getHeight();
                            iv.setLayoutParams(params);
                            return false;
                        }
                    }).into(iv);
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.GONE);
                }
                add_layout.addView(ans_view);
            }
            textlist.add(textlist2);
            test_layout.addView(que_view);
        }

    }

    /**
     * Handles a tap on one answer row using the question index i and answer index j captured at
     * construction. For multi-choice ("2") it toggles that answer; for any other type it selects j
     * and clears the rest. Example with three answers, tapping j=1 on a single-choice question:
     * z=0 and z=2 get ans_state 0 and the unselect icon, z=1 gets ans_state 1 and the select icon,
     * and que_state ends at 1.
     */
    class answerItemOnClickListener implements View.OnClickListener {
        private int i;
        private int j;
        private ArrayList<AnswerList> the_answer_lists;
        private Context context;

        public answerItemOnClickListener(int i, int j, ArrayList<AnswerList> the_answer_list, TextView text, Context context) {
            this.i = i;
            this.j = j;
            the_answer_lists = the_answer_list;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            //多选
            if (the_quesition_list.get(i).getProblemType().equals("2")) {
                // An unselected answer becomes selected and marks the question answered. A
                // selected one is cleared with que_state 0, then checkAndSetQueState sets
                // que_state back to 1 if another answer is still selected. For example, with A and
                // B chosen, tapping B leaves que_state at 1.
                if (the_answer_lists.get(j).getAns_state() == 0) {
                    changeTypeIcon(R.mipmap.select, 1, 1);
                } else {
                    changeTypeIcon(R.mipmap.unselect, 0, 0);
                    checkAndSetQueState();
                }
            } else {
                //单选：其他选项设未选状态
                for (int z = 0; z < the_answer_lists.size(); z++) {
                    if (z == j) {
                        changeTypeIcon(R.mipmap.select, 1, 1);
                    } else {
                        the_answer_lists.get(z).setAns_state(0);
                        the_quesition_list.get(i).setQue_state(1);
                        textlist.get(i).get(z).setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.unselect));
                    }
                }
            }
        }

        /**
         * Updates the icon in textlist and the model in one step; the arguments are icon, then
         * que_state, then ans_state.
         */
        private void changeTypeIcon(int id, int queState, int ansState) {
            textlist.get(i).get(j).setBackgroundDrawable(context.getResources().getDrawable(id));
            the_answer_lists.get(j).setAns_state(ansState);
            the_quesition_list.get(i).setQue_state(queState);
        }

        private void checkAndSetQueState() {
            // This only raises que_state to 1 at the first selected answer found and never lowers
            // it. With no selected answers, the 0 set by changeTypeIcon stays.
            for (AnswerList item : the_quesition_list.get(i).getAnswerList()) {
                if (item.getAns_state() == 1) {
                    the_quesition_list.get(i).setQue_state(1);
                    break;
                }
            }
        }
    }


}
