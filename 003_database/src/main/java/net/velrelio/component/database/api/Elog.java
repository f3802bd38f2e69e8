package net.velrelio.component.database.api;

import java.util.Date;

import lombok.Data;

@Data
public class Elog {
    String fieldName; //字段名称
    String optUser;  //操作用户
    Date optTime;  //操作时间
    String fieldEvent;  //字段事件 新增 编辑 删除
    Integer sn;  //事件编号
    String from;  //以前
    String to;  //现在
    /**
     * Epoch milliseconds of the same instant as optTime.
     */
    Long optDate;  //操作日期
}
