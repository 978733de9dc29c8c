package com.lanmetix.yishionbusinessschool.api.listener;

import com.lanmetix.yishionbusinessschool.bean.Problem;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理挑战题
 */

public interface ChallengeView {
    /**
     * Overload with only text and id lists; the other adds two more lists, so implement both.
     */
    void setList(ArrayList<Problem> list);
    void setTextView(String video);
    void setTextoList(List<String> textList, List<String> idlist);
    void setTextoList(List<String> textList, List<String> idlist, List<String> idlistName, List<String> optionStrList);
}
