/*
 * Response holding a list of keyword entries, each a single content string that DataBean writes to
 * and reads from a Parcel.
 */
package com.zaldenix.rent.biz.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldenix.rent.entity.BaseBean;

import java.util.ArrayList;

/**
 * Search keywords of the market listings. The entries travel in a Bundle to the search screen,
 * hence Parcelable.
 */
public class MarketSearchBean extends BaseBean {
    public ArrayList<DataBean> data;

    public static class DataBean implements Parcelable {
        public String content;

        /**
         * Empty constructor for building entries outside a Parcel.
         */
        public DataBean() {
        }

        /**
         * Reads exactly the one string that writeToParcel writes; adding a field means changing
         * both, in the same order.
         */
        protected DataBean(Parcel in) {
            content = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
        }

        @Override
        public int describeContents() {
            // None of the contents are file descriptors.
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
