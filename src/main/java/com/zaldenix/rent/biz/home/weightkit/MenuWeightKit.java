/*
 * Switches between menu tabs: each MenuItem ties a group id to a body view, an underline and a
 * label, and onMenuWith shows and highlights the items carrying the given id while hiding all the
 * others.
 */
package com.zaldenix.rent.biz.home.weightkit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldenix.rent.R;

public class MenuWeightKit {
    private final Context context;
    private final MenuItem[] items;

    public MenuWeightKit(Context context, MenuItem... items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Every item is visited, so an id that matches no item hides all bodies, and items that share
     * an id are all shown together.
     */
    public void onMenuWith(int vGroupId) {
        for (MenuItem item : items) {
            onMenuItemClicked(item.vGroupId == vGroupId, item.vBody, item.line, item.tv);
        }
    }

    private void onMenuItemClicked(boolean onOff, ViewGroup vBody, View line, TextView tv) {
        if (onOff) {
            vBody.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tv.setTextColor(context.getResources().getColor(R.color.colorPrimaryF));
        } else {
            vBody.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the underline's space, so the tab row does not
            // shift as the selection moves.
            line.setVisibility(View.INVISIBLE);
            tv.setTextColor(context.getResources().getColor(R.color.color333333));
        }
    }

    public static class MenuItem {
        final int vGroupId;
        final ViewGroup vBody;
        final View line;
        final TextView tv;

        public MenuItem(int vGroupId, ViewGroup vBody, View line, TextView tv) {
            this.vGroupId = vGroupId;
            this.vBody = vBody;
            this.line = line;
            this.tv = tv;
        }
    }
}
