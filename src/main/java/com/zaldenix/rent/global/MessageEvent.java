/*
 * An event carries its kind in message and fills only the fields that kind needs. The remaining
 * fields keep Java defaults: null, false or 0. Subscribers therefore have to check message before
 * reading any other field.
 */
package com.zaldenix.rent.global;

import com.zaldenix.rent.biz.checkin.entity.Member;

/**
 * EventBus 事件；message 区分事件，其余字段按事件携带数据
 */
public class MessageEvent {

    public String message;
    public String displayName;
    public String usrStcd;
    public boolean isPersonUser;
    public String name;
    public String cardNum;
    /**
     * 数量，删除事件中为列表位置
     */
    public int count;
    public Member member;

    public MessageEvent(String message) {
        this.message = message;
    }

    /**
     * 新增入住人员
     */
    public MessageEvent(Member member) {
        // Chains to the message-and-member constructor, so subscribers match this fixed kind
        // string to find added members.
        this("checkin_member_add", member);
    }

    public MessageEvent(String message, int count) {
        this.message = message;
        this.count = count;
    }

    public MessageEvent(String message, Member member) {
        this.message = message;
        this.member = member;
    }

    public MessageEvent(String message, String displayName) {
        this.message = message;
        this.displayName = displayName;
    }

    /**
     * The only constructor that sets the user fields, and it sets all of them together.
     */
    public MessageEvent(String message, String displayName, String usrStcd, boolean isPersonUser,
                        String name, String cardNum) {
        this.message = message;
        this.displayName = displayName;
        this.usrStcd = usrStcd;
        this.isPersonUser = isPersonUser;
        this.name = name;
        this.cardNum = cardNum;
    }
}
