package com.lanmetix.yishionbusinessschool.api.listener;

import java.util.List;

/**
 * 小节相关回调
 */

public interface SectionView {
    /**
     * Two setText and two setList overloads; implementers must handle each form.
     */
    void setText(String noteId); //设置返回字段   返回收藏数量
    void setList(List<String>nameList,List<String>infoList,List<String>idList);  //设置Note list
    void setList(List<String>nameList);  //设置段位结果   设置车道号
    void setText(String likeSession, List<String>stringList);//修改点赞和  判断点赞来源
}
