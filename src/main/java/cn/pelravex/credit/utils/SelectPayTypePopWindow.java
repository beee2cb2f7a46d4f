/*
 * Popup window whose content view and two icons the listener classes read and recolor.
 */
package cn.pelravex.credit.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

public class SelectPayTypePopWindow extends PopupWindow {
    View contentView;
    ImageView firstTypeIcon,secondTypeIcon;
}
