// Stand-in for material's NavigationMenuPresenter: the menu view is a vertical list with the header
// layout on top and one row per visible menu item; tapping a row performs that item's action on the
// menu, which hands it to the menu's callback.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.android.internal.view.menu.MenuItemImpl;
import menus.MenuModel;

public class NavigationMenuPresenter {

    public final LinearLayout menuView;

    public final LinearLayout headerLayout;

    /** The top inset last applied as padding. */
    public int topInset;

    /** Whether the menu is drawn behind the status bar. */
    public boolean behindStatusBar = true;

    private final MenuModel menu;

    public NavigationMenuPresenter(Context context, MenuModel menu) {
        this.menu = menu;
        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.VERTICAL);
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        menuView.addView(headerLayout);
    }

    /** Rebuilds the rows from the menu's visible items. */
    public void updateMenuView() {
        menuView.removeViews(1, menuView.getChildCount() - 1);
        // Rows show only titles, without material's icons, dividers or subheaders.
        int padding = (int) (16 * menuView.getResources().getDisplayMetrics().density);
        for (MenuItemImpl item : menu.getVisibleItems()) {
            TextView row = new TextView(menuView.getContext());
            row.setId(item.getItemId());
            row.setText(item.getTitle());
            row.setPadding(padding, padding, padding, padding);
            // A tap only performs the item's action; material also marks a checkable item checked
            // when the action succeeds.
            row.setOnClickListener(v -> menu.performItemAction(item, 0));
            menuView.addView(row);
        }
    }
}
