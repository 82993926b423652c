/*
 * Holds one item's display data: a title given as text or as an int id, an icon given as an int id
 * or a URL string, plus an optional id, login flag, menu URL and new flag. The constructors that
 * take a number pass it on to BaseRViewItem with a fixed 1L and 1; the others rely on its
 * no-argument constructor.
 */
package com.zaldenix.rent.biz.home.entity;

import com.zaldenix.rent.entity.BaseRViewItem;

public class ItemFunction extends BaseRViewItem {
    private String funId;
    private String funTitle;
    private int funTitleId;
    private String funIconUrl;
    private int funIconId;
    private String funIsLogin;
    private String menuUrl;
    private boolean isNew;//新开放标志

    public ItemFunction(){}

    /**
     * A String title leaves funTitleId at 0, and the int-id constructors leave funTitle null, so
     * readers can tell which form was given.
     */
    public ItemFunction(String funTitle,int number,int iconId){
        super(number, 1L, 1);
        this.funTitle=funTitle;
        this.funIconId=iconId;
    }
    public ItemFunction(int funTitleId,int number,int iconId){
        super(number, 1L, 1);
        this.funTitleId=funTitleId;
        this.funIconId=iconId;
    }
    public ItemFunction(int funTitleId,int number,int iconId,boolean isNew){
        super(number, 1L, 1);
        this.funTitleId=funTitleId;
        this.funIconId=iconId;
        this.isNew=isNew;
    }
    public ItemFunction(int funTitleId,int number,int iconId, String menuUrl){
        super(number, 1L, 1);
        this.funTitleId=funTitleId;
        this.funIconId=iconId;
        this.menuUrl=menuUrl;
    }

    /**
     * Sets only funId; title, icon and flags keep their defaults until the setters run.
     */
    public ItemFunction(String funId) {
        this.funId = funId;
    }



    public String getFunId() {
        return funId;
    }

    public void setFunId(String funId) {
        this.funId = funId;
    }

    public String getFunTitle() {
        return funTitle;
    }

    public void setFunTitle(String funTitle) {
        this.funTitle = funTitle;
    }

    public int getFunTitleId() {
        return funTitleId;
    }

    public void setFunTitleId(int funTitleId) {
        this.funTitleId = funTitleId;
    }

    public String getFunIconUrl() {
        return funIconUrl;
    }

    public void setFunIconUrl(String funIconUrl) {
        this.funIconUrl = funIconUrl;
    }

    public int getFunIconId() {
        return funIconId;
    }

    public void setFunIconId(int funIconId) {
        this.funIconId = funIconId;
    }

    public String getFunIsLogin() {
        return funIsLogin;
    }

    public void setFunIsLogin(String funIsLogin) {
        this.funIsLogin = funIsLogin;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }

    /**
     * isNew has no setter, so only the four-argument constructor with a boolean can make it true.
     */
    public boolean isNew() {
        return isNew;
    }
}
