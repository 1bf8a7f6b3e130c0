/*
 * Configures the toolbar found by R.id.toolbar inside a given view: its title and title color, its
 * navigation icon and click action, and its top-bar menu. The back buttons step the Flow history
 * of the view's context back, and setBackButtonListener runs the caller's listener first. Each
 * call looks the toolbar up again, so the view must contain that id.
 */
package tw.alnonia.ai.util;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.View.OnClickListener;

import butterknife.ButterKnife;

import flow.Flow;

import tw.alnonia.ai.R;

public class Toolbars {

    private Toolbars() {
    }

    public static void setupBackButton(View view) {
        setupBackButtonWithIcon(view, R.drawable.component_ic_back_n);
    }

    public static void setTitle(View view, int title) {
        // An int title is a string resource id, and white is the default title color.
        setTitleAndColor(view, title, Color.WHITE);
    }

    public static void setTitleAndColor(View view, int title, int titleColor) {
        Toolbar toolbar = ButterKnife.findById(view, R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(titleColor);
    }

    public static void setNavigation(View view, int icon, OnClickListener onNavigationClick) {
        Toolbar toolbar = ButterKnife.findById(view, R.id.toolbar);
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationOnClickListener(onNavigationClick);
    }

    public static void setMenuClickListener(View view, Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        Toolbar toolbar = ButterKnife.findById(view, R.id.toolbar);
        // Each call inflates the menu resource into the toolbar's current menu before the listener
        // is set.
        toolbar.inflateMenu(R.menu.menu_top_bar);
        toolbar.setOnMenuItemClickListener(onMenuItemClickListener);
    }

    public static void setBackButtonListener(View view, OnClickListener listener) {
        setNavigation(view, R.drawable.component_ic_back_n, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before the history steps back.
                listener.onClick(v);
                Flow.get(view.getContext()).goBack();
            }
        });
    }

    public static void setTitle(View view, String title) {
        setTitleAndColor(view, title, Color.WHITE);
    }

    public static void setTitleAndColor(View view, String title, int titleColor) {
        Toolbar toolbar = ButterKnife.findById(view, R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(titleColor);
    }

    private static void setupBackButtonWithIcon(View view, int icon) {
        // A navigation click only steps the Flow history back and runs no other callback.
        setNavigation(view, icon, new OnClickListener() {
            @Override
            public void onClick(View v) {
                Flow.get(view.getContext())
                        .goBack();
            }
        });
    }
}
