/*
 * Stand-in for the rich-editor fork's StyleBtnVm (com.yuruiyin.richeditor, not served by a
 * registry): one style button of the editor (bold, italic, strike-through or a text colour), with
 * its icons and whether it is lit.
 */
package com.yuruiyin.richeditor.model;

import android.view.View;
import android.widget.ImageView;

public class StyleBtnVm {
    private String type;
    private boolean isLight;
    private ImageView ivIcon;
    private int iconNormalResId;
    private int iconLightResId;
    private View clickedView;
    private int foregroundColorPos = -1;

    public String getType() {
        return type;
    }

    public boolean isLight() {
        return isLight;
    }

    public void setLight(boolean light) {
        isLight = light;
    }

    public ImageView getIvIcon() {
        return ivIcon;
    }

    public int getIconNormalResId() {
        return iconNormalResId;
    }

    public int getIconLightResId() {
        return iconLightResId;
    }

    public View getClickedView() {
        return clickedView;
    }

    public int getForegroundColorPos() {
        return foregroundColorPos;
    }

    public static class Builder {
        private final StyleBtnVm vm = new StyleBtnVm();

        public Builder setType(String type) {
            vm.type = type;
            return this;
        }

        public Builder setIvIcon(ImageView ivIcon) {
            vm.ivIcon = ivIcon;
            return this;
        }

        public Builder setIconNormalResId(int resId) {
            vm.iconNormalResId = resId;
            return this;
        }

        public Builder setIconLightResId(int resId) {
            vm.iconLightResId = resId;
            return this;
        }

        public Builder setClickedView(View clickedView) {
            vm.clickedView = clickedView;
            return this;
        }

        public Builder setForegroundColorPos(int pos) {
            vm.foregroundColorPos = pos;
            return this;
        }

        public StyleBtnVm build() {
            return vm;
        }
    }
}
