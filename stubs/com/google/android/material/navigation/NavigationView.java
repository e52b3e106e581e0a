// Stand-in for material's NavigationView (with its ScrimInsetsFrameLayout base): a frame holding the
// presenter's menu view; its drawer listener is the menu's callback and the insets listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.widget.FrameLayout;
import app.navigation.NavigationDrawerListener;
import com.google.android.material.internal.NavigationMenuPresenter;
import insets.ViewInsets;
import menus.MenuModel;

public class NavigationView extends FrameLayout {

    /** The item-selected listener. */
    public OnNavigationItemSelectedListener p;

    /** The last applied system window insets; null before the first pass. */
    public Rect h;

    /** The presenter that draws the menu. */
    public NavigationMenuPresenter o;

    /** The foreground drawn over the insets; null when there is none. */
    public Drawable c;

    private final MenuModel menu;

    public NavigationView(Context context, AttributeSet attrs) {
        // attrs go only to FrameLayout, so menu and headerLayout attributes are not inflated as in
        // material.
        super(context, attrs);
        menu = new MenuModel(context);
        o = new NavigationMenuPresenter(context, menu);
        addView(o.menuView);
        NavigationDrawerListener listener = new NavigationDrawerListener(this);
        menu.setCallback(listener);
        ViewInsets.setOnApplyInsetsListener(this, listener);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        p = listener;
    }

    /** Adds the items of the menu resource resId and shows them. */
    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, menu);
        o.updateMenuView();
    }

    /**
     * Material's item-selected listener. It has no members here: the drawer listener reads the
     * handler's fragment itself rather than calling it.
     */
    public interface OnNavigationItemSelectedListener {
    }
}
