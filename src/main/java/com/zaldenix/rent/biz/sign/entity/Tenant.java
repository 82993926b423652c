/*
 * Holds a list of people, each a PersonListBean with sixteen string fields including primaryKey
 * and roomKey. The list prints through nested toString calls.
 */
package com.zaldenix.rent.biz.sign.entity;

import java.util.List;

public class Tenant {


    /**
     * primaryKey : 1111
     * sex : 11
     * name : 111111
     * number : 11111
     * type : 11111
     * phone : 11111
     * identityType : 11111
     * personType : 1
     * seniorityNum : 1
     * area : 东城
     * specialGroup : 1
     * sixty : 0
     * lonely : 0
     * mental : 0
     * roomKey : 100192265
     * special : 0101
     */

    public List<PersonListBean> personList;

    @Override
    public String toString() {
        // Delegates to List.toString, which calls PersonListBean.toString on each element. One
        // person named A gives Tenant{personList=[PersonListBean{primaryKey='...', ..., name='A',
        // ...}]}.
        return "Tenant{" +
                "personList=" + personList +
                '}';
    }

    /**
     * One person, stored as plain public strings. Every value, including sixty and lonely, is kept
     * as text rather than as a number or boolean.
     */
    public static class PersonListBean {
        public String primaryKey;
        public String sex;
        public String name;
        public String number;
        public String type;
        public String phone;
        public String identityType;
        public String personType;
        public String seniorityNum;
        public String area;
        public String specialGroup;
        public String sixty;
        public String lonely;
        public String mental;
        public String roomKey;
        public String special;

        @Override
        public String toString() {
            // Prints all sixteen fields in declaration order, each in single quotes. A null field
            // prints as 'null' because string concatenation turns null into the text null.
            return "PersonListBean{" +
                    "primaryKey='" + primaryKey + '\'' +
                    ", sex='" + sex + '\'' +
                    ", name='" + name + '\'' +
                    ", number='" + number + '\'' +
                    ", type='" + type + '\'' +
                    ", phone='" + phone + '\'' +
                    ", identityType='" + identityType + '\'' +
                    ", personType='" + personType + '\'' +
                    ", seniorityNum='" + seniorityNum + '\'' +
                    ", area='" + area + '\'' +
                    ", specialGroup='" + specialGroup + '\'' +
                    ", sixty='" + sixty + '\'' +
                    ", lonely='" + lonely + '\'' +
                    ", mental='" + mental + '\'' +
                    ", roomKey='" + roomKey + '\'' +
                    ", special='" + special + '\'' +
                    '}';
        }
    }
}
